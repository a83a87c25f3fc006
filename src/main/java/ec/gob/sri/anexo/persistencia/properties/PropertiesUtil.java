/*
 * Loads a properties file from the classpath once, in the constructor, and answers every later
 * lookup from that in-memory copy.
 */
package ec.gob.sri.anexo.persistencia.properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Lee un archivo de propiedades del classpath.
 */
public class PropertiesUtil {

	private static final Logger logger = Logger.getLogger(PropertiesUtil.class);

	private final Properties propiedades = new Properties();

	public PropertiesUtil(String recurso) {
		try (InputStream entrada = PropertiesUtil.class.getClassLoader().getResourceAsStream(recurso)) {
			// If the resource is missing, the set stays empty, so each getProperty call returns
			// null instead of construction failing.
			if (entrada != null) {
				propiedades.load(entrada);
			}
		} catch (IOException e) {
			logger.error("Error leyendo las propiedades " + recurso, e);
		}
	}

	public String getProperty(String nombre) {
		return propiedades.getProperty(nombre);
	}
}
