/*
 * Finds validation chains by codigoOperativo and phase, optionally also by path, using JPQL on the
 * injected EntityManager. Each finder builds its query and binds any extra parameter, then primera
 * binds the two shared ones and picks the result.
 */
package ec.gob.sri.anexo.validacion.dao.impl;

import ec.gob.sri.anexo.validacion.dao.service.ICadenaValidacionDAO;
import ec.gob.sri.anexo.validacion.modelo.RigCadenaValidacion;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

@Stateless
public class CadenaValidacionDAOImpl implements ICadenaValidacionDAO {

	@PersistenceContext
	private EntityManager em;

	@Override
	public RigCadenaValidacion findCadenaValidacionByCodigoOperativoyFase(String codigoOperativo, FasesAnexo fase) {
		return primera(em.createQuery("SELECT c FROM RigCadenaValidacion c WHERE c.codigoOperativo = :codigoOperativo AND c.fase = :fase",
				RigCadenaValidacion.class), codigoOperativo, fase);
	}

	@Override
	public RigCadenaValidacion findCadenaValidacionByCodigoOperativoyFaseyRuta(String codigoOperativo, FasesAnexo fase, String ruta) {
		return primera(em.createQuery("SELECT c FROM RigCadenaValidacion c WHERE c.codigoOperativo = :codigoOperativo AND c.fase = :fase AND c.ruta = :ruta",
				RigCadenaValidacion.class).setParameter("ruta", ruta), codigoOperativo, fase);
	}

	/**
	 * The query must declare both parameters. fase is bound by its enum name, so VALIDACION
	 * becomes the string "VALIDACION" and is compared with the String column.
	 */
	private RigCadenaValidacion primera(TypedQuery<RigCadenaValidacion> consulta, String codigoOperativo, FasesAnexo fase) {
		List<RigCadenaValidacion> cadenas = consulta.setParameter("codigoOperativo", codigoOperativo)
				.setParameter("fase", fase.name()).getResultList();
		// No match yields null; with several matches, the first in result order is returned.
		return cadenas.isEmpty() ? null : cadenas.get(0);
	}
}
