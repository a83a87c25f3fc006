/*
 * Contract for finding a period record by codigoOperativo, month and year.
 */
package ec.gob.sri.anexo.dao.service;

import ec.gob.sri.anexo.validacion.modelo.SriPeriodos;

public interface ISriPeriodosDAO {

	SriPeriodos verificarPeriodoExiste(String codigoOperativo, int mes, int anio);
}
