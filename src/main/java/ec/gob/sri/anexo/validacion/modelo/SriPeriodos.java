/*
 * JPA entity of a month and year per operative code; only its description, such as "ENERO 2025",
 * is readable.
 */
package ec.gob.sri.anexo.validacion.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SriPeriodos {

	@Id
	private long id;

	private String codigoOperativo;

	private int mes;

	private int anio;

	private String descripcionPeriodo;

	public String getDescripcionPeriodo() {
		return descripcionPeriodo;
	}
}
