package ec.gob.sri.anexo.validacion.service;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;

/**
 * Validacion de una cadena, buscada por su nombre JNDI.
 */
public interface IValidacion {

	void validar(Object... args) throws ExcepcionErroresExcedidos;
}
