package ec.gob.sri.anexo.validacion.modelo;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;

/**
 * Cadena de validaciones de un codigo operativo para una fase y una ruta.
 */
@Entity
public class RigCadenaValidacion {

	@Id
	private long id;

	private String codigoOperativo;

	private String fase;

	private String ruta;

	@OneToMany(mappedBy = "cadena")
	@OrderBy("orden")
	private List<RigDetalleCadenaValidacion> detalle;

	public String getRuta() {
		return ruta;
	}

	public List<RigDetalleCadenaValidacion> getDetalle() {
		return detalle;
	}
}
