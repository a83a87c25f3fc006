/*
 * Stand-in del servicio de identificaciones del registro de personas del SRI.
 */
package ec.gov.sri.persona.servicio;

import ec.gov.sri.persona.modelo.PerIdentificacionPersona;

public interface ServicioIdentificacionPersona {

	PerIdentificacionPersona obtenerPorIdentificacion(String identificacion, String tipoIdentificacion);
}
