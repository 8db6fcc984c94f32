package rennevia.teste;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * In-test listener in place of the monitoring service: listens on a free local port, points the
 * parameter PortaServidorGerente at it, records each request line and answers with the replies
 * given, in turn, the last one from then on; a null reply hangs up without answering.
 * close() gives the parameter its value back.
 */
public class ServicoTeste implements AutoCloseable {

    /** The parameter that gives ClienteSocket the service's port. */
    public static final String PORTA = "PortaServidorGerente";

    private final ServerSocket servidor;
    private final BlockingQueue<String> recebidas = new LinkedBlockingQueue<>();
    private final String portaAnterior;

    public ServicoTeste(String... respostas) throws Exception {
        servidor = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        portaAnterior = Leituras.parametro(PORTA, String.valueOf(servidor.getLocalPort()));
        Thread t = new Thread(() -> {
            for (int i = 0; !servidor.isClosed(); i++) {
                try (Socket s = servidor.accept()) {
                    String linha = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    String resposta = respostas[Math.min(i, respostas.length - 1)];
                    if (resposta != null) {
                        Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                        w.write(resposta + "\n");
                        w.flush();
                    }
                    recebidas.add(linha);
                } catch (Exception e) {
                    // closed
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /** The next request line received (waits up to 10 s). */
    public String proxima() throws InterruptedException {
        String linha = recebidas.poll(10, TimeUnit.SECONDS);
        assertNotNull(linha, "o serviço não recebeu solicitação");
        return linha;
    }

    /** A request line if one arrives within the time given, else null. */
    public String proxima(long ms) throws InterruptedException {
        return recebidas.poll(ms, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() throws Exception {
        servidor.close();
        Leituras.parametro(PORTA, portaAnterior);
    }
}
