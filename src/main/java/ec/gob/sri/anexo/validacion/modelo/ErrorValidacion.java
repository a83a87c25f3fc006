/*
 * Immutable validation message together with its severity.
 */
package ec.gob.sri.anexo.validacion.modelo;

import java.io.Serializable;

public class ErrorValidacion implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ContextoErrores only counts WARNING entries, while ERROR entries are kept and count toward
	 * its maximum.
	 */
	public enum Severidad {
		ERROR, WARNING
	}

	private final String mensaje;
	private final Severidad severidad;

	public ErrorValidacion(String mensaje, Severidad severidad) {
		this.mensaje = mensaje;
		this.severidad = severidad;
	}

	public String getMensaje() {
		return mensaje;
	}

	public Severidad getSeveridad() {
		return severidad;
	}
}
