/*
 * Checks where the socket client sends its requests, and that it raises an exception both when
 * nothing listens on the configured port and when the service hangs up without answering. The port
 * is a parameter that is switched for the test and restored in finally.
 */
package rennevia.socket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import rennevia.teste.Leituras;
import rennevia.teste.ServicoTeste;

class ClienteSocketTest {

    /**
     * Returns a mutable ArrayList of the items, rather than the fixed list that List.of gives.
     */
    private static List<Object> pedido(Object... itens) {
        return new ArrayList<>(List.of(itens));
    }

    @Test
    void asConfiguracoesApontamParaEstaMaquina() {
        InetSocketAddress endereco = ClienteSocket.enderecoServico();
        assertTrue(endereco.getAddress().isLoopbackAddress());
        assertEquals(5050, endereco.getPort());
    }

    @Test
    void respostaQueNaoPodeSerObtidaLevantaExcecao() throws Exception {
        String anterior;
        // Nothing listening on the configured port.
        try (ServerSocket livre = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Binding port 0 lets the system pick a free loopback port. The socket closes at the
            // end of the block, so that port has no listener, and the former value is kept for
            // restoring.
            anterior = Leituras.parametro(ServicoTeste.PORTA, String.valueOf(livre.getLocalPort()));
        }
        try {
            assertThrows(Exception.class, () -> ClienteSocket.executarRequisicao(pedido(TipoSolicitacao.AtualizarParametro)));

            // A service that reads the request and hangs up without a reply.
            try (ServerSocket mudo = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                Leituras.parametro(ServicoTeste.PORTA, String.valueOf(mudo.getLocalPort()));
                Thread t = new Thread(() -> {
                    // Accepts one connection, reads a single line of the request and closes
                    // without writing anything back.
                    try (Socket s = mudo.accept()) {
                        new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    } catch (Exception e) {
                        // closed
                    }
                });
                t.start();
                assertThrows(Exception.class, () -> ClienteSocket.executarRequisicao(pedido(TipoSolicitacao.AtualizarParametro)));
                // Waits up to five seconds for the silent server's thread to end before its socket
                // is closed.
                t.join(5000);
            }
        } finally {
            Leituras.parametro(ServicoTeste.PORTA, anterior);
        }
    }
}
