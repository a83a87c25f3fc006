/*
 * Contract for getting the XSD stream that matches a codigoOperativo.
 */
package ec.gob.sri.anexo.prevalidacion.dao.service;

import java.io.InputStream;

public interface ServicioEsquema {

	InputStream obtenerEsquema(String codigoOperativo);
}
