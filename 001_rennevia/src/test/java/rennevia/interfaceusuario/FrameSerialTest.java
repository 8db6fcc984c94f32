/*
 * Drives the serial settings window against a test service that answers "OK". The port list shown
 * must match what Rs232 reports. An edit that picks 1.5 stop bits is then saved, and the service
 * must receive RecarregarConfiguracoesComSerial. Both the stored Serial row and a newly built
 * window must reflect that choice.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static rennevia.teste.Janelas.*;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import purejavacomm.SerialPort;
import rennevia.dao.SerialDAO;
import rennevia.dominio.Serial;
import rennevia.singleton.Rs232;
import rennevia.teste.ServicoTeste;

class FrameSerialTest {

    @Test
    void listaAsPortasEGravaBitsDeParada15EAvisaOServico() throws Exception {
        String[] portas = Rs232.ObterPortas();
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            FrameSerial tela = abrir(FrameSerial::new);
            JComboBox<?> comboPorta = campo(tela, "jComboBoxPorta");
            String[] listadas = new String[comboPorta.getItemCount()];
            for (int i = 0; i < listadas.length; i++) {
                listadas[i] = (String) comboPorta.getItemAt(i);
            }
            assertArrayEquals(portas, listadas);
            // The list comparison already holds on a machine with no ports; only the save path
            // needs a port, so there it is skipped rather than failed.
            assumeTrue(portas.length > 0, "esta máquina não tem porta serial");

            clicar(tela.getContentPane(), "Editar");
            em(() -> {
                ((JComboBox<?>) campo(tela, "jComboBoxParada")).setSelectedItem("1.5");
                return null;
            });
            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Configurações da serial salvas.", ok());
            assertEquals("RecarregarConfiguracoesComSerial", servico.proxima());

            Serial gravada = new SerialDAO().Consultar(Serial.class);
            assertEquals(SerialPort.STOPBITS_1_5, gravada.getBitsParada());
            // The stored port is the one the combo had selected when Salvar was clicked.
            assertEquals(portas[comboPorta.getSelectedIndex()], gravada.getPorta());
            // A second window built on the event thread loads from storage, so its "1.5" proves
            // the value makes the round trip.
            FrameSerial denovo = em(FrameSerial::new);
            assertEquals("1.5", ((JComboBox<?>) campo(denovo, "jComboBoxParada")).getSelectedItem());
        }
    }
}
