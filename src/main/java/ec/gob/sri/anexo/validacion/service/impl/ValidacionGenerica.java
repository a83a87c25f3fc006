/*
 * Holds a single province check that always returns false.
 */
package ec.gob.sri.anexo.validacion.service.impl;

public class ValidacionGenerica {

	public boolean validarProvincia() {

		return false;
	}

}
