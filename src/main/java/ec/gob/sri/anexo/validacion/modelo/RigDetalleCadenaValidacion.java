/*
 * JPA entity linking one validation chain to one catalog validation; orden sets its place in the
 * chain's sorted detail list.
 */
package ec.gob.sri.anexo.validacion.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class RigDetalleCadenaValidacion {

	@Id
	private long id;

	@ManyToOne
	private RigCadenaValidacion cadena;

	@ManyToOne
	private RigValidacion validacion;

	private int orden;

	public RigValidacion getValidacion() {
		return validacion;
	}
}
