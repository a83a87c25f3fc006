package ec.gob.sri.anexo.prevalidacion.dao.impl;

import ec.gob.sri.anexo.prevalidacion.dao.service.ServicioEsquema;

import java.io.InputStream;

import javax.ejb.Stateless;

/**
 * Entrega el XSD del anexo, guardado en el classpath como esquemas/codigoOperativo.xsd.
 */
@Stateless
public class ServicioEsquemaImpl implements ServicioEsquema {

	@Override
	public InputStream obtenerEsquema(String codigoOperativo) {
		return ServicioEsquemaImpl.class.getClassLoader().getResourceAsStream("esquemas/" + codigoOperativo + ".xsd");
	}
}
