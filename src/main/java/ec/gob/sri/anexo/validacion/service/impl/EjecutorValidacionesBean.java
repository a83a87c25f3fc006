/*
 * Turns a serialized validation tree into calls to validation classes. ejecutarValidaciones
 * rebuilds the tree from the temporary record's bytes. recorrerArbol then walks it depth first
 * and, for each node's label, looks up the VALIDACION-phase chain. ejecutarCadena runs each detail
 * of a chain it finds through ValidacionServiceLocator. One ContextoErrores is shared by the whole
 * run, and an ExcepcionErroresExcedidos from any validation ends the walk and reaches the caller.
 * ejecutarPrevalidaciones instead runs a single chain and keeps only the errors of the first
 * failing validation.
 */
package ec.gob.sri.anexo.validacion.service.impl;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.validacion.dao.service.ICadenaValidacionDAO;
import ec.gob.sri.anexo.validacion.modelo.ContextoErrores;
import ec.gob.sri.anexo.validacion.modelo.ErrorValidacion;
import ec.gob.sri.anexo.validacion.modelo.NodoValidacion;
import ec.gob.sri.anexo.validacion.modelo.RigCadenaValidacion;
import ec.gob.sri.anexo.validacion.modelo.RigDetalleCadenaValidacion;
import ec.gob.sri.anexo.validacion.modelo.TmpRigCadenaValidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.ContextoPrevalidacion;
import ec.gob.sri.anexo.validacion.service.IEjecutorValidaciones;
import ec.gob.sri.anexo.validacion.service.IValidacion;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;
import org.jboss.ejb3.annotation.TransactionTimeout;

/**
 * Implementa la logica para leer el arbol de validaciones 
 * , deserializarlo y luego ejecutar las validaciones de cada nodo del anexo.
 * 
 *
 */
@Stateless
public class EjecutorValidacionesBean implements IEjecutorValidaciones {

	private static final Logger logger = Logger.getLogger(EjecutorValidacionesBean.class);
	
	@EJB
	ICadenaValidacionDAO cadenaValidacionDAO ;
	
	
	/**
	 * The transaction timeout is 172800 seconds, which is 48 hours. A tree that deserializes to
	 * null runs nothing and records nothing.
	 */
	@Override
	@TransactionTimeout(172800)
	public void ejecutarValidaciones (TmpRigCadenaValidacion cadenaValidacion,String codigoOperativo, long codigoAnexo, ContextoErrores ctxErrores, long codigoCabecera)
	throws ExcepcionErroresExcedidos {

		byte[] arbolSerializado = cadenaValidacion.getObjetoCadenaValidacion();

		ByteArrayInputStream input = new ByteArrayInputStream(arbolSerializado);

		try {

			ObjectInputStream objetoSerializado = new ObjectInputStream(input);
			NodoValidacion arbolDeValidacion = (NodoValidacion) objetoSerializado.readObject();

			if(arbolDeValidacion != null ){

				recorrerArbol(arbolDeValidacion, codigoOperativo, codigoAnexo, ctxErrores,codigoCabecera);

			}

		} catch (IOException | ClassNotFoundException e) {

			// Unreadable bytes or an unknown class are logged and become one ERROR in the shared
			// context instead of an exception, so the caller still gets a usable context.
			logger.error("Error obteniendo el arbol de validacion para el anexo" + codigoOperativo +" codigoAnexo "+ codigoAnexo);
			ctxErrores.agregarError(new ErrorValidacion("Error obteniendo el arbol de validacion del anexo " + codigoAnexo, ErrorValidacion.Severidad.ERROR));
		}
	}

