/*
 * Static pattern checks over the last three SAX events held in a Cola, used by streaming handlers
 * to find where a detail, grouping, node or unit starts or ends. Every check is false unless the
 * queue's maximum and current size are both 3, so all of them are false for the first two events
 * of a document. The fin checks compare the newest end tag with a given name; detectarDetalle and
 * detectarNodo also look at the enclosing parent.
 */
package ec.gob.sri.anexo.validacion.prevalidacion;

import ec.gob.sri.anexo.colecciones.Cola;
import ec.gob.sri.anexo.persistencia.enumeracion.EventEnum;
import ec.gob.sri.anexo.prepersistencia.modelo.Detalle;
import ec.gob.sri.anexo.prepersistencia.modelo.EtiquetaEvento;
import ec.gob.sri.anexo.prepersistencia.modelo.PadreWrapper;
import ec.gob.sri.anexo.validacion.modelo.NodoValidacion;

public final class UnidadUtils {

    private UnidadUtils() {
    }

    /**
     * Matches start, start, end, meaning a leaf element just closed. For example, queue [START
     * detalle, START campo, END campo] with parent detalle gives Detalle("detalle"). With parent
     * root it gives null, so leaf fields directly under the root do not count. Because two starts
     * in a row are needed, only the first leaf of a block can match.
     */
    public static Detalle detectarDetalle(Cola<EtiquetaEvento> colaEventos, PadreWrapper padreInmediato, String etiquetaRoot) {
        Detalle resultado = null;
        //si se detecta esta cola tenemos el caso del detalle formado por etiqueta , texto , etiqueta
        if (colaEventos.getTamanioMaximo() == 3 && colaEventos.size() == 3 && colaEventos.get(0).getEvento().equals(EventEnum.STARTELEMENT)
            && colaEventos.get(1).getEvento().equals(EventEnum.STARTELEMENT) && colaEventos.get(2).getEvento().equals(EventEnum.ENDELEMENT)
            && !padreInmediato.getEtiqueta().equals(etiquetaRoot)) {
            resultado = crearDetalle(padreInmediato.getEtiqueta());
        }

        return resultado;
    }

    /**
     * True when the newest event is the end tag of the unit's start tag; unidad must be non-null
     * here.
     */
    public static boolean detectarFinUnidad(Detalle unidad, Cola<EtiquetaEvento> colaEventos) {
        boolean resultado;
        if (colaEventos.getTamanioMaximo() == 3 && colaEventos.size() == 3 && colaEventos.get(2).getEvento().equals(EventEnum.ENDELEMENT)
            && unidad.getEtiquetaInicio().equals(colaEventos.get(2).getEtiqueta())) {
            resultado = true;
        } else {
            resultado = false;
        }
        return resultado;
    }

    private static Detalle crearDetalle(String etiqueta) {
        return new Detalle(etiqueta);
    }

    /**
     * True when the last two events are both start tags and the immediate parent is not the node's
     * own tag; nodoActual and the parent's tag must be non-null.
     */
    public static boolean detectarNodo(NodoValidacion nodoActual, Cola<EtiquetaEvento> colaEventos, PadreWrapper padreInmediato) {
        boolean resultado;
        if (colaEventos.getTamanioMaximo() == 3 && colaEventos.size() == 3 && colaEventos.get(1).getEvento().equals(EventEnum.STARTELEMENT)
            && colaEventos.get(2).getEvento().equals(EventEnum.STARTELEMENT) && !padreInmediato.getEtiqueta().equals(nodoActual.getEtiqueta())) {
            resultado = true;
        } else {
            resultado = false;
        }

        return resultado;
    }

    /**
     * Shared by the detail and grouping checks: true only if the newest of the three events is the
     * end tag named etiqueta.
     */
    private static boolean detectarFinEtiqueta(String etiqueta, Cola<EtiquetaEvento> colaEventos) {
        boolean resultado;
        if (colaEventos.getTamanioMaximo() == 3 && colaEventos.size() == 3 && colaEventos.get(2).getEvento().equals(EventEnum.ENDELEMENT)
            && etiqueta.equals(colaEventos.get(2).getEtiqueta())) {
            resultado = true;
        } else {
            resultado = false;
        }
        return resultado;
    }

    /**
     * With no detail open there is nothing to close, so the result is false.
     */
    public static boolean detectarFinDetalle(Detalle detalleActual, Cola<EtiquetaEvento> colaEventos) {
        boolean resultado = false;

        if (detalleActual != null) {
            resultado = detectarFinEtiqueta(detalleActual.getEtiquetaInicio(), colaEventos);
        }

        return resultado;
    }

   

    /**
     * A null grouping tag means no grouping is being tracked, so the result is false.
     */
    public static boolean detectarFinAgrupacion(String etiquetaAgrupacion, Cola<EtiquetaEvento> colaEventos) {

        if (etiquetaAgrupacion != null) {
            return detectarFinEtiqueta(etiquetaAgrupacion, colaEventos);
        } else {
            return false;
        }
    }
    
    /**
     * Same test as detectarFinUnidad, applied to the node's tag.
     */
    public static boolean detectarFinNodo(NodoValidacion nodoActual, Cola<EtiquetaEvento> colaEventos) {
        if (colaEventos.getTamanioMaximo() == 3 && colaEventos.size() == 3 && colaEventos.get(2).getEvento().equals(EventEnum.ENDELEMENT) && nodoActual.getEtiqueta().equals(colaEventos.get(2).getEtiqueta())) {
            return true;
        }
        return false;
    }
}
