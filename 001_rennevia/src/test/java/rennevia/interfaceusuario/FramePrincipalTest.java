/*
 * Drives the FramePrincipal singleton by calling its private refresh, obterGrandezasEquipamento,
 * through Privado on the event thread, then reads its fields. The first test checks that a VOLT
 * model gets PanelStatusVolt and that the shutdown item opens FrameShutdown. The second test
 * checks that an active "Falha de comunicação" alarm makes the input voltage show 0 on every
 * refresh, and that the reading comes back once the alarm is gone. Each test closes the frame in a
 * finally block.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import rennevia.dao.Conexao;
import rennevia.dominio.Equipamento;
import rennevia.singleton.Gerenciado;
import rennevia.teste.Leituras;
import rennevia.teste.Privado;

class FramePrincipalTest {

    @Test
    void modeloVoltGanhaSeuPainelEDesligamentoAbreShutdown() throws Exception {
        Leituras.limpar("RS232");
        Leituras.equipamentoComLeitura("VOLT 1", "VOLT");
        // Set before getInstance so that the frame starts with a managed equipment.
        Gerenciado.setEquipamentoGerenciado(new Equipamento());
        FramePrincipal tela = em(FramePrincipal::getInstance);
        try {
            em(() -> {
                Privado.chamar(tela, "obterGrandezasEquipamento");
                return null;
            });
            // The panel class is chosen by the equipment model; the VOLT model gets the volt
            // panel.
            assertTrue(campo(tela, "painelStatus") instanceof PanelStatusVolt);

            JMenuItem desligamento = campo(tela, "menuItemShutdown");
            depois(desligamento::doClick);
            FrameShutdown shutdown = esperar(FrameShutdown.class);
            em(() -> {
                shutdown.dispose();
                return null;
            });
        } finally {
            em(() -> {
                Privado.fechar(tela);
                return null;
            });
        }
    }

    @Test
    void falhaDeComunicacaoMantemPainelDeFalhaAteOAlarmeSair() throws Exception {
        Leituras.limpar("RS232");
        Leituras.equipamentoComLeitura("FALHA 1", "DWTT");
        Gerenciado.setEquipamentoGerenciado(new Equipamento());
        FramePrincipal tela = em(FramePrincipal::getInstance);
        try {
            String comLeitura = tensaoEntradaAposAtualizar(tela);
            // The text read is passed as the failure message, so a wrong value is shown when the
            // assertion fails.
            assertTrue(comLeitura.startsWith("220"), comLeitura);
            // The alarm is inserted for the equipment that the refresh has made the managed one.
            Leituras.alarme(Gerenciado.getIdEquipamento(), "Falha de comunicação");
            // Two refreshes, so that the zero display is shown to last while the alarm stays, and
            // not only on the first refresh after it.
            for (int atualizacao = 0; atualizacao < 2; atualizacao++) {
                assertTrue(tensaoEntradaAposAtualizar(tela).startsWith("0"));
            }
            Conexao.executar("DELETE FROM ALARMEATIVO");
            // Once every active alarm is deleted, the next refresh must show exactly the text
            // shown before the alarm.
            assertEquals(comLeitura, tensaoEntradaAposAtualizar(tela));
        } finally {
            em(() -> {
                Privado.fechar(tela);
                return null;
            });
        }
    }

    private static String tensaoEntradaAposAtualizar(FramePrincipal tela) throws Exception {
        // Refreshes and reads the label in one event-thread call, so the text comes from that very
        // refresh.
        return em(() -> {
            Privado.chamar(tela, "obterGrandezasEquipamento");
            return texto(campo(tela, "painelStatus"), "lblTensaoEntrada");
        });
    }
}
