/*
 * Work unit that validates one annex when a work manager runs it. The constructor captures the
 * annex, header and operative codes, the period and some extra fields. run looks up the validation
 * service at ValidacionServiceImpl/local and calls ejecutar with the annex code, header code,
 * operative code and period. It keeps the returned ContextoErrores so the submitter can read it
 * once the work completes. The other fields reach the service through no call here and are only
 * exposed through accessors. A failed lookup becomes a ValidacionRuntimeException.
 */
package ec.gob.sri.anexo.validacion.service.impl;

import ec.gob.sri.anexo.validacion.exceptions.ValidacionRuntimeException;
import ec.gob.sri.anexo.validacion.modelo.ContextoErrores;
import ec.gob.sri.anexo.validacion.service.IValidacionService;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.resource.spi.work.Work;

import org.apache.log4j.Logger;

public class ValidacionWorkImpl implements Work, Serializable{

	/** Serial de la implementacion */
	private static final long serialVersionUID = 7696132288316846064L;

	private static final Logger logger = Logger.getLogger(ValidacionWorkImpl.class);

	private String codigoOperativo;

	private long codigoAnexo;
	
	private long codigoCabecera;

	private String periodo;

	/**
	 * Static, so it is shared by every instance and built only by the first run.
	 */
	private static Properties properties;

	private String fase ;

	private String servidor;

	private double capacidadAumentarServidor ;

	private Map<String,Object> emailDataAnexo = new HashMap<String,Object>();

	/**
	 * Null until a run finishes; it is set from the value the service returns.
	 */
	private ContextoErrores contextoErrores;

	
	/**
	 * The emailDataAnexo argument replaces the field's initial empty map as given, so passing null
	 * leaves the field null.
	 */
	public ValidacionWorkImpl( long codigoAnexo, final long codigoCabeceraAnexo, String codigoOperativo, String periodo, String fase,String servidor, double capacidadAumentarServidor , Map<String,Object> emailDataAnexo){

		this.codigoOperativo = codigoOperativo;
		this.codigoAnexo = codigoAnexo;
		this.periodo = periodo;
		this.fase = fase;
		this.servidor = servidor;
		this.codigoCabecera = codigoCabeceraAnexo;
		this.capacidadAumentarServidor = capacidadAumentarServidor;
		this.emailDataAnexo = emailDataAnexo;
	
	
	}

	public void run() {

		ejecutarValidacion();

	}

	public String getCodigoOperativo() {
		return codigoOperativo;
	}

	public void setCodigoOperativo(String codigoOperativo) {
		this.codigoOperativo = codigoOperativo;
	}

	public long getCodigoAnexo() {
		return codigoAnexo;
	}

	public void setCodigoAnexo(long codigoAnexo) {
		this.codigoAnexo = codigoAnexo;
	}

	public String getPeriodo() {
		return periodo;
	}

	public void setPeriodo(String periodo) {
		this.periodo = periodo;
	}

	public String getFase() {
		return fase;
	}

	public void setFase(String fase) {
		this.fase = fase;
	}

	public String getServidor() {
		return servidor;
	}

	public void setServidor(String servidor) {
		this.servidor = servidor;
	}

	public double getCapacidadAumentarServidor() {
		return capacidadAumentarServidor;
	}

	public void setCapacidadAumentarServidor(double capacidadAumentarServidor) {
		this.capacidadAumentarServidor = capacidadAumentarServidor;
	}

	public Map<String, Object> getEmailDataAnexo() {
		return emailDataAnexo;
	}

	public void setEmailDataAnexo(Map<String, Object> emailDataAnexo) {
		this.emailDataAnexo = emailDataAnexo;
	}

	private void ejecutarValidacion(){
		final String methodName = new StringBuilder("[")
        .append("ejecutarValidacion")
        .append("]").toString();

		if(properties == null){
			properties = new Properties();

			properties.put(Context.INITIAL_CONTEXT_FACTORY,"org.jnp.interfaces.NamingContextFactory");
			properties.put(Context.URL_PKG_PREFIXES,"org.jboss.naming:org.jnp.interfaces");
			properties.put(Context.PROVIDER_URL,"jnp://localhost:1099");	


		}

		try{

			logger.debug(methodName + "Ejecucion de la validacion para el anexo " + getCodigoAnexo());
			// Built without arguments, so the environment's default naming settings apply.
			Context contextEjb = new InitialContext();

			IValidacionService valService = (IValidacionService) contextEjb.lookup("ValidacionServiceImpl/local");
			// The service call is synchronous, and the stored context may be one cut short at the
			// error limit.
			setContextoErrores(valService.ejecutar(getCodigoAnexo(),getCodigoCabecera(), getCodigoOperativo(), getPeriodo()));
		}

		catch (NamingException namEx) {

			// run cannot throw checked exceptions, so the lookup failure is wrapped in an
			// unchecked one.
			throw new ValidacionRuntimeException("Error en la ejecucion del work", namEx);

		}

	}

	/**
	 * Only logs; a validation already in progress is not stopped.
	 */
	public void release() {
		if (logger.isDebugEnabled()) {
			logger.debug("Metodo release invocado");
		}

	}

	public ContextoErrores getContextoErrores() {
		return contextoErrores;
	}

	private void setContextoErrores(ContextoErrores contextoErrores) {
		this.contextoErrores = contextoErrores;
	}

	public long getCodigoCabecera() {
		return codigoCabecera;
	}

	public void setCodigoCabecera(long codigoCabecera) {
		this.codigoCabecera = codigoCabecera;
	}
	
}
