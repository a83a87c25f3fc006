/*
 * Immutable record of a parent element's tag, sequence number and path, all set in a single
 * constructor call.
 */
package ec.gob.sri.anexo.prepersistencia.modelo;

public class PadreWrapper {

	private final String etiqueta;
	private final long secuencial;
	private final String ruta;

	public PadreWrapper(String etiqueta, long secuencial, String ruta) {
		this.etiqueta = etiqueta;
		this.secuencial = secuencial;
		this.ruta = ruta;
	}

	public String getEtiqueta() {
		return etiqueta;
	}
}
