/*
 * Tests running the validation of a prepersisted annex. Each case writes a serialized
 * NodoValidacion tree, or bytes that are not one, into TmpRigCadenaValidacion by plain JDBC under
 * its own annex code (101, 102 or 103). It then runs the tree through ValidacionWorkImpl or the
 * service. It checks the accumulated errors and that the temporary row is gone afterwards. One
 * case also drives ContextoErrores directly to check how it counts warnings and where it stops.
 */
package ec.gob.sri.anexo.validacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import ec.gob.sri.anexo.exceptions.ExcepcionErroresExcedidos;
import ec.gob.sri.anexo.validacion.modelo.ContextoErrores;
import ec.gob.sri.anexo.validacion.modelo.ErrorValidacion;
import ec.gob.sri.anexo.validacion.modelo.NodoValidacion;
import ec.gob.sri.anexo.validacion.service.IValidacionService;
import ec.gob.sri.anexo.validacion.service.impl.ValidacionWorkImpl;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

public class ValidacionWorkTest {

	private static InitialContext contexto;

	@BeforeClass
	public static void iniciar() throws Exception {
		contexto = new InitialContext();
	}

	@Test
	public void elWorkValidaElArbolPrepersistido() throws Exception {
		// The second argument becomes the occurrence count in the message. Only compras, with 2,
		// is expected to give an error; the 5 on compras/detalleCompras gives none.
		NodoValidacion compras = new NodoValidacion("compras", 2);
		compras.getNodosHijos().add(new NodoValidacion("compras/detalleCompras", 5));
		NodoValidacion raiz = new NodoValidacion("", 1);
		raiz.getNodosHijos().add(compras);
		prepersistir(101L, raiz);

		ValidacionWorkImpl work = new ValidacionWorkImpl(101L, 1L, "IVA", "01/2025", "VALIDACION", "localhost", 0,
				new HashMap<String, Object>());
		// run is called directly on the test thread, so the results can be read as soon as it
		// returns.
		work.run();

		List<ErrorValidacion> errores = work.getContextoErrores().getErroresAcumulados();
		assertEquals(1, errores.size());
		assertEquals("La etiqueta compras debe aparecer una sola vez y aparece 2 veces", errores.get(0).getMensaje());
		assertFalse(existeTemporal(101L));
	}

	@Test
	public void informaUnErrorSiElArbolPrepersistidoNoSePuedeLeer() throws Exception {
		// Three bytes are not a Java serialization stream. They still give exactly one error, and
		// the row is still removed.
		insertar(103L, new byte[] { 1, 2, 3 });

		IValidacionService servicio = (IValidacionService) contexto.lookup("ValidacionServiceImpl/local");
		assertEquals(1, servicio.ejecutar(103L, 1L, "IVA", "01/2025").getErroresAcumulados().size());
		assertFalse(existeTemporal(103L));
	}

	@Test
	public void detieneLaValidacionAlLlegarAlMaximoDeErrores() throws Exception {
		// With a maximum of 2, the warning is only counted and the first error is stored (size 1).
		// The second error is stored and brings the size to 2, so it throws; the list therefore
		// holds 2 errors when the exception arrives.
		ContextoErrores ctx = new ContextoErrores(2);
		ctx.agregarError(new ErrorValidacion("aviso", ErrorValidacion.Severidad.WARNING));
		ctx.agregarError(new ErrorValidacion("primero", ErrorValidacion.Severidad.ERROR));
		try {
			ctx.agregarError(new ErrorValidacion("segundo", ErrorValidacion.Severidad.ERROR));
			fail("se esperaba ExcepcionErroresExcedidos");
		} catch (ExcepcionErroresExcedidos e) {
			assertEquals(1, ctx.getTotalWarnings());
			assertEquals(2, ctx.getErroresAcumulados().size());
		}

		// TOTAL_ERRORES de core/validacion.properties es 500
		NodoValidacion raiz = new NodoValidacion("", 1);
		// 501 children, each giving one error. The 500th error reaches the maximum and throws, so
		// exactly 500 are reported and the last child is never added.
		for (int i = 0; i < 501; i++) {
			raiz.getNodosHijos().add(new NodoValidacion("compras", 2));
		}
		prepersistir(102L, raiz);

		IValidacionService servicio = (IValidacionService) contexto.lookup("ValidacionServiceImpl/local");
		assertEquals(500, servicio.ejecutar(102L, 1L, "IVA", "01/2025").getErroresAcumulados().size());
		assertFalse(existeTemporal(102L));
	}

	/** Escribe la fila temporal como lo hace la prepersistencia del anexo. */
	private static void prepersistir(long codigoAnexo, NodoValidacion arbol) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream salida = new ObjectOutputStream(bytes)) {
			salida.writeObject(arbol);
		}
		insertar(codigoAnexo, bytes.toByteArray());
	}

	private static void insertar(long codigoAnexo, byte[] arbol) throws Exception {
		try (Connection conexion = dataSource().getConnection();
				PreparedStatement insercion = conexion.prepareStatement("INSERT INTO TmpRigCadenaValidacion VALUES (?, ?)")) {
			insercion.setLong(1, codigoAnexo);
			insercion.setBytes(2, arbol);
			insercion.executeUpdate();
		}
	}

	private static boolean existeTemporal(long codigoAnexo) throws Exception {
		try (Connection conexion = dataSource().getConnection();
				PreparedStatement consulta = conexion.prepareStatement("SELECT 1 FROM TmpRigCadenaValidacion WHERE codigoAnexo = ?")) {
			consulta.setLong(1, codigoAnexo);
			try (ResultSet filas = consulta.executeQuery()) {
				return filas.next();
			}
		}
	}

	private static DataSource dataSource() throws Exception {
		// Same anexosDS data source, reached through the OpenEJB resource name, that the person
		// beans read through @Resource.
		return (DataSource) contexto.lookup("openejb:Resource/anexosDS");
	}
}
