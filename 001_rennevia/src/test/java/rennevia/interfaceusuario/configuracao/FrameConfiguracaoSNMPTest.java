package rennevia.interfaceusuario.configuracao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import rennevia.dao.GerenteSnmpDAO;
import rennevia.dominio.GerenteSNMP;
import rennevia.interfaceusuario.Dialogos;
import rennevia.interfaceusuario.Leituras;

class FrameConfiguracaoSNMPTest {

    private static <T extends Component> T achar(Container c, Class<T> tipo, String texto) {
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho) && (texto == null || texto.equals(((AbstractButton) filho).getText()))) {
                return tipo.cast(filho);
            }
            if (filho instanceof Container) {
                T achado = achar((Container) filho, tipo, texto);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    @Test
    void managersAreAddedListedAndRemoved() throws Exception {
        Leituras.limpar("SNMP");
        FrameConfiguracaoSNMP tela = new FrameConfiguracaoSNMP();
        JTable tabela = achar(tela.getContentPane(), JTable.class, null);
        try (Dialogos d = new Dialogos(campos -> {
            if (!campos.isEmpty()) {
                campos.get(0).setText("192.168.0.50");
                campos.get(2).setText("traps");
            }
        })) {
            // Clicked on the event thread, as a user would: the grid reloads there.
            SwingUtilities.invokeAndWait(achar(tela.getContentPane(), AbstractButton.class, "Adicionar")::doClick);
            List<GerenteSNMP> gerentes = new GerenteSnmpDAO().ConsultarTodos();
            assertEquals(1, gerentes.size(), d.vistos.toString());
            assertEquals("192.168.0.50", gerentes.get(0).getIp());
            assertEquals(162, gerentes.get(0).getPorta());
            assertEquals(1, tabela.getRowCount());
            assertEquals("traps", tabela.getValueAt(0, tabela.convertColumnIndexToView(3)));

            tabela.setRowSelectionInterval(0, 0);
            SwingUtilities.invokeAndWait(achar(tela.getContentPane(), AbstractButton.class, "Remover")::doClick);
            assertTrue(d.aguardar("Deseja realmente excluir"), d.vistos.toString());
            assertTrue(new GerenteSnmpDAO().ConsultarTodos().isEmpty());
            assertEquals(0, tabela.getRowCount());
        } finally {
            tela.dispose();
        }
    }
}
