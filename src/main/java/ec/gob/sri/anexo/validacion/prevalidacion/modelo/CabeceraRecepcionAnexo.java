/*
 * Reads the header of an annex from the single XML inside a ZIP by SAX parsing it into
 * CabeceraXMLHandler, whose map then backs every getter. A SAXException whose message is exactly
 * "Fin Cabecera" counts as a normal stop, so only the tags seen before the first detail are kept.
 * Any other parser, I/O or ZIP failure is rethrown as ExcepcionPrevalidacion, and no object is
 * built. The operative code does not come from the XML: it stays null until setCodigoOperativo is
 * called.
 */
package ec.gob.sri.anexo.validacion.prevalidacion.modelo;

import ec.gob.sri.anexo.exceptions.ExcepcionValidacionArchivo;
import ec.gob.sri.anexo.validacion.exceptions.ExcepcionPrevalidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.CabeceraXMLHandler;
import ec.gob.sri.anexo.xml.parser.FileUploadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Datos de la cabecera del anexo, leidos del XML hasta el primer detalle.
 */
public class CabeceraRecepcionAnexo {

	private final Map<String, String> datos;
	private String codigoOperativo;

	public CabeceraRecepcionAnexo(ZipFile archivoZip) {
		CabeceraXMLHandler handler = new CabeceraXMLHandler();
		// Try-with-resources closes the XML stream on every path, including the expected "Fin
		// Cabecera" abort.
		try (InputStream xml = new FileUploadUtil().obtenerArchivoUnicoDeZip(archivoZip)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// se impide la resolucion de entidades externas en el XML recibido
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			spf.newSAXParser().parse(xml, handler);
		} catch (SAXException e) {
			// el handler termina la lectura con "Fin Cabecera" al detectar el primer detalle
			if (!"Fin Cabecera".equals(e.getMessage())) {
				throw new ExcepcionPrevalidacion("Error leyendo la cabecera del anexo: " + e.getMessage(), e);
			}
		} catch (ExcepcionValidacionArchivo | IOException | ParserConfigurationException e) {
			throw new ExcepcionPrevalidacion(e.getMessage(), e);
		}
		// This runs after the catch blocks, so the map is also taken when parsing stopped early;
		// the other failure paths never reach it.
		datos = handler.getMapaDatosCabecera();
	}

	public String getIdInformante() {
		return datos.get("IdInformante");
	}

	public String getTipoIdInformante() {
		return datos.get("TipoIDInformante");
	}

	public int getAnio() {
		return numero("Anio");
	}

	public int getMes() {
		return numero("Mes");
	}

	/**
	 * A missing tag gives 0, and text that is not an integer throws NumberFormatException; for
	 * example, a Mes of "03" gives 3.
	 */
	private int numero(String etiqueta) {
		String valor = datos.get(etiqueta);
		return valor == null ? 0 : Integer.parseInt(valor);
	}

	public String getCodigoOperativo() {
		return codigoOperativo;
	}

	public void setCodigoOperativo(String codigoOperativo) {
		this.codigoOperativo = codigoOperativo;
	}
}