	/**
	 * Runs the chain's details in list order, looking each one up by the name its validation
	 * stores. All of them receive the same route, record count and context, and an
	 * ExcepcionErroresExcedidos from one of them skips the rest.
	 */
	private void ejecutarCadena(RigCadenaValidacion cadenaValidacion,String codigoOperativo, long codigoAnexo, String ruta, long numeroRegistros, ContextoErrores ctxErrores,long codigoCabecera)
	throws ExcepcionErroresExcedidos {

		if(logger.isTraceEnabled()){

			logger.trace("Ejecutando las validaciones para el codigo operativo " + codigoOperativo + " Codigo anexo" + codigoAnexo );

		}

		IValidacion validacion;

		for(RigDetalleCadenaValidacion detalleVal : cadenaValidacion.getDetalle()){

			validacion = ValidacionServiceLocator.getInstance().getService(detalleVal.getValidacion().getClaseDeValidacion());
			validacion.validar(codigoAnexo, ruta, numeroRegistros, ctxErrores,codigoCabecera);

		}
	}

	/**
	 * Pre-order walk: a node's own chain runs before any child's. A node with no chain is skipped,
	 * but its children are still visited.
	 */
	private void recorrerArbol(NodoValidacion nodo, String codigoOperativo, long codigoAnexo, ContextoErrores ctxErrores,long codigoCabecera)
	throws ExcepcionErroresExcedidos {
		/*
		 * La etiqueta del nodo es la ruta del elemento;
		 * ese valor es el que se usa para consultar la cadenaValidacion
		 */

		RigCadenaValidacion cadenaValidacion = cadenaValidacionDAO.findCadenaValidacionByCodigoOperativoyFaseyRuta(codigoOperativo,ICadenaValidacionDAO.FasesAnexo.VALIDACION,nodo.getEtiqueta());

		if(cadenaValidacion != null){

			ejecutarCadena( cadenaValidacion, codigoOperativo, codigoAnexo, nodo.getEtiqueta(), nodo.getNumeroInstancias() , ctxErrores, codigoCabecera);

		}

		if(nodo.tieneHijos()){

			for(NodoValidacion nodoHijo : nodo.getNodosHijos()){

				recorrerArbol(nodoHijo, codigoOperativo, codigoAnexo, ctxErrores,codigoCabecera);

			}
		}


	}

	/**
	 * Errors are not thrown to the caller. On the first failing validation they are written to the
	 * context's error list and the rest of the chain is skipped; if every validation passes, the
	 * list is never set here.
	 */
	@Override
    public void ejecutarPrevalidaciones(RigCadenaValidacion cadenaValidacion, ContextoPrevalidacion contexto, String codigoOperativo) {
       
	   List<ErrorValidacion> errores = new ArrayList<ErrorValidacion>();

	   for(RigDetalleCadenaValidacion detalleVal : cadenaValidacion
	     .getDetalle()){

	    IValidacion validacion = ValidacionServiceLocator.getInstance()
	      .getService(detalleVal.getValidacion().getClaseDeValidacion());
	    
	    
			try {  
				validacion.validar(contexto, codigoOperativo, cadenaValidacion.getRuta());   				

			} catch (RuntimeException rtEX) {
				// A multi-line message yields one error per line, so "A\nB" gives A and B. With a
				// single line, or with "A\n" where split drops the trailing empty part, the whole
				// original message becomes one error.
				String[] mensajes = rtEX.getMessage().split("\n");
				if(mensajes.length>1){
					for (String msj : mensajes) {
						ErrorValidacion error = new ErrorValidacion(msj,ErrorValidacion.Severidad.ERROR);
						errores.add(error);
					}
				}else{
					ErrorValidacion error = new ErrorValidacion(rtEX.getMessage(),ErrorValidacion.Severidad.ERROR);
					errores.add(error);
				}

					
				logger.error("Ocurrieron errores en la prevalidacion");
				contexto.setListaErrores(errores); 
				return;
			} catch (ExcepcionErroresExcedidos e) {
				ErrorValidacion error = new ErrorValidacion(e.getMessage(),ErrorValidacion.Severidad.ERROR);
				errores.add(error);
				logger.error("Se llego al limite de errores del anexo");
				contexto.setListaErrores(errores); 
				return;
			}
	    
	  
	    
	   }
		
		
    }
}
