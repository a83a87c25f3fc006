package ec.gob.sri.anexo.validacion.modelo;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;

/**
 * Arbol de validacion serializado que deja la prepersistencia de un anexo.
 */
@Entity
public class TmpRigCadenaValidacion {

	@Id
	private long codigoAnexo;

	@Lob
	private byte[] objetoCadenaValidacion;

	public byte[] getObjetoCadenaValidacion() {
		return objetoCadenaValidacion;
	}
}
