/*
 * Stand-in del bean ServicioIdentificacionPersonaBean del registro de personas del SRI:
 * busca la identificacion y su tipo en las tablas de persona.sql.
 */
package ec.gov.sri.persona.servicio;

import ec.gov.sri.persona.modelo.PerIdentificacionPersona;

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
@LocalBinding(jndiBinding = "ServicioIdentificacionPersonaBean/local")
public class ServicioIdentificacionPersonaBean implements ServicioIdentificacionPersona {

	@Resource(name = "anexosDS")
	private DataSource dataSource;

	@Override
	public PerIdentificacionPersona obtenerPorIdentificacion(String identificacion, String tipoIdentificacion) {
		try (Connection conexion = dataSource.getConnection();
				PreparedStatement consulta = conexion.prepareStatement(
						"SELECT identificacion FROM PerIdentificacionPersona WHERE identificacion = ? AND tipoIdentificacion = ?")) {
			consulta.setString(1, identificacion);
			consulta.setString(2, tipoIdentificacion);
			try (ResultSet filas = consulta.executeQuery()) {
				return filas.next() ? new PerIdentificacionPersona(filas.getString(1)) : null;
			}
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}
}
