/*
 * Mutable holder passed as args[0] between the prevalidation beans. ValidacionXSD reads the zip.
 * ValidacionRUC builds the header from the zip, clears it, and fills in the informant data.
 * ValidacionPeriodo then reads the header and stores the matched period. The error list is only
 * held here.
 */
package ec.gob.sri.anexo.validacion.prevalidacion;

import ec.gob.sri.anexo.validacion.modelo.ErrorValidacion;
import ec.gob.sri.anexo.validacion.modelo.SriPeriodos;
import ec.gob.sri.anexo.validacion.prevalidacion.modelo.CabeceraRecepcionAnexo;

import java.util.List;
import java.util.zip.ZipFile;

public class ContextoPrevalidacion {
	
	private String razonSocial;
	private SriPeriodos periodo;
	private String idInformante;
	/**
	 * Set by ValidacionRUC from the last contact of type code 3; stays null if the person has
	 * none.
	 */
	private String eMail;
	private String tipoIdentificacion;
    /**
     * ValidacionRUC sets this to null after building the header, so any step that needs the zip
     * must run before it.
     */
    private ZipFile archivoZip;
    private CabeceraRecepcionAnexo cabecera;
    private List<ErrorValidacion> listaErrores;

    public ZipFile getArchivoZip() {
        return archivoZip;
    }

	public void setArchivoZip(ZipFile archivoZip) {
        this.archivoZip = archivoZip;
    }

	
	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public List<ErrorValidacion> getListaErrores() {
		return listaErrores;
	}

	public void setListaErrores(List<ErrorValidacion> listaErrores) {
		this.listaErrores = listaErrores;
	}

	/**
	 * Package-private, so only classes in this package, such as ValidacionPeriodo, can read the
	 * header.
	 */
	CabeceraRecepcionAnexo getCabecera() {
		return cabecera;
	}

	public void setCabecera(CabeceraRecepcionAnexo cabecera) {
		this.cabecera = cabecera;
	}
	
	public SriPeriodos getPeriodo() {
		return periodo;
	}

	public void setPeriodo(SriPeriodos periodo) {
		this.periodo = periodo;
	}
	
	public String getIdInformante() {
		return idInformante;
	}

	public void setIdInformante(String idInformante) {
		this.idInformante = idInformante;
	}
	
	/**
	 * @return the eMail
	 */
	public String getMail() {
		return eMail;
	}

	/**
	 * @param eMail the eMail to set
	 */
	public void setMail(String eMail) {
		this.eMail = eMail;
	}

	/**
	 * @return the tipoIdentificacion
	 */
	public String getTipoIdentificacion() {
		return tipoIdentificacion;
	}

	/**
	 * @param tipoIdentificacion the tipoIdentificacion to set
	 */
	public void setTipoIdentificacion(String tipoIdentificacion) {
		this.tipoIdentificacion = tipoIdentificacion;
	}
}
