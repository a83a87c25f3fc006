/*
 * Looks up the person service at ServicioPersonaBean/local through a new InitialContext on every
 * call and asks it for the person with the given identification. Any exception from the lookup or
 * from the call is logged with its message and turned into a null result.
 */
package ec.gob.sri.anexo.validacion.service.impl;

import ec.gob.sri.anexo.validacion.service.IServiciosPersona;
import ec.gov.sri.persona.modelo.PerPersona;
import ec.gov.sri.persona.servicio.ServicioPersona;

import javax.ejb.Stateless;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.log4j.Logger;

@Stateless
public class ServiciosPersonaImpl implements IServiciosPersona {

	private static final Logger log = Logger.getLogger(ServiciosPersonaImpl.class);

	private static final String SERVICIO_PERSONA = "ServicioPersonaBean/local";

	@Override
	public PerPersona obtenerPersonaPorIdentificacion(String identificacion) {
		try {
			Context ctx = new InitialContext();
			ServicioPersona servicioPersona = (ServicioPersona) ctx
					.lookup(SERVICIO_PERSONA);
			return servicioPersona.obtenerPersonaPorIdentificacion(identificacion);
		} catch (Exception e) {
			log.error("Error al obtener la persona: " + e.getMessage());
		}
		return null;
	}
}
