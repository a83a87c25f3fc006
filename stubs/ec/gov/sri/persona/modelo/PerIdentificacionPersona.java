/*
 * Stand-in del modelo del registro de personas del SRI: identificacion registrada de una persona.
 */
package ec.gov.sri.persona.modelo;

public class PerIdentificacionPersona {

	private final String identificacion;

	public PerIdentificacionPersona(String identificacion) {
		this.identificacion = identificacion;
	}

	public String getIdentificacion() {
		return identificacion;
	}
}
