/*
 * Holds the start tag of a detail element, fixed at construction.
 */
package ec.gob.sri.anexo.prepersistencia.modelo;

public class Detalle {

	private final String etiquetaInicio;

	public Detalle(String etiquetaInicio) {
		this.etiquetaInicio = etiquetaInicio;
	}

	public String getEtiquetaInicio() {
		return etiquetaInicio;
	}
}
