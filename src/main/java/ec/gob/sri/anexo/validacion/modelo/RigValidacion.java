package ec.gob.sri.anexo.validacion.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Validacion del catalogo; su clase es el nombre JNDI del bean que la ejecuta.
 */
@Entity
public class RigValidacion {

	@Id
	private long id;

	private String claseDeValidacion;

	public String getClaseDeValidacion() {
		return claseDeValidacion;
	}
}
