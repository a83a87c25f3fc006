/*
 * Immutable pair of an event kind (start or end) and its tag name, so XML element events can be
 * recorded as values.
 */
package ec.gob.sri.anexo.prepersistencia.modelo;

import ec.gob.sri.anexo.persistencia.enumeracion.EventEnum;

public class EtiquetaEvento {

	private final EventEnum evento;
	private final String etiqueta;

	public EtiquetaEvento(EventEnum evento, String etiqueta) {
		this.evento = evento;
		this.etiqueta = etiqueta;
	}

	public EventEnum getEvento() {
		return evento;
	}

	public String getEtiqueta() {
		return etiqueta;
	}
}
