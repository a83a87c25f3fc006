/*
 * Stateless bean that builds the annex header from the zip held in the context and checks that the
 * informant's identification is registered. It then copies the person's name, identification type,
 * e-mail and id into the context. It expects args[0] to be a ContextoPrevalidacion with the zip
 * set and args[1] to be the operative code. It clears the zip and stores the header for later
 * steps such as ValidacionPeriodo.
 */
package ec.gob.sri.anexo.validacion.prevalidacion;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.validacion.exceptions.ExcepcionPrevalidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.modelo.CabeceraRecepcionAnexo;
import ec.gob.sri.anexo.validacion.service.IValidacion;
import ec.gov.sri.persona.modelo.PerIdentificacionPersona;
import ec.gov.sri.persona.modelo.PerMedioContacto;
import ec.gov.sri.persona.modelo.PerPersona;
import ec.gov.sri.persona.servicio.ServicioIdentificacionPersona;
import ec.gov.sri.persona.servicio.ServicioPersona;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;
import org.jboss.ejb3.annotation.LocalBinding;

@Stateless
@LocalBinding(jndiBinding = "ValidacionRUC/local")
public class ValidacionRUC implements IValidacion {

	private static final Logger logger = Logger
			.getLogger(ValidacionRUC.class);

	@EJB(mappedName = "ServicioIdentificacionPersonaBean/local")
	private ServicioIdentificacionPersona servicioIdentificacionPersona;

	@EJB(mappedName = "ServicioPersonaBean/local")
	private ServicioPersona servicioPersona;

	@Override
	public void validar(Object... args) throws ExcepcionErroresExcedidos {

		ContextoPrevalidacion ctx = (ContextoPrevalidacion) args[0];
		String codigoOperativo = (String) args[1];

		// *inicio proceso de validación*
		CabeceraRecepcionAnexo cabecera = new CabeceraRecepcionAnexo(
				ctx.getArchivoZip());
		cabecera.setCodigoOperativo(codigoOperativo);
		// From here on the context no longer holds the zip, so steps that read it must come
		// earlier.
		ctx.setArchivoZip(null);
		ctx.setCabecera(cabecera);
		PerPersona persona = validarRucExistente(cabecera);
		// If the identification exists but no person is returned, the header stays set while the
		// name, type, e-mail and id are left as they were.
		if (persona != null) {
			ctx.setRazonSocial(persona.getNombreCompleto());
			ctx.setTipoIdentificacion(cabecera.getTipoIdInformante());
			
			for (PerMedioContacto medioContacto : persona
					.getListaPerMedioContacto()) {
				// Contact type code 3 is taken as the e-mail; if several contacts have that code,
				// the last one in the list wins.
				if (medioContacto.getCodigoTipoMedioContacto().intValue() == 3) {
					ctx.setMail(medioContacto.getValor());
				}
			}
			ctx.setIdInformante(cabecera.getIdInformante());
		}
	}

	/**
	 * Looks up the identification by number and type and throws ExcepcionPrevalidacion when it is
	 * not registered. Otherwise it returns the person found for the stored identification, which
	 * may be null.
	 */
	public PerPersona validarRucExistente(CabeceraRecepcionAnexo cabecera)
			throws ExcepcionPrevalidacion {
		final String methodName = "[validarRucExistente] ";

		if (logger.isDebugEnabled()) {
			logger.debug(methodName + "Validando el ruc "
					+ cabecera.getIdInformante());
		}

		PerPersona persona = null;
		PerIdentificacionPersona identificacionPersona = this.servicioIdentificacionPersona
				.obtenerPorIdentificacion(cabecera.getIdInformante(),
						cabecera.getTipoIdInformante());

		if (identificacionPersona == null) {

			logger.error("El anexo contiene una identificacion NO registrada");

			throw new ExcepcionPrevalidacion("La identificación del informante no se encuentra registrada en la base de datos.");
		}

		persona = this.servicioPersona
				.obtenerPersonaPorIdentificacion(identificacionPersona
						.getIdentificacion());

		return persona;
	}
}
