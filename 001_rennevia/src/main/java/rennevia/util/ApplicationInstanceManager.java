package rennevia.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the program to one instance per machine. The first instance holds a server socket on
 * localhost port 44331 for the life of its JVM; a later instance finds the port taken, tells the
 * running one (whose listener is then called) and is refused.
 */
public class ApplicationInstanceManager {

	private static final int PORTA = 44331;

	private static final String NOVA_INSTANCIA = "NovaInstancia";

	private static volatile ApplicationInstanceListener listener;

	public static void setApplicationInstanceListener(ApplicationInstanceListener listener) {
		ApplicationInstanceManager.listener = listener;
	}

	/**
	 * Returns true when this is the only instance; false when another instance already holds
	 * the port (that instance is notified).
	 */
	public static boolean registerInstance() {
		final ServerSocket servidor;
		try {
			servidor = new ServerSocket(PORTA, 10, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			avisarInstanciaAtiva();
			return false;
		}

		Thread escuta = new Thread(() -> {
			while (!servidor.isClosed()) {
				try (Socket cliente = servidor.accept();
						BufferedReader in = new BufferedReader(
								new InputStreamReader(cliente.getInputStream(), StandardCharsets.UTF_8))) {
					ApplicationInstanceListener atual = listener;
					if (NOVA_INSTANCIA.equals(in.readLine()) && atual != null) {
						atual.newInstanceCreated();
					}
				} catch (IOException e) {
					System.out.println("Erro ao receber aviso de nova instância: " + e.getMessage());
				}
			}
		}, "ApplicationInstanceManager");
		escuta.setDaemon(true);
		escuta.start();
		return true;
	}

	private static void avisarInstanciaAtiva() {
		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), PORTA);
				OutputStream out = socket.getOutputStream()) {
			out.write((NOVA_INSTANCIA + "\n").getBytes(StandardCharsets.UTF_8));
			out.flush();
		} catch (IOException e) {
			System.out.println("Erro ao avisar a instância em execução: " + e.getMessage());
		}
	}
}
