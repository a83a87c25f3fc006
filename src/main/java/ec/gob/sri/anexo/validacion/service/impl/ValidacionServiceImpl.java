/*
 * Validates one annex and prevalidates an uploaded zip. ejecutar fetches the temporary tree record
 * by annex code and hands it to the executor with a new ContextoErrores capped at maxErrors. It
 * then logs the error and warning totals, deletes the record and returns the context.
 * prevalidarAnexo fetches the PREVALIDACION chain for the operative code and runs it against a new
 * context holding the zip. It returns that context with any errors the executor stored in it.
 */
package ec.gob.sri.anexo.validacion.service.impl;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.persistencia.properties.PropertiesUtil;
import ec.gob.sri.anexo.validacion.dao.service.ICadenaValidacionDAO;
import ec.gob.sri.anexo.validacion.dao.service.ITmpCadenaValidacionDAO;
import ec.gob.sri.anexo.validacion.modelo.ContextoErrores;
import ec.gob.sri.anexo.validacion.modelo.RigCadenaValidacion;
import ec.gob.sri.anexo.validacion.modelo.TmpRigCadenaValidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.ContextoPrevalidacion;
import ec.gob.sri.anexo.validacion.service.IEjecutorValidaciones;
import ec.gob.sri.anexo.validacion.service.IValidacionService;

import java.util.zip.ZipFile;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;
import org.jboss.ejb3.annotation.LocalBinding;

/**
 * Implementa la logica para obtener el arbol de validacion prepersistido de cada anexo
 * y ejecutar sobre el las validaciones y prevalidaciones.
 *
 */
@Stateless
@LocalBinding(jndiBinding="ValidacionServiceImpl/local")
public class ValidacionServiceImpl implements IValidacionService {

	private static final Logger logger = Logger.getLogger(ValidacionServiceImpl.class);

	private static final PropertiesUtil properties = new PropertiesUtil("core/validacion.properties");

	@EJB
	ICadenaValidacionDAO cadenaValidacionDAO;

	@EJB
	ITmpCadenaValidacionDAO cadenaPrepersistida;

	@EJB
	IEjecutorValidaciones ejecutorValidaciones;

	/**
	 * Defaults to 1000 and is replaced once, at class load, by TOTAL_ERRORES from
	 * core/validacion.properties when that key is present. A non-numeric value makes parseInt fail
	 * class initialization.
	 */
	private static int maxErrors = 1000;

	static{
		if(properties.getProperty("TOTAL_ERRORES") != null){

			maxErrors = Integer.parseInt(properties.getProperty("TOTAL_ERRORES"));

		}
	}


	@Override
	public ContextoErrores ejecutar(Long codigoAnexo, long codigoCabecera, String codigoOperativo, String periodo) {

		final String methodName = new StringBuilder("[")
        .append("ejecutar")
        .append("] ").toString();

		if(logger.isDebugEnabled()){

			logger.debug(methodName + "llegando a la validacion Service Impl");

		}

		TmpRigCadenaValidacion cadenaTemporal = cadenaPrepersistida.getCadenaValidacionPorCodigoAnexo(codigoAnexo);

		ContextoErrores ctxErrores = new ContextoErrores(maxErrors);
		
			try{
		
			// Reaching the limit is not passed on: the returned context still holds the errors
			// gathered up to that point.
			ejecutorValidaciones.ejecutarValidaciones(cadenaTemporal, codigoOperativo, codigoAnexo, ctxErrores, codigoCabecera);
			
			logger.debug(methodName + " ---------------->Anexo validado: " + codigoAnexo);

			}catch(ExcepcionErroresExcedidos errExc){

				logger.error(methodName + "El Anexo con codigo" + codigoAnexo + " supero el limite maximo de errores");

			}

			// These totals are logged at error level on every run, whether or not any errors
			// exist.
			logger.error("*********** ERRORES "+  ctxErrores.getErroresAcumulados().size() +"********");
			logger.error("*********** WARNINGS "+  ctxErrores.getTotalWarnings()+"********");
			
			// The record is deleted after normal completion and after the error limit is reached.
			// Any other exception from the executor leaves the record in place.
			cadenaPrepersistida.delete(cadenaTemporal);

		return ctxErrores;
	}

	

	@Override
	public String verificarRecargaAnexo(long codigoAnexo, String periodo,
			String codigoOperativo, String identificacion, String MD5) {
		return null;
	}



	@Override
	public boolean validarMD5(int codigoUltimoAnexoCargado, String MD5AnexoActual) {
		return false;
	}



	@Override
	public ContextoPrevalidacion prevalidarAnexo(String codigoOperativo, ZipFile zipFile) {


		ContextoPrevalidacion ctx = new ContextoPrevalidacion();
		ctx.setArchivoZip(zipFile);

		RigCadenaValidacion cadenaValidacion = getCadenaDeValidacion(codigoOperativo,ICadenaValidacionDAO.FasesAnexo.PREVALIDACION);

		ejecutorValidaciones.ejecutarPrevalidaciones(cadenaValidacion, ctx,codigoOperativo);

		return ctx;
	}

	private RigCadenaValidacion getCadenaDeValidacion(String codigoOperativo, ICadenaValidacionDAO.FasesAnexo fase){

		return cadenaValidacionDAO.findCadenaValidacionByCodigoOperativoyFase(codigoOperativo,fase);

	}
}
