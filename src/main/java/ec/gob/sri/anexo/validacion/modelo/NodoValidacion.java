/*
 * Builds a tree of validation nodes. Each node holds its instance count and a list of child nodes
 * that can be changed. Because it is Serializable, the whole tree can be stored as bytes.
 */
package ec.gob.sri.anexo.validacion.modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Nodo del arbol de validacion prepersistido: la etiqueta es la ruta del elemento.
 */
public class NodoValidacion implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String etiqueta;
	private final long numeroInstancias;
	private final List<NodoValidacion> nodosHijos = new ArrayList<NodoValidacion>();

	public NodoValidacion(String etiqueta, long numeroInstancias) {
		this.etiqueta = etiqueta;
		this.numeroInstancias = numeroInstancias;
	}

	public String getEtiqueta() {
		return etiqueta;
	}

	public long getNumeroInstancias() {
		return numeroInstancias;
	}

	/**
	 * Returns the live list, so callers grow the tree by adding children to it directly.
	 */
	public List<NodoValidacion> getNodosHijos() {
		return nodosHijos;
	}

	public boolean tieneHijos() {
		return !nodosHijos.isEmpty();
	}
}
