package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rennevia.dao.AgenteSnmpDAO;
import rennevia.dao.ParametrosDAO;
import rennevia.dominio.AgenteSNMP;
import rennevia.interfaceusuario.configuracao.FrameConfiguracaoAgenteSNMP;
import rennevia.singleton.AplicacaoAtual;

class FrameSupervisaoTest {

    private FrameSupervisao tela;

    @BeforeAll
    static void bancoAtivo() {
        // As the start does once the database server is up.
        AplicacaoAtual.setServidorBancoAtivo(true);
    }

    @AfterEach
    void fechar() throws Exception {
        Telas.fechar(tela);
    }

    private String texto(String label) throws Exception {
        return ((JLabel) Telas.campo(tela, label)).getText();
    }

    private FrameSupervisao abrir() throws Exception {
        try (Dialogos d = new Dialogos()) {
            return new FrameSupervisao();
        }
    }

    @Test
    void refreshShowsOneAndThreePhaseReadingsAndCommunicationFailure() throws Exception {
        Leituras.limpar("RS232");
        int mono = Leituras.equipamento("MONO", "DWTT", 1);
        Leituras.leitura(mono, "220", "123", "219", "45", "87.6", 30, 27.9f);
        tela = abrir();

        assertEquals("MONO", texto("lblDescricao"));
        assertEquals("220 V", texto("lblValorTensaoEntradaS"));
        assertEquals("12.3 A", texto("lblCorrenteEntradaS"));
        assertEquals("219 V", texto("lblValorTensaoSaidaS"));
        assertEquals("4.5 A", texto("lblCorrenteSaidaS"));
        assertEquals("88 %", texto("lblCargaSaidaR"));
        assertEquals("30 Min.", texto("lblAutonomia"));
        assertEquals("27 ºC", texto("lblTemperatura"));
        assertEquals("Dupla conversão", texto("lblModoOperacao"));
        assertFalse(((JComponent) Telas.campo(tela, "pnlEntradaR")).isVisible());
        assertTrue(texto("lblMensagem").startsWith("Atualizado em"), texto("lblMensagem"));

        int tri = Leituras.equipamento("TRI", "DWTT", 3);
        Leituras.leitura(tri, "220;221;222", "10;20;30", "219;218;217", "11;12;13", "10;20;30", 80, 25f);
        Telas.chamar(tela, "atualizaDadosSupervisao");

        assertEquals("TRI", texto("lblDescricao"));
        assertEquals("220 V", texto("lblValorTensaoEntradaR"));
        assertEquals("222 V", texto("lblValorTensaoEntradaT"));
        assertEquals("2.0 A", texto("lblCorrenteEntradaS"));
        assertEquals("217 V", texto("lblValorTensaoSaidaT"));
        assertEquals("1.3 A", texto("lblCorrenteSaidaT"));
        assertEquals("20 %", texto("lblCargaSaidaS"));
        assertTrue(((JComponent) Telas.campo(tela, "pnlEntradaR")).isVisible());
        assertEquals(new Color(48, 67, 235), ((JComponent) Telas.campo(tela, "panelEntrada")).getBackground());

        Leituras.alarme(tri, 17);
        Telas.chamar(tela, "atualizaDadosSupervisao");
        assertTrue(texto("lblMensagem").startsWith("Falha na comunicação!"), texto("lblMensagem"));
        assertEquals(new Color(160, 160, 160), ((JComponent) Telas.campo(tela, "panelEntrada")).getBackground());

        // An equipment without any reading is shown as a communication failure too.
        Leituras.limpar("RS232");
        Leituras.equipamento("SEM LEITURA", "DWTT", 1);
        Telas.chamar(tela, "atualizaDadosSupervisao");
        assertEquals("SEM LEITURA", texto("lblDescricao"));
        assertTrue(texto("lblMensagem").startsWith("Falha na comunicação!"), texto("lblMensagem"));
    }

