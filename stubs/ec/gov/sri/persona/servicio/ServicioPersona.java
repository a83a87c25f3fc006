/*
 * Stand-in del servicio de personas del registro de personas del SRI.
 */
package ec.gov.sri.persona.servicio;

import ec.gov.sri.persona.modelo.PerPersona;

public interface ServicioPersona {

	PerPersona obtenerPersonaPorIdentificacion(String identificacion);
}
