/*
 * Checks that both client screens send a shutdown test for the selected client only after
 * confirmation, with that client's IP in the request. Each test inserts one connected client
 * before it runs and deletes it afterwards, so the screens list it alongside any other rows.
 */
package rennevia.supsdown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jgrid.main.JGrid;
import rennevia.dao.Conexao;
import rennevia.teste.ServicoTeste;

class SupsDownTest {

    @BeforeEach
    void clienteConectado() throws Exception {
        Conexao.executar("INSERT INTO CLIENTESUPSDOWN (IP, HOST) VALUES ('10.0.0.21', 'estacao-21')");
    }

    @AfterEach
    void limpar() throws Exception {
        Conexao.executar("DELETE FROM CLIENTESUPSDOWN WHERE IP = '10.0.0.21'");
    }

    @Test
    void gradeDeClientesPerguntaEEnviaOTesteComOIp() throws Exception {
        try (ServicoTeste servico = new ServicoTeste("Teste de desligamento enviado.")) {
            FrameSupsDownClients tela = abrir(FrameSupsDownClients::new);
            // The JTable sits inside the JGrid held in the screen's private grid field. Its model
            // has the IP in column 1 and the host name in column 2.
            JTable tabela = achar(((JGrid) campo(tela, "grid")).GetGridTable(), JTable.class);
            List<Object> ips = new ArrayList<>();
            for (int i = 0; i < tabela.getRowCount(); i++) {
                ips.add(tabela.getModel().getValueAt(i, 1));
            }
            // The row is found by IP, since other clients may be listed as well.
            int linha = ips.indexOf("10.0.0.21");
            assertEquals("estacao-21", tabela.getModel().getValueAt(linha, 2));
            em(() -> {
                tabela.setRowSelectionInterval(linha, linha);
                return null;
            });
            JMenuItem testar = campo(tela, "menuItemCliente");

            // The item is clicked through depois rather than em. Under em, invokeAndWait would
            // hold the test thread until the modal confirmation closed, leaving nothing to answer
            // it.
            depois(testar::doClick);
            assertTrue(responder("Não").contains("estacao-21 (10.0.0.21)"));
            // Answering "Não" must send nothing, so no request arrives within 300 ms.
            assertNull(servico.proxima(300));

            depois(testar::doClick);
            responder("Sim");
            // The request is the command name and the IP, separated by a semicolon.
            assertEquals("ExecutaTesteShutdownClienteSupsDown;10.0.0.21", servico.proxima());
            assertEquals("Comando de shutdown enviado estacao-21(10.0.0.21).", ok());
            em(() -> {
                tela.dispose();
                return null;
            });
        }
    }

    @Test
    void listaDeClientesEnviaOTesteComOIp() throws Exception {
        try (ServicoTeste servico = new ServicoTeste("Teste de desligamento enviado.")) {
            FrameSupsDown tela = abrir(FrameSupsDown::new);
            JList<?> lista = campo(tela, "listaClientesConectados");
            em(() -> {
                // The list shows each client as the host, then the IP in parentheses with spaces
                // inside. Selecting by that exact text proves the format.
                lista.setSelectedValue("estacao-21 ( 10.0.0.21 )", false);
                return null;
            });
            assertEquals("estacao-21 ( 10.0.0.21 )", lista.getSelectedValue());

            depois(((JMenuItem) campo(tela, "menuItemCliente"))::doClick);
            responder("Sim");
            assertEquals("ExecutaTesteShutdownClienteSupsDown;10.0.0.21", servico.proxima());
            // This screen's success message names only the IP, unlike the grid screen's message.
            assertEquals("Comando de shutdown enviado 10.0.0.21.", ok());
            em(() -> {
                tela.dispose();
                return null;
            });
        }
    }
}
