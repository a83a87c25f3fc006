/*
 * Command-line client that prevalidates a ZIP through the service found in JNDI. It prints each
 * error message, or, when the error list is null, the informant's name, e-mail, identification and
 * period.
 */
package ec.gob.sri.anexo.validacion;

import ec.gob.sri.anexo.validacion.modelo.ErrorValidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.ContextoPrevalidacion;
import ec.gob.sri.anexo.validacion.service.IValidacionService;

import java.util.zip.ZipFile;

import javax.naming.InitialContext;

/**
 * Parte de la recepcion de anexos que llama a este modulo: prevalida un ZIP.
 * Uso: RecepcionAnexo codigoOperativo archivo.zip
 */
public class RecepcionAnexo {

	public static void main(String[] args) throws Exception {
		IValidacionService servicio = (IValidacionService) new InitialContext().lookup("ValidacionServiceImpl/local");
		// args[0] is the operative code and args[1] the ZIP path; with fewer arguments this throws
		// ArrayIndexOutOfBoundsException.
		ContextoPrevalidacion ctx = servicio.prevalidarAnexo(args[0], new ZipFile(args[1]));
		if (ctx.getListaErrores() != null) {
			for (ErrorValidacion error : ctx.getListaErrores()) {
				System.out.println("ERROR: " + error.getMensaje());
			}
			// Stops after the errors, so header data is printed only for an annex that passed.
			return;
		}
		System.out.println("Razon social: " + ctx.getRazonSocial());
		System.out.println("Correo: " + ctx.getMail());
		System.out.println("Identificacion: " + ctx.getTipoIdentificacion() + " " + ctx.getIdInformante());
		System.out.println("Periodo: " + ctx.getPeriodo().getDescripcionPeriodo());
	}
}
