/*
 * Stand-in del bean ServicioPersonaBean del registro de personas del SRI:
 * lee la persona y sus medios de contacto de las tablas de persona.sql.
 */
package ec.gov.sri.persona.servicio;

import ec.gov.sri.persona.modelo.PerMedioContacto;
import ec.gov.sri.persona.modelo.PerPersona;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import org.jboss.ejb3.annotation.LocalBinding;

@Stateless
@LocalBinding(jndiBinding = "ServicioPersonaBean/local")
public class ServicioPersonaBean implements ServicioPersona {

	@Resource(name = "anexosDS")
	private DataSource dataSource;

	@Override
	public PerPersona obtenerPersonaPorIdentificacion(String identificacion) {
		try (Connection conexion = dataSource.getConnection();
				PreparedStatement consulta = conexion.prepareStatement("SELECT p.nombreCompleto, m.codigoTipoMedioContacto, m.valor"
						+ " FROM PerPersona p JOIN PerIdentificacionPersona i ON i.persona_id = p.id"
						+ " LEFT JOIN PerMedioContacto m ON m.persona_id = p.id WHERE i.identificacion = ?")) {
			consulta.setString(1, identificacion);
			PerPersona persona = null;
			try (ResultSet filas = consulta.executeQuery()) {
				while (filas.next()) {
					if (persona == null) {
						persona = new PerPersona(filas.getString(1));
					}
					if (filas.getString(3) != null) {
						persona.getListaPerMedioContacto().add(new PerMedioContacto(filas.getInt(2), filas.getString(3)));
					}
				}
			}
			return persona;
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}
}
