/*
 * Lazily created singleton that holds one JNDI InitialContext and looks up IValidacion
 * implementations by the name stored in each chain detail. If the context cannot be created, the
 * failure is logged and context stays null. getService logs the requested name and returns null
 * when the lookup throws NamingException.
 */
package ec.gob.sri.anexo.validacion.service.impl;

import ec.gob.sri.anexo.validacion.service.IValidacion;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public final class ValidacionServiceLocator {

	private static Context context = null;
	private static ValidacionServiceLocator instance ;
	
	private static final Logger logger = Logger.getLogger(ValidacionServiceLocator.class);

	private ValidacionServiceLocator (){

		try {

			context = new InitialContext();

		} catch (NamingException e) {

			logger.error("Error obteniendo el inicial context");
		}
	}

	public static ValidacionServiceLocator getInstance (){

		if ( instance == null )
		{
			instance = new ValidacionServiceLocator() ;
		}

		return instance ;
	}

	public IValidacion getService (String serviceClassName){

		String methodName = new StringBuilder("[")
        .append("getService")
        .append("]").toString();

		IValidacion validacion = null;

		try {
			validacion = (IValidacion)context.lookup( serviceClassName );
			return validacion;

		} catch (NamingException e) {

			logger.error(methodName + "Error obteniendo la clase: " + serviceClassName );

		}
		return validacion;
	}
}
