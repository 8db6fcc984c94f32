package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import rennevia.dominio.Equipamento;
import rennevia.singleton.Gerenciado;

class FramePrincipalTest {

    @Test
    void voltModelGetsItsPanelAndDesligamentoOpensShutdown() throws Exception {
        Leituras.limpar("RS232");
        int id = Leituras.equipamento("VOLT 1", "VOLT", 1);
        Leituras.leitura(id, "220", "10", "220", "10", "50", 30, 25f);
        Gerenciado.setEquipamentoGerenciado(new Equipamento());
        FramePrincipal tela = FramePrincipal.getInstance();
        try (Dialogos d = new Dialogos()) {
            Telas.chamar(tela, "obterGrandezasEquipamento");
            assertTrue(Telas.campo(tela, "painelStatus") instanceof PanelStatusVolt);

            ((JMenuItem) Telas.campo(tela, "menuItemShutdown")).doClick();
            assertTrue(d.aguardar("FrameShutdown:"), d.vistos.toString());
        } finally {
            Telas.fechar(tela);
        }
    }
}
