/*
 * Stateless bean that checks the header's year and month against today, then looks up the period
 * by operative code, month and year and stores it in the context. It expects a
 * ContextoPrevalidacion in args[0] whose header is already set, which ValidacionRUC does. Every
 * rejection is thrown as ExcepcionPrevalidacion.
 */
package ec.gob.sri.anexo.validacion.prevalidacion;

import ec.gob.sri.anexo.dao.service.ISriPeriodosDAO;
import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.validacion.exceptions.ExcepcionPrevalidacion;
import ec.gob.sri.anexo.validacion.modelo.SriPeriodos;
import ec.gob.sri.anexo.validacion.prevalidacion.modelo.CabeceraRecepcionAnexo;
import ec.gob.sri.anexo.validacion.service.IValidacion;

import java.util.Calendar;
import java.util.Locale;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;

@Stateless
@LocalBinding(jndiBinding = "ValidacionPeriodo/local")
public class ValidacionPeriodo implements IValidacion {

	@EJB
	ISriPeriodosDAO sriPeriodosDao;

	@Override
	public void validar(Object... args) throws ExcepcionErroresExcedidos {

		Locale locale = new Locale("es", "EC");
		int anioActual = Calendar.getInstance().get(Calendar.YEAR);
		// The year comes from a default-locale calendar and the month from an es-EC one;
		// Calendar.MONTH is zero-based, hence the +1.
		int mesActual = Calendar.getInstance(locale).get(Calendar.MONTH) + 1;
		ContextoPrevalidacion ctx = (ContextoPrevalidacion) args[0];
		CabeceraRecepcionAnexo cabecera = ctx.getCabecera();
		if (cabecera.getAnio() <= anioActual) {
			// A month of 0 skips the month check. In the current year with current month 5, month
			// 6 is rejected, while months 0 and 5 go on to the lookup; earlier years skip the
			// month check entirely.
			if (cabecera.getAnio() == anioActual && cabecera.getMes() != 0 && cabecera.getMes() > mesActual) {
				throw new ExcepcionPrevalidacion(
						"ERROR: El mes del anexo debe ser igual o inferior al mes actual. ");
			} else {
				SriPeriodos periodo = this.sriPeriodosDao
						.verificarPeriodoExiste(cabecera.getCodigoOperativo(),
								cabecera.getMes(), cabecera.getAnio());
				// A period whose description is empty is treated the same as no period at all.
				if (periodo != null
						&& periodo.getDescripcionPeriodo().length() > 0) {

					ctx.setPeriodo(periodo);
				} else {
					throw new ExcepcionPrevalidacion(
							"ERROR: El periodo no existe para el anexo");

				}
			}
		} else {
			throw new ExcepcionPrevalidacion(
					"ERROR: El año del anexo debe ser igual o inferior al año actual. ");
		}

	}

}
