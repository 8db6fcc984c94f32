package rennevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The first instance runs in a child JVM, so this test JVM never holds the port (a refused
 * instance binds nothing) and the port is free again when the child ends.
 */
class ApplicationInstanceManagerTest {

	@Test
	void segundaInstanciaERecusadaEAvisaAPrimeira() throws Exception {
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process primeira = new ProcessBuilder(java, "-cp", cp, PrimeiraInstancia.class.getName())
				.redirectErrorStream(true).start();
		try (BufferedReader saida = new BufferedReader(new InputStreamReader(primeira.getInputStream()))) {
			assertEquals("REGISTRADA", saida.readLine(), "a primeira instância não obteve a porta 44331");

			assertFalse(ApplicationInstanceManager.registerInstance());
			assertEquals("NOVA INSTANCIA", saida.readLine());
		} finally {
			primeira.destroy();
		}
	}

	/** The running instance: registers, then reports when its listener is called. */
	public static class PrimeiraInstancia {
		public static void main(String[] args) throws InterruptedException {
			CountDownLatch aviso = new CountDownLatch(1);
			ApplicationInstanceManager.setApplicationInstanceListener(aviso::countDown);
			System.out.println(ApplicationInstanceManager.registerInstance() ? "REGISTRADA" : "RECUSADA");
			System.out.println(aviso.await(10, TimeUnit.SECONDS) ? "NOVA INSTANCIA" : "SEM AVISO");
		}
	}
}