    @Test
    void signalledShutdownIsCancelledWhenTheUserSaysYes() throws Exception {
        Leituras.limpar("RS232");
        int id = Leituras.equipamento("MONO", "DWTT", 1);
        Leituras.leitura(id, "220", "10", "220", "10", "50", 30, 25f);
        try (ServicoFalso servico = new ServicoFalso(p -> p.startsWith("Verificar") ? "SIM" : "Desligamento cancelado.");
                Dialogos d = new Dialogos()) {
            tela = new FrameSupervisao();

            assertEquals(List.of("VerificarShutDownSinalizado", "CancelarShutDown"), servico.pedidos);
            assertTrue(d.vistos.get(0).contains("Deseja cancelar o desligamento programado?"), d.vistos.toString());
            assertTrue(d.aguardar("Desligamento cancelado."), d.vistos.toString());
        }
    }

    @Test
    void modeChangeIsSavedOnlyWhenTheServiceAnswersOk() throws Exception {
        Leituras.limpar("RS232");
        tela = abrir();
        String[] resposta = { "ERRO" };
        try (ServicoFalso servico = new ServicoFalso(p -> resposta[0]); Dialogos d = new Dialogos()) {
            FrameSelecionaModoComunicacao modo = new FrameSelecionaModoComunicacao("RS232", tela);
            ((AbstractButton) Telas.campo(modo, "chkSNMP")).doClick();
            ((AbstractButton) Telas.campo(modo, "btnSalvar")).doClick();
            assertEquals("RS232", new ParametrosDAO().GetParametro("ModoComunicacaoMonitoramento").getValor());
            assertTrue(d.aguardar("Não foi possível salvar"), d.vistos.toString());

            resposta[0] = "OK";
            modo = new FrameSelecionaModoComunicacao("RS232", tela);
            ((AbstractButton) Telas.campo(modo, "chkSNMP")).doClick();
            ((AbstractButton) Telas.campo(modo, "btnSalvar")).doClick();

            assertEquals(List.of("HabilitarGerenciamentoSNMP", "HabilitarGerenciamentoSNMP"), servico.pedidos);
            assertEquals("SNMP", new ParametrosDAO().GetParametro("ModoComunicacaoMonitoramento").getValor());
            assertTrue(d.aguardar("FrameConfiguracaoAgenteSNMP"), d.vistos.toString());
            assertFalse(((JComponent) Telas.campo(modo, "pnlAguarde")).isVisible());
            assertEquals("SNMP", texto("lblComunicacao"));
        }
    }

    @Test
    void savingTheAgentEnablesGerentes() throws Exception {
        Leituras.limpar("SNMP");
        tela = abrir();
        JMenuItem gerentes = Telas.campo(FrameSupervisao.class, "menuItemTrapsSNMP");
        assertFalse(gerentes.isEnabled());

        FrameConfiguracaoAgenteSNMP agente = new FrameConfiguracaoAgenteSNMP();
        ((JTextField) Telas.campo(agente, "txtIp")).setText("10.0.0.300");
        ((JTextField) Telas.campo(agente, "txtComunidadeLeitura")).setText("public");
        ((JTextField) Telas.campo(agente, "txtComunidadeEscrita")).setText("private");
        try (Dialogos d = new Dialogos()) {
            ((AbstractButton) Telas.campo(agente, "botaoSalvar")).doClick();
            assertTrue(d.aguardar("Informe um IP válido"), d.vistos.toString());
            assertFalse(gerentes.isEnabled());

            ((JTextField) Telas.campo(agente, "txtIp")).setText("10.0.0.30");
            ((AbstractButton) Telas.campo(agente, "botaoSalvar")).doClick();
            assertTrue(d.aguardar("Configurações alteradas com sucesso!"), d.vistos.toString());
        }
        assertTrue(gerentes.isEnabled());
        AgenteSNMP salvo = (AgenteSNMP) new AgenteSnmpDAO().Consultar(AgenteSNMP.class);
        assertEquals("10.0.0.30", salvo.getIp());
        assertEquals(161, salvo.getPorta());
    }
}
