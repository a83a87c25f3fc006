/*
 * Unchecked exception that wraps a cause with a message, so callers need not declare it.
 */
package ec.gob.sri.anexo.validacion.exceptions;

public class ValidacionRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ValidacionRuntimeException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}
