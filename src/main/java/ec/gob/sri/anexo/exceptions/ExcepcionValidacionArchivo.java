/*
 * Checked exception with only a message, thrown by FileUploadUtil for unusable ZIP uploads.
 */
package ec.gob.sri.anexo.exceptions;

public class ExcepcionValidacionArchivo extends Exception {

	private static final long serialVersionUID = 1L;

	public ExcepcionValidacionArchivo(String mensaje) {
		super(mensaje);
	}
}
