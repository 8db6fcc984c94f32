package rennevia.interfaceusuario;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

import rennevia.dao.Conexao;

/**
 * Test helper: a listener on a free port, written into parameter PortaServidorGerente, that
 * records each request line ClienteSocket sends and answers it with {@code resposta}.
 */
public final class ServicoFalso implements AutoCloseable {

    public final List<String> pedidos = new CopyOnWriteArrayList<>();
    private final ServerSocket servidor;
    private final String portaAnterior;

    public ServicoFalso(UnaryOperator<String> resposta) throws Exception {
        servidor = new ServerSocket(0);
        portaAnterior = Conexao.consultarUm("SELECT VALOR FROM PARAMETROS WHERE METADADO = 'PortaServidorGerente'", rs -> rs.getString(1));
        Conexao.executar("UPDATE PARAMETROS SET VALOR = ? WHERE METADADO = 'PortaServidorGerente'", String.valueOf(servidor.getLocalPort()));
        Thread t = new Thread(() -> {
            while (!servidor.isClosed()) {
                try (Socket s = servidor.accept()) {
                    String pedido = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    pedidos.add(pedido);
                    Writer w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                    w.write(resposta.apply(pedido) + "\n");
                    w.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        }, "servico-falso");
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void close() throws Exception {
        servidor.close();
        Conexao.executar("UPDATE PARAMETROS SET VALOR = ? WHERE METADADO = 'PortaServidorGerente'", portaAnterior);
    }
}
