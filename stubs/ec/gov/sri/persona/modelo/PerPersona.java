/*
 * Stand-in del modelo del registro de personas del SRI (otro sistema, no parte de este modulo).
 */
package ec.gov.sri.persona.modelo;

import java.util.ArrayList;
import java.util.List;

public class PerPersona {

	private final String nombreCompleto;
	private final List<PerMedioContacto> listaPerMedioContacto = new ArrayList<PerMedioContacto>();

	public PerPersona(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}

	public String getNombreCompleto() {
		return nombreCompleto;
	}

	public List<PerMedioContacto> getListaPerMedioContacto() {
		return listaPerMedioContacto;
	}
}
