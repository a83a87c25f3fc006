/*
 * Stateless bean that validates the single XML file inside the context's zip against the schema
 * that ServicioEsquema returns for the operative code. It expects args[0] to be a
 * ContextoPrevalidacion and args[1] to be the code string. Parsing uses a SAX parser that carries
 * the compiled schema, with ValidacionXSDErrorHandler gathering the messages. Any gathered message
 * or parse failure becomes an ExcepcionPrevalidacion. It reads the zip, so it has to run before
 * ValidacionRUC clears it.
 */
package ec.gob.sri.anexo.validacion.prevalidacion;

import ec.gob.sri.anexo.exceptions.ExcepcionValidacionArchivo;
import ec.gob.sri.anexo.prevalidacion.dao.service.ServicioEsquema;
import ec.gob.sri.anexo.validacion.exceptions.ExcepcionPrevalidacion;
import ec.gob.sri.anexo.validacion.service.IValidacion;
import ec.gob.sri.anexo.xml.parser.FileUploadUtil;

import java.io.IOException;
import java.io.InputStream;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.log4j.Logger;
import org.jboss.ejb3.annotation.LocalBinding;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

@Stateless
@LocalBinding(jndiBinding = "ValidacionXSD/local")
public class ValidacionXSD implements IValidacion {

	private static final Logger logger = Logger
			.getLogger(ValidacionXSD.class);

	@EJB
	ServicioEsquema servicioEsquema;

	@Override
	public void validar(Object... args) {

		String nombreMetodo = "[validar] ";

		FileUploadUtil utilidad = new FileUploadUtil();
		ContextoPrevalidacion ctx = (ContextoPrevalidacion) args[0];
		String codigoOperativo = (String) args[1];
		// The schema stream is fetched outside the try block, so a failure here reaches the caller
		// unwrapped.
		InputStream xsd = servicioEsquema.obtenerEsquema(codigoOperativo);
		InputStream input = null;

		try {
			input = utilidad.obtenerArchivoUnicoDeZip(ctx.getArchivoZip());
			this.validarEsquema(input, xsd);
		} catch (ExcepcionValidacionArchivo e) {
			logger.error(nombreMetodo + e.getMessage());
			// Errors reading the archive are rethrown as ExcepcionPrevalidacion with the original
			// as the cause.
			throw new ExcepcionPrevalidacion(e.getMessage(), e);
		} finally {
			try {
				if (input != null && xsd != null) {
					xsd.close();
					input.close();
				}
			} catch (IOException e) {
				logger.error(nombreMetodo + e.getMessage());
			}
		}

	}

	private void validarEsquema(InputStream xmlFile, InputStream xsd) {

		final String methodName = "[validarEsquema]";

		SAXParserFactory spf = SAXParserFactory.newInstance();

		SAXParser parser = null;

		// Namespace awareness is off; checking against the schema comes from setSchema below, not
		// from a DTD.
		spf.setNamespaceAware(false);

		InputSource xmlSource = new InputSource(xmlFile);

		InputSource xsdSource = new InputSource(xsd);

		try {

			// se impide la resolucion de entidades externas en el XML recibido
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

			SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

			// The schema is compiled from the stream first; a bad schema raises SAXException and
			// is reported with the same malformed-XML message as a bad document.
			Schema schema = sf.newSchema(new SAXSource(xsdSource));

			spf.setSchema(schema);

			parser = spf.newSAXParser();

			ValidacionXSDErrorHandler handler = new ValidacionXSDErrorHandler();
			parser.parse(xmlSource, handler);

			// The handler's messages are checked only after the whole parse; a non-empty string
			// becomes the exception message as is.
			if (handler.getErrors().length() > 0) {
				throw new ExcepcionPrevalidacion(handler.getErrors());
			}

		} catch (SAXException saxEx) {
			// Reached for SAXException from either schema compilation or parsing the document.
			logger.error(methodName
					+ " SaxException en la validacion del XSD "
					+ saxEx.getMessage());
			throw new ExcepcionPrevalidacion(
					"Error validando el XSD: El XML esta mal formado", saxEx);

		} catch (ParserConfigurationException e) {
			logger.error(methodName
					+ " ParserConfigurationException en la validacion del XSD "
					+ e.getMessage());
			throw new ExcepcionPrevalidacion(
					"Error validando el XSD: Error de parseo", e);
		} catch (IOException e) {
			// I/O failures while reading either stream during compilation or parsing end up here.
			logger.error(methodName
					+ " IoException en Validacion del XSD "
					+ e.getMessage());
			throw new ExcepcionPrevalidacion(
					"Error validando el XSD problemas con el archivo", e);
		}

	}

}
