package ec.gob.sri.anexo.colecciones;

import java.util.LinkedList;

/**
 * Lista que conserva solo los ultimos elementos agregados, hasta su tamanio maximo.
 */
public class Cola<T> extends LinkedList<T> {

	private static final long serialVersionUID = 1L;

	private final int tamanioMaximo;

	public Cola(int tamanioMaximo) {
		this.tamanioMaximo = tamanioMaximo;
	}

	@Override
	public boolean add(T elemento) {
		super.add(elemento);
		if (size() > tamanioMaximo) {
			removeFirst();
		}
		return true;
	}

	public int getTamanioMaximo() {
		return tamanioMaximo;
	}
}
