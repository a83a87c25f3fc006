/*
 * Start and end kinds of XML element events, paired with a tag in EtiquetaEvento.
 */
package ec.gob.sri.anexo.persistencia.enumeracion;

public enum EventEnum {
	STARTELEMENT, ENDELEMENT
}
