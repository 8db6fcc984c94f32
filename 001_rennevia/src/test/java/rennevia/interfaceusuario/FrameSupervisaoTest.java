/*
 * Tests the main supervision window against rows written by the Leituras helpers and a scripted
 * test service. One test builds the window, then changes the stored readings and calls the
 * window's private refresh through Privado. It checks labels, panel visibility and colours for
 * single-phase, three-phase, failed and missing readings. Other tests answer the startup question
 * about a signalled shutdown, switch the communication mode through FrameSelecionaModoComunicacao,
 * and save an SNMP agent to enable the managers menu item. The tela field carries the open window
 * to fechar, which closes it after each test.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rennevia.dao.AgenteSnmpDAO;
import rennevia.dominio.AgenteSNMP;
import rennevia.interfaceusuario.configuracao.FrameConfiguracaoAgenteSNMP;
import rennevia.singleton.AplicacaoAtual;
import rennevia.teste.Leituras;
import rennevia.teste.Privado;
import rennevia.teste.ServicoTeste;
import rennevia.util.ConstantesAlarmes;

class FrameSupervisaoTest {

    /**
     * Set by each test and closed after it; tests that build the window through depois assign it
     * inside the queued lambda.
     */
    private FrameSupervisao tela;

    @BeforeAll
    static void bancoAtivo() {
        // As the start does once the database server is up.
        AplicacaoAtual.setServidorBancoAtivo(true);
    }

    @AfterEach
    void fechar() throws Exception {
        em(() -> {
            Privado.fechar(tela);
            return null;
        });
    }

    /**
     * Runs the window's own private refresh on the event thread, so each check follows directly
     * from the rows just written.
     */
    private void atualizar() throws Exception {
        em(() -> {
            Privado.chamar(tela, "atualizaDadosSupervisao");
            return null;
        });
    }

    @Test
    void atualizacaoMostraLeiturasMonofasicasETrifasicasEFalhaDeComunicacao() throws Exception {
        Leituras.limpar("RS232");
        int mono = Leituras.equipamento("MONO", "DWTT", 1);
        // Raw values and their display: current "123" shows as 12.3 A and "45" as 4.5 A, load 87.6
        // rounds to 88 %, and temperature 27.9 is cut to 27 ºC.
        Leituras.leitura(mono, "220", "123", "219", "45", "87.6", 30, 27.9f);
        tela = em(FrameSupervisao::new);

        assertEquals("MONO", texto(tela, "lblDescricao"));
        assertEquals("220 V", texto(tela, "lblValorTensaoEntradaS"));
        assertEquals("12.3 A", texto(tela, "lblCorrenteEntradaS"));
        assertEquals("219 V", texto(tela, "lblValorTensaoSaidaS"));
        assertEquals("4.5 A", texto(tela, "lblCorrenteSaidaS"));
        assertEquals("88 %", texto(tela, "lblCargaSaidaR"));
        assertEquals("30 Min.", texto(tela, "lblAutonomia"));
        assertEquals("27 ºC", texto(tela, "lblTemperatura"));
        assertEquals("Dupla conversão", texto(tela, "lblModoOperacao"));
        // With phase count 1 the pnlEntradaR panel is hidden.
        assertFalse(((JComponent) campo(tela, "pnlEntradaR")).isVisible());
        assertTrue(texto(tela, "lblMensagem").startsWith("Atualizado em"), texto(tela, "lblMensagem"));

        int tri = Leituras.equipamento("TRI", "DWTT", 3);
        // Three-phase values are ';'-separated in R;S;T order. So input current S "20" shows 2.0
        // A, output current T "13" shows 1.3 A, and load S "20" shows 20 %.
        Leituras.leitura(tri, "220;221;222", "10;20;30", "219;218;217", "11;12;13", "10;20;30", 80, 25f);
        // After TRI is added, the refresh shows it in place of MONO.
        atualizar();

        assertEquals("TRI", texto(tela, "lblDescricao"));
        assertEquals("220 V", texto(tela, "lblValorTensaoEntradaR"));
        assertEquals("222 V", texto(tela, "lblValorTensaoEntradaT"));
        assertEquals("2.0 A", texto(tela, "lblCorrenteEntradaS"));
        assertEquals("217 V", texto(tela, "lblValorTensaoSaidaT"));
        assertEquals("1.3 A", texto(tela, "lblCorrenteSaidaT"));
        assertEquals("20 %", texto(tela, "lblCargaSaidaS"));
        assertTrue(((JComponent) campo(tela, "pnlEntradaR")).isVisible());
        // A normal reading paints panelEntrada in this blue; a communication failure turns it
        // grey, as checked below.
        assertEquals(new Color(48, 67, 235), ((JComponent) campo(tela, "panelEntrada")).getBackground());

        Leituras.alarme(tri, ConstantesAlarmes.FALHA_DE_COMUNICACAO);
        atualizar();
        assertTrue(texto(tela, "lblMensagem").startsWith("Falha na comunicação!"), texto(tela, "lblMensagem"));
        assertEquals(new Color(160, 160, 160), ((JComponent) campo(tela, "panelEntrada")).getBackground());

        // An equipment without any reading is shown as a communication failure too.
        Leituras.limpar("RS232");
        Leituras.equipamento("SEM LEITURA", "DWTT", 1);
        atualizar();
        assertEquals("SEM LEITURA", texto(tela, "lblDescricao"));
        assertTrue(texto(tela, "lblMensagem").startsWith("Falha na comunicação!"), texto(tela, "lblMensagem"));
    }

    @Test
    void desligamentoSinalizadoECanceladoQuandoOUsuarioDizSim() throws Exception {
        Leituras.limpar("RS232");
        Leituras.equipamentoComLeitura("MONO", "DWTT");
        // The one reply "SIM" serves both requests: the signalled-shutdown check, which makes the
        // window ask its question, and the cancel, whose reply is shown as is.
        try (ServicoTeste servico = new ServicoTeste("SIM")) {
            // Queued instead of awaited, because building the window raises the modal question
            // that responder then answers from the test thread.
            depois(() -> tela = new FrameSupervisao());

            assertEquals("Deseja cancelar o desligamento programado?", responder(JOptionPane.YES_OPTION));
            // The cancel reply is shown as the service gave it.
            assertEquals("SIM", ok());
            assertEquals("VerificarShutDownSinalizado", servico.proxima());
            assertEquals("CancelarShutDown", servico.proxima());
        }
    }

    @Test
    void cancelamentoQueOServicoNaoRespondeEAvisadoNosDoisModos() throws Exception {
        // The loop runs once per mode and closes the window at the end of each pass, since tela is
        // reused.
        for (String modo : new String[] {"RS232", "SNMP"}) {
            Leituras.limpar(modo);
            Leituras.equipamentoComLeitura("MONO", "DWTT");
            // The second reply is null, so the cancel request gets no answer.
            try (ServicoTeste servico = new ServicoTeste("SIM", null)) {
                depois(() -> tela = new FrameSupervisao());
                assertEquals("Deseja cancelar o desligamento programado?", responder(JOptionPane.YES_OPTION));
                String aviso = ok();
                assertTrue(aviso.startsWith("Não foi possível cancelar o desligamento."), aviso);
            }
            fechar();
        }
    }

    @Test
    void trocaDeModoSoEGravadaQuandoOServicoRespondeOk() throws Exception {
        Leituras.limpar("RS232");
        tela = em(FrameSupervisao::new);
        // A service replying "ERRO" to HabilitarGerenciamentoSNMP leaves the stored mode at RS232.
        try (ServicoTeste servico = new ServicoTeste("ERRO")) {
            FrameSelecionaModoComunicacao modo = em(() -> new FrameSelecionaModoComunicacao("RS232", tela));
            clicar(modo.getContentPane(), "SNMP");
            clicar(modo.getContentPane(), "Salvar");
            assertTrue(ok().startsWith("Não foi possível salvar"));
            assertEquals("HabilitarGerenciamentoSNMP", servico.proxima());
            assertEquals("RS232", Leituras.parametro("ModoComunicacaoMonitoramento"));
        }
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            FrameSelecionaModoComunicacao modo = em(() -> new FrameSelecionaModoComunicacao("RS232", tela));
            clicar(modo.getContentPane(), "SNMP");
            clicar(modo.getContentPane(), "Salvar");
            assertEquals("Alteração salva com sucesso.", ok());
            assertEquals("SNMP", Leituras.parametro("ModoComunicacaoMonitoramento"));
            // The agent dialog follows the switch to SNMP; then the window reloads the mode.
            FrameConfiguracaoAgenteSNMP agente = esperar(FrameConfiguracaoAgenteSNMP.class);
            em(() -> {
                agente.dispose();
                return null;
            });
            // An empty task on the event thread lets the events queued by the closed dialog run
            // before the label is read.
            em(() -> null);
            assertEquals("SNMP", texto(tela, "lblComunicacao"));
            assertFalse(((JComponent) campo(modo, "pnlAguarde")).isVisible());
        }
    }

    @Test
    void salvarOAgenteHabilitaGerentes() throws Exception {
        Leituras.limpar("SNMP");
        tela = em(FrameSupervisao::new);
        // The managers item starts out disabled after the SNMP reset.
        JMenuItem gerentes = campo(tela, "menuItemTrapsSNMP");
        assertFalse(gerentes.isEnabled());

        FrameConfiguracaoAgenteSNMP agente = em(FrameConfiguracaoAgenteSNMP::new);
        em(() -> {
            ((JTextField) campo(agente, "txtIp")).setText("10.0.0.300");
            ((JTextField) campo(agente, "txtComunidadeLeitura")).setText("public");
            ((JTextField) campo(agente, "txtComunidadeEscrita")).setText("private");
            return null;
        });
        clicar(agente.getContentPane(), "Salvar");
        // The last octet 300 is above 255, so the address is refused and the menu item stays
        // disabled.
        assertEquals("Informe um IP válido para o agente!", ok());
        assertFalse(gerentes.isEnabled());

        em(() -> {
            ((JTextField) campo(agente, "txtIp")).setText("10.0.0.30");
            return null;
        });
        clicar(agente.getContentPane(), "Salvar");
        assertEquals("Configurações alteradas com sucesso!", ok());
        // Flushes the event queue again so that the item enabled after the save is seen.
        em(() -> null);
        assertTrue(gerentes.isEnabled());
        AgenteSNMP salvo = new AgenteSnmpDAO().Consultar(AgenteSNMP.class);
        assertEquals("10.0.0.30", salvo.getIp());
        // The port was never typed, so 161 comes from the dialog itself.
        assertEquals(161, salvo.getPorta());
    }
}
