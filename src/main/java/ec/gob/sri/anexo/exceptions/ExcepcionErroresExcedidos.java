/*
 * Checked exception that ContextoErrores throws when stored errors reach its maximum.
 */
package ec.gob.sri.anexo.exceptions;

public class ExcepcionErroresExcedidos extends Exception {

	private static final long serialVersionUID = 1L;

	public ExcepcionErroresExcedidos(String mensaje) {
		super(mensaje);
	}
}
