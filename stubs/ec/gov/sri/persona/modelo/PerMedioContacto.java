/*
 * Stand-in del modelo del registro de personas del SRI: medio de contacto (tipo 3 = correo electronico).
 */
package ec.gov.sri.persona.modelo;

public class PerMedioContacto {

	private final Integer codigoTipoMedioContacto;
	private final String valor;

	public PerMedioContacto(Integer codigoTipoMedioContacto, String valor) {
		this.codigoTipoMedioContacto = codigoTipoMedioContacto;
		this.valor = valor;
	}

	public Integer getCodigoTipoMedioContacto() {
		return codigoTipoMedioContacto;
	}

	public String getValor() {
		return valor;
	}
}
