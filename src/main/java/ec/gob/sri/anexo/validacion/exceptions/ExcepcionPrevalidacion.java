/*
 * Unchecked exception that the prevalidation steps throw to stop processing with a message,
 * optionally wrapping the underlying cause.
 */
package ec.gob.sri.anexo.validacion.exceptions;

public class ExcepcionPrevalidacion extends RuntimeException {

	private static final long serialVersionUID = -7165648997057708661L;

	public ExcepcionPrevalidacion(String mensaje) {
		super(mensaje);
	}
	
	public ExcepcionPrevalidacion(String mensaje,Throwable causa) {
		super(mensaje,causa);
	}

}
