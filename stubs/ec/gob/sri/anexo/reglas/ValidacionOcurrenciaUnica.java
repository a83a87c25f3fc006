/*
 * Stand-in de una regla del catalogo de validaciones de anexos (no es parte de este modulo):
 * la ruta validada debe aparecer una sola vez en el anexo.
 */
package ec.gob.sri.anexo.reglas;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.validacion.modelo.ContextoErrores;
import ec.gob.sri.anexo.validacion.modelo.ErrorValidacion;
import ec.gob.sri.anexo.validacion.service.IValidacion;

import javax.ejb.Stateless;

import org.jboss.ejb3.annotation.LocalBinding;

@Stateless
@LocalBinding(jndiBinding = "ValidacionOcurrenciaUnica/local")
public class ValidacionOcurrenciaUnica implements IValidacion {

	@Override
	public void validar(Object... args) throws ExcepcionErroresExcedidos {
		String ruta = (String) args[1];
		long numeroRegistros = (Long) args[2];
		if (numeroRegistros > 1) {
			((ContextoErrores) args[3]).agregarError(new ErrorValidacion("La etiqueta " + ruta
					+ " debe aparecer una sola vez y aparece " + numeroRegistros + " veces", ErrorValidacion.Severidad.ERROR));
		}
	}
}
