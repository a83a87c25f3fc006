/*
 * Extracts the single XML file from an uploaded ZIP.
 */
package ec.gob.sri.anexo.xml.parser;

import ec.gob.sri.anexo.exceptions.ExcepcionValidacionArchivo;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

public class FileUploadUtil {

	/**
	 * Devuelve el contenido del unico archivo del ZIP.
	 */
	public InputStream obtenerArchivoUnicoDeZip(ZipFile archivoZip) throws ExcepcionValidacionArchivo {
		// Directory entries count too, so a ZIP with two entries fails with "contiene 2".
		if (archivoZip.size() != 1) {
			throw new ExcepcionValidacionArchivo("El archivo ZIP debe contener un solo archivo XML y contiene " + archivoZip.size());
		}
		try {
			// The returned stream reads from archivoZip, which must stay open until the caller has
			// finished reading.
			return archivoZip.getInputStream(archivoZip.entries().nextElement());
		} catch (IOException e) {
			throw new ExcepcionValidacionArchivo("No se pudo leer el archivo ZIP: " + e.getMessage());
		}
	}
}
