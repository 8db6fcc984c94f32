/*
 * Exercises the parameter screens against the real parameter table. It covers the grid that lists
 * and edits user parameters, the Config.conf screen for the supervision period, and the
 * single-parameter edit window's checks for each type. Each test saves the values it changes and
 * puts them back in finally. It reads the requests recorded by the test service in order with
 * proxima, where a 300 ms wait returning null means nothing was sent.
 */
package rennevia.interfaceusuario.parametros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;
import static rennevia.teste.Leituras.parametro;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Parametros;
import rennevia.interfaceusuario.FrameParametros;
import rennevia.teste.ServicoTeste;

class ParametrosTelaTest {

    private final ParametrosDAO dao = new ParametrosDAO();

    /** Sets the value field (Integer/String) or picks Sim/Não (Boolean), then clicks Salvar. */
    private static void salvar(FrameParametroEdit edit, String texto) throws Exception {
        em(() -> {
            // Boolean parameters are set through the Sim or Não radio button. "Não" selects rbNao,
            // and the last test expects it stored as "Nao".
            if (texto.equals("Sim") || texto.equals("Não")) {
                ((JRadioButton) campo(edit, texto.equals("Sim") ? "rbSim" : "rbNao")).setSelected(true);
            } else {
                ((JTextField) campo(edit, "txtValor")).setText(texto);
            }
            return null;
        });
        clicar(edit.getContentPane(), "Salvar");
    }

    @Test
    void gradeListaSoParametrosDoUsuarioEAPortaDeTrapAvisaOServico() throws Exception {
        // The expected list holds each parameter of type 'U' in the order the DAO returns them.
        // The grid must show exactly these, in the same order.
        List<String> usuario = new ArrayList<>();
        for (Parametros p : dao.GetParametrosAplicacao()) {
            if (p.getTipoParametro() == 'U') {
                usuario.add(p.getMetadado());
            }
        }
        String portaTrap = parametro("PortaReceptorTrap");
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            JPanel painel = em(GridParametros::GetPanelGrid);
            JTable tabela = achar(painel, JTable.class);
            List<String> listados = new ArrayList<>();
            int linhaTrap = -1;
            // Column 1 of the model holds the parameter name and column 3 its value. The row of
            // PortaReceptorTrap is remembered for the edit below.
            for (int i = 0; i < tabela.getRowCount(); i++) {
                listados.add((String) tabela.getModel().getValueAt(i, 1));
                if ("PortaReceptorTrap".equals(tabela.getModel().getValueAt(i, 1))) {
                    linhaTrap = i;
                }
            }
            assertEquals(usuario, listados);

            // Copies linhaTrap into a variable that is never reassigned, so the lambdas below may
            // capture it.
            int linha = linhaTrap;
            em(() -> {
                tabela.setRowSelectionInterval(linha, linha);
                return null;
            });
            clicar(painel, "Editar");
            FrameParametroEdit edit = esperar(FrameParametroEdit.class);
            salvar(edit, "1620");

            // Saving the trap port sends two requests in this order: the general update, then the
            // notice that the trap receiving port changed.
            assertEquals("AtualizarParametro", servico.proxima());
            assertEquals("PortaRecepcaoTrapAlterada", servico.proxima());
            assertEquals("1620", parametro("PortaReceptorTrap"));
            // The grid row is refreshed in place, so its value cell now reads the new port.
            assertEquals("1620", em(() -> tabela.getModel().getValueAt(linha, 3)));
        } finally {
            parametro("PortaReceptorTrap", portaTrap);
        }
    }

    @Test
    void telaDoArquivoDeConfiguracaoMostraEGravaOPeriodo() throws Exception {
        // Config.conf is read from the working directory. The test writes it fresh and deletes it
        // afterwards.
        Path arquivo = Path.of("Config.conf");
        // a period that the screen does not offer
        Files.writeString(arquivo, "periodoSupervisao=10000\n");
        try {
            FrameParametros tela = abrir(FrameParametros::new);
            JComboBox<?> periodo = campo(tela, "jComboBoxTempoGerenciamento");
            // A stored period of 10000, which the combo box does not offer, is shown as "30
            // segundos". Picking "20 segundos" is written back as 20000, so the file holds the
            // period in milliseconds.
            assertEquals("30 segundos", periodo.getSelectedItem());
            clicar(tela.getContentPane(), "Editar");
            em(() -> {
                periodo.setSelectedItem("20 segundos");
                return null;
            });
            clicar(tela.getContentPane(), "Aplicar");
            assertTrue(ok().startsWith("Configurações salvas com sucesso."));
            assertTrue(Files.readString(arquivo).contains("periodoSupervisao=20000"));
        } finally {
            Files.deleteIfExists(arquivo);
        }
    }

    @Test
    void inteiroVazioOuZeroERecusadoTextoEBooleanoSaoGravados() throws Exception {
        String periodo = parametro("PeriodoGerenciamento");
        String versao = parametro("Versao");
        String desligar = parametro("AtivarDesligar");
        try (ServicoTeste servico = new ServicoTeste("OK")) {
            FrameParametroEdit inteiro = abrir(() -> new FrameParametroEdit("PeriodoGerenciamento"));
            // An empty value and zero are both refused for an integer parameter: the message
            // appears, the window stays open and no request arrives within 300 ms.
            for (String recusado : new String[] {"", "0"}) {
                salvar(inteiro, recusado);
                assertEquals("Preencha o valor do parâmetro.", ok());
                assertTrue(inteiro.isShowing());
                assertNull(servico.proxima(300));
            }
            // After both refusals the stored value is still the original.
            assertEquals(periodo, parametro("PeriodoGerenciamento"));
            salvar(inteiro, "7");
            assertEquals("AtualizarParametro", servico.proxima());
            assertEquals("7", parametro("PeriodoGerenciamento"));
            // An accepted save closes the edit window.
            assertFalse(em(inteiro::isShowing));

            // A text parameter is stored as typed, spaces included.
            salvar(abrir(() -> new FrameParametroEdit("Versao")), "2.0 teste");
            assertEquals("AtualizarParametro", servico.proxima());
            assertEquals("2.0 teste", parametro("Versao"));

            salvar(abrir(() -> new FrameParametroEdit("AtivarDesligar")), "Não");
            assertEquals("AtualizarParametro", servico.proxima());
            assertEquals("Nao", parametro("AtivarDesligar"));
            salvar(abrir(() -> new FrameParametroEdit("AtivarDesligar")), "Sim");
            assertEquals("AtualizarParametro", servico.proxima());
            assertEquals("Sim", parametro("AtivarDesligar"));
        } finally {
            parametro("PeriodoGerenciamento", periodo);
            parametro("Versao", versao);
            parametro("AtivarDesligar", desligar);
        }
    }
}
