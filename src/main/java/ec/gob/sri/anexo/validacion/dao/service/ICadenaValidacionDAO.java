/*
 * Finds a validation chain by codigoOperativo and phase, and optionally by path.
 */
package ec.gob.sri.anexo.validacion.dao.service;

import ec.gob.sri.anexo.validacion.modelo.RigCadenaValidacion;

public interface ICadenaValidacionDAO {

	/**
	 * Phases, compared with the stored fase by their enum name.
	 */
	enum FasesAnexo {
		PREVALIDACION, VALIDACION
	}

	RigCadenaValidacion findCadenaValidacionByCodigoOperativoyFase(String codigoOperativo, FasesAnexo fase);

	RigCadenaValidacion findCadenaValidacionByCodigoOperativoyFaseyRuta(String codigoOperativo, FasesAnexo fase, String ruta);
}
