/*
 * Checks the status and identity panels against an equipment row, one reading and one alarm
 * written by the equipamento helper. It also checks the on/off window that those status panels
 * open when clicked. The panels get their values through a StatusEquipamento or
 * IdentidadeEquipamento built from the Equipamento the helper returns. The on/off window sends its
 * request to a test service and shows the reply, or an error when no reply comes.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import rennevia.dao.Conexao;
import rennevia.dominio.Equipamento;
import rennevia.dominio.IdentidadeEquipamento;
import rennevia.dominio.StatusEquipamento;
import rennevia.teste.Leituras;
import rennevia.teste.ServicoTeste;

class PaineisStatusTest {

    /** A stored equipment with one reading (output on or off) and the power-failure alarm. */
    private static Equipamento equipamento(String modelo, boolean ligado) throws Exception {
        // The row is stored inactive, and its generated id links the reading and the alarm to it.
        int id = Conexao.inserir("INSERT INTO EQUIPAMENTO (DESCRICAO, NUMEROSERIE, POTENCIANOMINAL, VERSAO, MODELO, ATIVO) "
                + "VALUES ('No-break sala 2', 'NS-77', '3 kva', '2.1', ?, 'N')", modelo);
        // LIGADO follows the ligado flag as 'S' or 'N'. The fixed values feed the expected labels,
        // such as current "123" shown as 12.3 A.
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, LIGADO, AUTONOMIA, TENSAOENTRADA, "
                + "TENSAOSAIDA, CORRENTESAIDA) VALUES (?, ?, ?, 42, '219', '220', '123')", id, new Date(), ligado ? "S" : "N");
        Leituras.alarme(id, "Falta de energia");
        Equipamento e = new Equipamento();
        e.setIdEquipamento(id);
        e.setDescricao("No-break sala 2");
        e.setNumeroSerie("NS-77");
        e.setPotenciaNominal("3 kva");
        e.setVersao("2.1");
        e.setModelo(modelo);
        return e;
    }

    private static void clicarStatus(JPanel painel) throws Exception {
        JLabel status = campo(painel, "lblStatusNobreak");
        // A single click at (5,5) is queued rather than awaited, since handling it opens
        // FrameLigaDesliga, which the test then picks up with esperar.
        depois(() -> status.dispatchEvent(new MouseEvent(status, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
    }

    @Test
    void paineisMostramALeituraEOEquipamentoGravados() throws Exception {
        // Expected texts go through this same DecimalFormat, so the expected decimal separator
        // comes from the default locale.
        DecimalFormat f = new DecimalFormat("#0.00");
        Equipamento e = equipamento("SAFESERVER", true);

        PanelStatus status = em(() -> new PanelStatus(new StatusEquipamento(e)));
        assertEquals(f.format(219) + " V", texto(status, "lblTensaoEntrada"));
        assertEquals(f.format(12.3) + " A", texto(status, "lblCorrenteSaida"));
        assertEquals("42 min", texto(status, "lblAutonomiaTotal"));
        assertEquals("LIGADO", texto(status, "lblStatusNobreak"));
        // The alarm written by the helper is the first entry of the list.
        assertEquals("Falta de energia", ((JList<?>) campo(status, "jListAlarmes")).getModel().getElementAt(0));

        PanelStatusVolt volt = em(() -> new PanelStatusVolt(new StatusEquipamento(e)));
        assertEquals(f.format(220) + " V", texto(volt, "lblTensaoSaida"));
        assertEquals("LIGADO", texto(volt, "lblStatusNobreak"));

        PanelIdentidade identidade = em(() -> new PanelIdentidade(new IdentidadeEquipamento(e)));
        assertEquals("No-break sala 2", texto(identidade, "jLabel4"));
        // The stored "3 kva" is shown upper-cased.
        assertEquals("3 KVA", texto(identidade, "jLabel3"));
        assertEquals("NS-77", texto(identidade, "jLabel6"));
        assertEquals("2.1", texto(identidade, "jLabel12"));
    }

    @Test
    void ligaDesligaAbertoPeloStatusEnviaOPedidoEMostraAResposta() throws Exception {
        try (ServicoTeste servico = new ServicoTeste("Saída do no-break desligada.")) {
            // Each block writes fresh rows through the helper, so each panel reads its own
            // equipment.
            PanelStatus ligado = em(() -> new PanelStatus(new StatusEquipamento(equipamento("SAFESERVER", true))));
            clicarStatus(ligado);
            FrameLigaDesliga tela = esperar(FrameLigaDesliga.class);
            // The output is on, so Desligar is enabled.
            assertTrue(((javax.swing.JButton) campo(tela, "botaoDesligar")).isEnabled());
            clicar(tela.getContentPane(), "Desligar");
            assertEquals("DesligarSaidaNoBreak", servico.proxima());
            assertEquals("Saída do no-break desligada.", ok());
            // Waits at most 100 times 50 ms, about five seconds, for the window to close after the
            // reply.
            for (int i = 0; i < 100 && tela.isShowing(); i++) {
                Thread.sleep(50);
            }
            assertFalse(tela.isShowing());
        }
        try (ServicoTeste servico = new ServicoTeste("Saída do no-break ligada.")) {
            PanelStatusVolt desligado = em(() -> new PanelStatusVolt(new StatusEquipamento(equipamento("VOLT", false))));
            clicarStatus(desligado);
            FrameLigaDesliga tela = esperar(FrameLigaDesliga.class);
            // With the output off, the window describes it as "Desligada".
            assertEquals("Desligada", texto(tela, "lblDescricao"));
            clicar(tela.getContentPane(), "Ligar");
            assertEquals("LigarSaidaNoBreak", servico.proxima());
            assertEquals("Saída do no-break ligada.", ok());
        }
        // A service that hangs up without a reply: the error is shown in place of the reply.
        try (ServicoTeste servico = new ServicoTeste((String) null)) {
            PanelStatusVolt desligado = em(() -> new PanelStatusVolt(new StatusEquipamento(equipamento("VOLT", false))));
            clicarStatus(desligado);
            clicar(esperar(FrameLigaDesliga.class).getContentPane(), "Ligar");
            // The message only has to start with the error text; more may follow it.
            assertTrue(ok().startsWith("Erro ao executar comando de ligar/desligar saída."));
        }
    }
}
