package ec.gob.sri.anexo.validacion.prevalidacion;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Acumula los warnings y errores del parser al validar el XML contra su XSD.
 */
public class ValidacionXSDErrorHandler extends DefaultHandler {

	private final List<String> errores = new ArrayList<String>();

	@Override
	public void warning(SAXParseException e) {
		errores.add(e.getMessage());
	}

	@Override
	public void error(SAXParseException e) {
		errores.add(e.getMessage());
	}

	public String getErrors() {
		return String.join("\n", errores);
	}
}
