/*
 * SAX handler that reads only the header of an annex XML, storing each element name with the
 * trimmed text that directly follows its start tag. It keeps a stack of parent wrappers and a
 * queue of the last three tag events. On every end tag it asks UnidadUtils.detectarDetalle whether
 * a detail block has just closed, and if so it aborts the parse by throwing SAXException "Fin
 * Cabecera". Callers must therefore expect that exception and read getMapaDatosCabecera
 * afterwards. startDocument must run first, because it creates all of this state.
 */
package ec.gob.sri.anexo.validacion.prevalidacion;

import ec.gob.sri.anexo.colecciones.Cola;
import ec.gob.sri.anexo.persistencia.enumeracion.EventEnum;
import ec.gob.sri.anexo.prepersistencia.modelo.Detalle;
import ec.gob.sri.anexo.prepersistencia.modelo.EtiquetaEvento;
import ec.gob.sri.anexo.prepersistencia.modelo.PadreWrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CabeceraXMLHandler extends DefaultHandler {    

    private long secuencialEtiqueta;
    private Stack<PadreWrapper> pilaPadres;
    private String etiquetaRoot;
    private Cola<EtiquetaEvento> colaEventos;
    private Map<String, String> mapaDatosCabecera;

    private String etiquetaActual;

    @Override
    public void startDocument()
        throws SAXException {
    	mapaDatosCabecera = new HashMap<String, String>();
        secuencialEtiqueta = 0;
        pilaPadres = new Stack<PadreWrapper>();
        // The bottom entry has a null tag, so the first startElement finds a null parent and
        // records that element as the root.
        pilaPadres.push(new PadreWrapper(null, secuencialEtiqueta, null));
        // The checks in UnidadUtils only match when getTamanioMaximo() is 3, so this capacity has
        // to stay in step with them.
        colaEventos = new Cola<EtiquetaEvento>(3);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
        throws SAXException {

        secuencialEtiqueta++;
        String etiqueta = nombreEtiqueta(uri, localName, qName);
        
        this.etiquetaActual = etiqueta;

        colaEventos.add(new EtiquetaEvento(EventEnum.STARTELEMENT, etiqueta));

        if (pilaPadres.peek().getEtiqueta() == null) {
            etiquetaRoot = etiqueta;
        }

        // construirRuta runs before the push, so the stored path lists the ancestors below the
        // root but not the new element; for root/a/b the path stored for b is "a".
        PadreWrapper nuevoPadre = new PadreWrapper(etiqueta, secuencialEtiqueta, construirRuta());
        pilaPadres.push(nuevoPadre);
    }
   
    @Override
    public void characters(char[] characters, int start, int length) throws SAXException {
    	
    	String value = new String(characters, start, length);
    	value = value.trim();
    	// Text is kept only while the newest event is a start tag, that is, before any child or
    	// end tag. Each call stores only its own trimmed chunk and replaces any earlier value for
    	// the same tag.
    	if (colaEventos.getLast().getEvento().equals(EventEnum.STARTELEMENT) && !"".equals(value)) {
    		mapaDatosCabecera.put(etiquetaActual, value);
    	}
    }

    @Override
    public void endElement(String uri, String localName, String qName)
        throws SAXException {

        // Popping first leaves the closed element's parent on top, and that parent is what
        // detectarDetalle compares with the root.
        pilaPadres.pop();

        colaEventos.add(new EtiquetaEvento(EventEnum.ENDELEMENT, nombreEtiqueta(uri, localName, qName)));

        // si se detecto el detalle entonces se filtra el final de la cabecera
        Detalle detalleDetectado = UnidadUtils.detectarDetalle(colaEventos, pilaPadres.peek(), etiquetaRoot);
        // The map is complete once the first detail closes, and throwing is how the scan stops
        // there instead of reading the whole file.
        if (detalleDetectado != null) {
            throw new SAXException("Fin Cabecera");
        }

    }

    @Override
    public void endDocument()
        throws SAXException {
    }

    private String nombreEtiqueta(String uri, String name, String qName) {
        String nombreEtiqueta;
        // With no namespace URI the qualified name is used; otherwise the local name is used.
        if ("".equals(uri)) {
            nombreEtiqueta = qName;
        } else {
            nombreEtiqueta = name;
        }
        return nombreEtiqueta;
    }

    public String construirRuta() {
        StringBuilder ruta = new StringBuilder();
        if (!pilaPadres.isEmpty()) {
            for (PadreWrapper padre : pilaPadres) {
                // Relies on etiquetaRoot being set already, which startElement does before its
                // first call here; the null bottom entry and the root are left out of the path.
                if (padre.getEtiqueta() != null && !etiquetaRoot.equals(padre.getEtiqueta())) {
                    if (ruta.length() == 0){
                        ruta.append(padre.getEtiqueta());
                    } else {
                        ruta.append("/" + padre.getEtiqueta());
                    }
                }
            }
        }
        return ruta.toString();
    }

	public Map<String, String> getMapaDatosCabecera() {
		return mapaDatosCabecera;
	}

}
