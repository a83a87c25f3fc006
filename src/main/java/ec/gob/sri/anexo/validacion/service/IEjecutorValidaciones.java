/*
 * Contract for the two validation stages of an anexo: validation over its stored temporary tree,
 * which records errors in ContextoErrores, and prevalidation over a catalog chain with its own
 * context.
 */
package ec.gob.sri.anexo.validacion.service;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.validacion.modelo.ContextoErrores;
import ec.gob.sri.anexo.validacion.modelo.RigCadenaValidacion;
import ec.gob.sri.anexo.validacion.modelo.TmpRigCadenaValidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.ContextoPrevalidacion;

public interface IEjecutorValidaciones {

	/**
	 * May end early with ExcepcionErroresExcedidos, which ContextoErrores throws once errors reach
	 * its maximum.
	 */
	void ejecutarValidaciones(TmpRigCadenaValidacion cadenaValidacion, String codigoOperativo, long codigoAnexo, ContextoErrores ctxErrores, long codigoCabecera)
	throws ExcepcionErroresExcedidos;

	void ejecutarPrevalidaciones(RigCadenaValidacion cadenaValidacion, ContextoPrevalidacion contexto, String codigoOperativo);
}
