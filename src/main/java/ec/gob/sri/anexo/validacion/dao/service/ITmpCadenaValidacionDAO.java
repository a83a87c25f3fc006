/*
 * Loads a stored validation tree by anexo code, and deletes one.
 */
package ec.gob.sri.anexo.validacion.dao.service;

import ec.gob.sri.anexo.validacion.modelo.TmpRigCadenaValidacion;

public interface ITmpCadenaValidacionDAO {

	TmpRigCadenaValidacion getCadenaValidacionPorCodigoAnexo(Long codigoAnexo);

	void delete(TmpRigCadenaValidacion cadenaTemporal);
}
