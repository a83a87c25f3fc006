/*
 * Integration tests of annex prevalidation against the service found through JNDI. Each case
 * builds the annex XML text with anexo, writes it into a temporary ZIP with zip and calls
 * prevalidarAnexo. It then checks either the header data of the returned context or the error
 * messages gathered by errores. A null error list means the annex passed. The cases rely on the
 * database holding the RUC with its name and e-mail, a period for January 2025 and none for
 * January 2024.
 */
package ec.gob.sri.anexo.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ec.gob.sri.anexo.validacion.modelo.ErrorValidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.ContextoPrevalidacion;
import ec.gob.sri.anexo.validacion.prevalidacion.modelo.CabeceraRecepcionAnexo;
import ec.gob.sri.anexo.validacion.service.IServiciosPersona;
import ec.gob.sri.anexo.validacion.service.IValidacionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class PrevalidacionAnexoTest {

	private static final String RUC = "1790011674001";

	private static IValidacionService servicio;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Looked up once for the whole class; if the container has no such local binding, every
		// test fails here.
		servicio = (IValidacionService) new InitialContext().lookup("ValidacionServiceImpl/local");
	}

	@Test
	public void prevalidaUnAnexoValido() throws IOException {
		ContextoPrevalidacion ctx = servicio.prevalidarAnexo("IVA", zip(anexo(RUC, 2025, 1)));

		// Success is signalled by a null list, not an empty one, which is why errores cannot be
		// used for a valid annex.
		assertNull(ctx.getListaErrores());
		assertEquals("COMERCIALIZADORA ANDINA S.A.", ctx.getRazonSocial());
		assertEquals("contabilidad@andina.com.ec", ctx.getMail());
		assertEquals(RUC, ctx.getIdInformante());
		assertEquals("R", ctx.getTipoIdentificacion());
		assertEquals("ENERO 2025", ctx.getPeriodo().getDescripcionPeriodo());

		// la DTD externa que declare el XML no se carga
		assertNull(servicio.prevalidarAnexo("IVA", zip("<!DOCTYPE iva SYSTEM \"iva.dtd\">" + anexo(RUC, 2025, 1))).getListaErrores());
	}

	@Test
	public void buscaUnaPersonaPorIdentificacion() throws Exception {
		IServiciosPersona personas = (IServiciosPersona) new InitialContext().lookup("ServiciosPersonaImpl/local");

		assertEquals("COMERCIALIZADORA ANDINA S.A.", personas.obtenerPersonaPorIdentificacion(RUC).getNombreCompleto());
		assertNull(personas.obtenerPersonaPorIdentificacion("0999999999001"));
	}

	@Test
	public void rechazaElArchivoFueraDeEsquemaOConVariosXml() throws IOException {
		// An IdInformante of "ABC" breaks the schema. Each parser message must arrive as its own
		// error of one line, not as a single newline-joined text.
		List<String> errores = errores(anexo("ABC", 2025, 1));
		assertTrue(errores.size() > 1);
		for (String error : errores) {
			assertTrue(error, error.startsWith("cvc-") && !error.contains("\n"));
		}

		// Two XML entries yield only the single-file error, so no schema message is added
		// alongside it.
		errores = errores(anexo(RUC, 2025, 1), anexo(RUC, 2025, 2));
		assertEquals(1, errores.size());
		assertTrue(errores.get(0).startsWith("El archivo ZIP debe contener un solo archivo XML"));
	}

	@Test
	public void rechazaUnInformanteNoRegistrado() throws IOException {
		assertEquals(Arrays.asList("La identificación del informante no se encuentra registrada en la base de datos."),
				errores(anexo("0999999999001", 2025, 1)));
	}

	@Test
	public void rechazaPeriodosFuturosOInexistentes() throws IOException {
		// Calendar.MONTH counts from zero, hence the +1 to get the month as written in the annex.
		int anio = Calendar.getInstance().get(Calendar.YEAR);
		int mes = Calendar.getInstance().get(Calendar.MONTH) + 1;

		assertEquals(Arrays.asList("ERROR: El año del anexo debe ser igual o inferior al año actual. "), errores(anexo(RUC, anio + 1, 1)));
		assertEquals(Arrays.asList("ERROR: El mes del anexo debe ser igual o inferior al mes actual. "), errores(anexo(RUC, anio, mes + 1)));
		// January 2024 is neither a future year nor a future month, so the only failure left is
		// the missing period row.
		assertEquals(Arrays.asList("ERROR: El periodo no existe para el anexo"), errores(anexo(RUC, 2024, 1)));
	}

	@Test
	public void leeLaCabeceraHastaElPrimerDetalle() throws IOException {
		String anexo = anexo(RUC, 2025, 3);
		// el XML cortado dentro del detalle no impide leer la cabecera
		CabeceraRecepcionAnexo cabecera = new CabeceraRecepcionAnexo(zip(anexo.substring(0, anexo.indexOf("<idProv>"))));

		// Mes is written as "03" by anexo and read back as the int 3.
		assertEquals(RUC, cabecera.getIdInformante());
		assertEquals("R", cabecera.getTipoIdInformante());
		assertEquals(2025, cabecera.getAnio());
		assertEquals(3, cabecera.getMes());
	}

	/**
	 * Builds a minimal IVA annex whose header ends at codigoOperativo; compras/detalleCompras is
	 * the first detail. Mes is zero-padded by %02d, so 3 becomes "03".
	 */
	private static String anexo(String idInformante, int anio, int mes) {
		return "<iva><TipoIDInformante>R</TipoIDInformante><IdInformante>" + idInformante + "</IdInformante>"
				+ "<razonSocial>ANDINA</razonSocial><Anio>" + anio + "</Anio><Mes>" + String.format("%02d", mes) + "</Mes>"
				+ "<codigoOperativo>IVA</codigoOperativo><compras><detalleCompras><codSustento>01</codSustento>"
				+ "<tpIdProv>01</tpIdProv><idProv>1792146739001</idProv><baseImponible>10.00</baseImponible></detalleCompras></compras></iva>";
	}

	/**
	 * Writes each XML as its own entry, named anexo0.xml, anexo1.xml and so on. The temporary file
	 * is deleted when the JVM exits, and the ZipFile is returned open.
	 */
	private static ZipFile zip(String... xmls) throws IOException {
		File archivo = File.createTempFile("anexo", ".zip");
		archivo.deleteOnExit();
		try (ZipOutputStream salida = new ZipOutputStream(new FileOutputStream(archivo))) {
			for (int i = 0; i < xmls.length; i++) {
				salida.putNextEntry(new ZipEntry("anexo" + i + ".xml"));
				salida.write(xmls[i].getBytes(StandardCharsets.UTF_8));
			}
		}
		return new ZipFile(archivo);
	}

	/**
	 * Collects only the message texts; it must be given an annex that fails, since a passing one
	 * has a null list.
	 */
	private static List<String> errores(String... xmls) throws IOException {
		List<String> mensajes = new ArrayList<String>();
		for (ErrorValidacion error : servicio.prevalidarAnexo("IVA", zip(xmls)).getListaErrores()) {
			mensajes.add(error.getMensaje());
		}
		return mensajes;
	}
}
