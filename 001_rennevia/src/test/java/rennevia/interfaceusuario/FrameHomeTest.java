/*
 * Opens FrameHome on the Swing event thread and clicks each of its menu items in turn. For each
 * click it waits for the window of the expected class and disposes of that window before the next
 * click. It then selects the serial item, clears the SNMP item, and checks that the shutdown item
 * opens FrameShutdown in the RS232 mode. All of the frame work goes through the Janelas helpers.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static rennevia.teste.Janelas.*;

import java.awt.Window;
import java.util.Map;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import rennevia.interfaceusuario.configuracao.FrameConfiguracaoAgenteSNMP;
import rennevia.interfaceusuario.grafico.FrameHistoricoGrandezas;
import rennevia.interfaceusuario.relatorio.FrameAlarmes;
import rennevia.interfaceusuario.relatorio.FrameEventos;
import rennevia.interfaceusuario.relatorio.FrameFaltas;
import rennevia.supsdown.FrameSupsDownClients;
import rennevia.teste.Leituras;

class FrameHomeTest {

    @Test
    void itensLigadosAbremSuasTelas() throws Exception {
        // Prepares the database through Leituras so that FrameHome starts with one DWTT equipment
        // that has a reading.
        Leituras.limpar("SNMP");
        Leituras.equipamentoComLeitura("HOME", "DWTT");
        FrameHome home = em(FrameHome::new);
        // Maps the name of each menu field to the window class its click must open. Map.of has no
        // fixed order, so each item must work whichever order the clicks come in.
        Map<String, Class<? extends Window>> itens = Map.of("jmItemSupsDown", FrameSupsDownClients.class,
                "jmItemHistAlarmes", FrameAlarmes.class, "jmItemHistEventos", FrameEventos.class,
                "jmItemHistFaltas", FrameFaltas.class, "jmItemHistGrandezas", FrameHistoricoGrandezas.class,
                "cbMenuItemSNMP", FrameConfiguracaoAgenteSNMP.class, "cbMenuItemSerial", FrameSerial.class);
        try {
            for (Map.Entry<String, Class<? extends Window>> item : itens.entrySet()) {
                AbstractButton botao = campo(home, item.getKey());
                depois(botao::doClick);
                Window aberta = esperar(item.getValue());
                em(() -> {
                    aberta.dispose();
                    return null;
                });
            }

            // Desligamento opens in the mode the Comunicação items show.
            em(() -> {
                ((AbstractButton) campo(home, "cbMenuItemSerial")).setSelected(true);
                ((AbstractButton) campo(home, "cbMenuItemSNMP")).setSelected(false);
                return null;
            });
            // The click comes after the selection change has been made on the event thread, so the
            // frame reads the new state.
            depois(((AbstractButton) campo(home, "menuShutdown"))::doClick);
            FrameShutdown shutdown = esperar(FrameShutdown.class);
            String modo = campo(shutdown, "modoComunicacao");
            // "RS232" is the name of TipoComunicacao.RS232.
            assertEquals("RS232", modo);
            em(() -> {
                shutdown.dispose();
                return null;
            });
        } finally {
            // Disposes of the home frame even when an assertion above has failed.
            em(() -> {
                home.dispose();
                return null;
            });
        }
    }
}
