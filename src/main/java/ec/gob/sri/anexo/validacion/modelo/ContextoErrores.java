package ec.gob.sri.anexo.validacion.modelo;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acumula los errores de la validacion de un anexo hasta el maximo permitido.
 */
public class ContextoErrores implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int maximo;
	private final List<ErrorValidacion> erroresAcumulados = new ArrayList<ErrorValidacion>();
	private int totalWarnings;

	public ContextoErrores(int maximo) {
		this.maximo = maximo;
	}

	/**
	 * Agrega un error; los warnings solo se cuentan.
	 * @throws ExcepcionErroresExcedidos cuando los errores llegan al maximo
	 */
	public void agregarError(ErrorValidacion error) throws ExcepcionErroresExcedidos {
		if (error.getSeveridad() == ErrorValidacion.Severidad.WARNING) {
			totalWarnings++;
			return;
		}
		erroresAcumulados.add(error);
		if (erroresAcumulados.size() >= maximo) {
			throw new ExcepcionErroresExcedidos("El anexo llego al maximo de " + maximo + " errores");
		}
	}

	public List<ErrorValidacion> getErroresAcumulados() {
		return erroresAcumulados;
	}

	public int getTotalWarnings() {
		return totalWarnings;
	}
}
