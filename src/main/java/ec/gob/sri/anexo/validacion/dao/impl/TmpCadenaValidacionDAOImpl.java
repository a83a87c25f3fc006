/*
 * Reads and deletes the serialized validation trees stored per codigoAnexo, using the injected
 * EntityManager.
 */
package ec.gob.sri.anexo.validacion.dao.impl;

import ec.gob.sri.anexo.validacion.dao.service.ITmpCadenaValidacionDAO;
import ec.gob.sri.anexo.validacion.modelo.TmpRigCadenaValidacion;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class TmpCadenaValidacionDAOImpl implements ITmpCadenaValidacionDAO {

	@PersistenceContext
	private EntityManager em;

	@Override
	public TmpRigCadenaValidacion getCadenaValidacionPorCodigoAnexo(Long codigoAnexo) {
		return em.find(TmpRigCadenaValidacion.class, codigoAnexo);
	}

	@Override
	public void delete(TmpRigCadenaValidacion cadenaTemporal) {
		// merge is called first to get a managed instance, because remove rejects a detached
		// entity such as one loaded in an earlier transaction.
		em.remove(em.merge(cadenaTemporal));
	}
}
