/*
 * Drives the SNMP manager screen end to end: a manager typed into the add dialog must reach both
 * the database and the screen's table, and removing the selected row must empty both. The screen
 * is only constructed on the event thread and never shown, so the test works through its content
 * pane and the dialogs it opens.
 */
package rennevia.interfaceusuario.configuracao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rennevia.dao.GerenteSnmpDAO;
import rennevia.dominio.GerenteSNMP;
import rennevia.teste.Leituras;

class FrameConfiguracaoSNMPTest {

    @Test
    void gerentesSaoIncluidosListadosERemovidos() throws Exception {
        // Empties the manager table and the other tables Leituras clears, so the single row
        // checked below can only be the one this test adds.
        Leituras.limpar("SNMP");
        FrameConfiguracaoSNMP tela = em(FrameConfiguracaoSNMP::new);
        JTable tabela = achar(tela.getContentPane(), JTable.class);
        try {
            clicar(tela.getContentPane(), "Adicionar");
            List<JTextField> campos = todos(esperar(JDialog.class), JTextField.class);
            em(() -> {
                // Only the first and third fields are filled. The second is left as the dialog
                // built it, and the stored port is then expected to be 162.
                campos.get(0).setText("192.168.0.50");
                campos.get(2).setText("traps");
                return null;
            });
            responder(JOptionPane.OK_OPTION);
            // Queues an empty task and waits for it, so the save started by the OK answer has
            // finished on the event thread before the database is read.
            em(() -> null);
            List<GerenteSNMP> gerentes = new GerenteSnmpDAO().ConsultarTodos();
            assertEquals(1, gerentes.size());
            assertEquals("192.168.0.50", gerentes.get(0).getIp());
            assertEquals(162, gerentes.get(0).getPorta());
            assertEquals(1, tabela.getRowCount());
            assertEquals("traps", tabela.getModel().getValueAt(0, 3));

            em(() -> {
                tabela.setRowSelectionInterval(0, 0);
                return null;
            });
            clicar(tela.getContentPane(), "Remover");
            assertEquals("Deseja realmente excluir o registro selecionado?", responder("Sim"));
            assertEquals("Registro excluído com sucesso!", ok());
            em(() -> null);
            // The removal is confirmed with "Sim" and its success box is closed before the table
            // and the database are both expected to be empty.
            assertTrue(new GerenteSnmpDAO().ConsultarTodos().isEmpty());
            assertEquals(0, tabela.getRowCount());
        } finally {
            em(() -> {
                tela.dispose();
                return null;
            });
        }
    }
}
