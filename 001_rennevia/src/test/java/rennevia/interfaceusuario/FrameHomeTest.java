package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

class FrameHomeTest {

    @Test
    void joinedItemsOpenTheirScreens() throws Exception {
        Leituras.limpar("SNMP");
        int id = Leituras.equipamento("HOME", "DWTT", 1);
        Leituras.leitura(id, "220", "10", "220", "10", "50", 30, 25f);
        FrameHome home = new FrameHome();
        String[][] itens = { { "jmItemSupsDown", "FrameSupsDownClients" }, { "jmItemHistAlarmes", "FrameAlarmes" },
                { "jmItemHistEventos", "FrameEventos" }, { "jmItemHistFaltas", "FrameFaltas" },
                { "jmItemHistGrandezas", "FrameHistoricoGrandezas" }, { "cbMenuItemSNMP", "FrameConfiguracaoAgenteSNMP" },
                { "cbMenuItemSerial", "FrameSerial" } };
        try (Dialogos d = new Dialogos()) {
            for (String[] item : itens) {
                ((AbstractButton) Telas.campo(home, item[0])).doClick();
                assertTrue(d.aguardar(item[1] + ":"), item[0] + " -> " + d.vistos);
            }
        } finally {
            home.dispose();
        }
    }
}
