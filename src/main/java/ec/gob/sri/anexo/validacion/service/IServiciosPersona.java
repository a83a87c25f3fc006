/*
 * Person lookup by identification; the tests expect null when none is registered.
 */
package ec.gob.sri.anexo.validacion.service;

import ec.gov.sri.persona.modelo.PerPersona;

public interface IServiciosPersona {

	PerPersona obtenerPersonaPorIdentificacion(String identificacion);
}
