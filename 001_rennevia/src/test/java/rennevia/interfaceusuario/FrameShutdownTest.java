/*
 * Exercises the shutdown settings windows through their Editar and Salvar buttons, with a test
 * service that answers "OK" and records each request it receives. Fields are set through small
 * helpers that run on the event thread via em. After each Salvar, the test reads the shown message
 * with ok, the request name with servico.proxima and the stored Shutdown row through ShutdownDAO.
 * The tests cover which request each communication mode sends, how empty or out-of-range numbers
 * are stored or refused, and which fields become required once an event is ticked.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import java.awt.Window;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rennevia.dao.ShutdownDAO;
import rennevia.dominio.Shutdown;
import rennevia.teste.ServicoTeste;

class FrameShutdownTest {

    /**
     * Ticks or unticks an event and picks its parameter in one event-thread step; the lambda
     * returns null only because em expects a result.
     */
    private static void marcar(Window tela, String caixa, boolean marcada, String combo, int indice) throws Exception {
        em(() -> {
            ((JCheckBox) campo(tela, caixa)).setSelected(marcada);
            ((JComboBox<?>) campo(tela, combo)).setSelectedIndex(indice);
            return null;
        });
    }

    private static void texto(Window tela, String nome, String valor) throws Exception {
        em(() -> {
            ((JTextField) campo(tela, nome)).setText(valor);
            return null;
        });
    }

    /** Unticks both events and the script. */
    private static void semEventos(Window tela) throws Exception {
        em(() -> {
            for (String caixa : new String[] {"cbAutonomia", "cbTempoFalta", "cbExecutarScript"}) {
                ((JCheckBox) campo(tela, caixa)).setSelected(false);
            }
            return null;
        });
    }

    @Test
    void salvarGravaEAvisaOServicoConformeOModo() throws Exception {
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            FrameShutdown snmp = abrir(() -> new FrameShutdown("SNMP"));
            clicar(snmp.getContentPane(), "Editar");
            // Index 3 is stored as 900 and shown again as "15 minutos", as the checks below show.
            marcar(snmp, "cbAutonomia", true, "cbboxAutonomia", 3);
            marcar(snmp, "cbTempoFalta", false, "cbboxTempoFalta", 0);
            texto(snmp, "txtMinutosParaShutdown", "2");
            texto(snmp, "txtPortaSupsdown", "5051");
            clicar(snmp.getContentPane(), "Salvar");
            assertEquals("Configurações salvas com sucesso.", ok());
            // A window opened in SNMP mode reports the change with AtualizarShutDownSNMP.
            assertEquals("AtualizarShutDownSNMP", servico.proxima());

            Shutdown gravado = new ShutdownDAO().Consultar(Shutdown.class);
            // The ticked autonomy event is stored as 'S'.
            assertEquals('S', gravado.getPorAutonomia());
            assertEquals(900, gravado.getTempoAutonomia());
            assertEquals(2, gravado.getTempoParaShutdown());
            assertEquals(5051, gravado.getPortaSupsdown());

            // Opens again on the stored settings; in RS-232 mode the save asks AtualizarShutDown.
            FrameShutdown rs232 = abrir(() -> new FrameShutdown("RS232"));
            assertTrue(((JCheckBox) campo(rs232, "cbAutonomia")).isSelected());
            assertEquals("15 minutos", ((JComboBox<?>) campo(rs232, "cbboxAutonomia")).getSelectedItem());
            clicar(rs232.getContentPane(), "Editar");
            // Saving the reloaded values untouched still sends a request, here the RS-232 one.
            clicar(rs232.getContentPane(), "Salvar");
            assertEquals("Configurações salvas com sucesso.", ok());
            assertEquals("AtualizarShutDown", servico.proxima());
        }
    }

    @Test
    void semEventosOsMinutosVaziosSaoGravadosComoZeroNasDuasTelas() throws Exception {
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            FrameShutdown tela = abrir(() -> new FrameShutdown("RS232"));
            clicar(tela.getContentPane(), "Editar");
            semEventos(tela);
            texto(tela, "txtMinutosParaShutdown", "");
            texto(tela, "txtPortaSupsdown", "");
            // An empty port is refused even with no event ticked, so this first Salvar stores
            // nothing and only shows the message.
            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Informe a porta do servidor SupsDown.", ok());
            texto(tela, "txtPortaSupsdown", "5052");
            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Configurações salvas com sucesso.", ok());
            assertEquals("AtualizarShutDown", servico.proxima());
            // The empty minutes field was stored as 0 instead of blocking the save.
            assertEquals(0, new ShutdownDAO().Consultar(Shutdown.class).getTempoParaShutdown());

            // The older screen: a delay past the int range is refused, empty fields store 0.
            FrameShutdownOld antiga = abrir(FrameShutdownOld::new);
            clicar(antiga.getContentPane(), "Editar");
            semEventos(antiga);
            texto(antiga, "txtTempoDesligEquipamento", "");
            // 99999999999 exceeds the int maximum 2147483647, so the old window refuses it with
            // the same message it gives for a missing delay.
            texto(antiga, "txtMinutosParaShutdown", "99999999999");
            clicar(antiga.getContentPane(), "Salvar");
            assertEquals("Informe o tempo (minutos) para \no Shutdown da máquina.", ok());
            texto(antiga, "txtMinutosParaShutdown", "");
            clicar(antiga.getContentPane(), "Salvar");
            assertEquals("Configurações salvas com sucesso.", ok());
            assertEquals("AtualizarShutDown", servico.proxima());
            // The empty equipment-off delay is stored as 0.
            assertEquals(0, new ShutdownDAO().Consultar(Shutdown.class).getTempoDesligamentoEquipamento());
        }
    }

    @Test
    void camposObrigatoriosDosEventosMarcados() throws Exception {
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            FrameShutdown tela = abrir(() -> new FrameShutdown("RS232"));
            clicar(tela.getContentPane(), "Editar");
            marcar(tela, "cbAutonomia", false, "cbboxAutonomia", 0);
            // Tempo de Falta ticked with its combo at index 0 counts as no parameter chosen.
            marcar(tela, "cbTempoFalta", true, "cbboxTempoFalta", 0);
            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Informe o parâmetro (tempo) do \nevento Tempo de Falta.", ok());

            marcar(tela, "cbTempoFalta", true, "cbboxTempoFalta", 1);
            // With the event parameter set, a delay of 0 minutes is refused as if missing.
            texto(tela, "txtMinutosParaShutdown", "0");
            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Informe o tempo (minutos) para \no Shutdown da máquina.", ok());

            texto(tela, "txtMinutosParaShutdown", "3");
            // Ticking the script with an empty path makes the path the next required field.
            texto(tela, "txtCaminho", "");
            em(() -> {
                ((JCheckBox) campo(tela, "cbExecutarScript")).setSelected(true);
                return null;
            });
            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Informe o caminho do aplicativo/script", ok());

            // A refused Salvar leaves the window open and sends nothing: no request reaches the
            // service within the 300 wait given to proxima. The window must then be disposed here.
            assertTrue(tela.isShowing());
            assertNull(servico.proxima(300));
            em(() -> {
                tela.dispose();
                return null;
            });
        }
    }
}
