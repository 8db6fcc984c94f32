/*
 * Opens the report, log, chart, detail, help and e-mail screens over rows that each test writes
 * with Conexao, LogApp or the Leituras helpers, and checks what the screens list or store. History
 * screens read the equipment that gerenciado makes the managed one. Tables are read as text rows
 * through linhas. Dialogs raised by a button are answered through futures set up before the click,
 * and resposta waits for their text. Dates are parsed and expected in the single dd/MM/yyyy
 * HH:mm:ss format F.
 */
package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.*;
import static rennevia.teste.Janelas.*;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jfree.chart.ChartPanel;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.junit.jupiter.api.Test;

import rennevia.dao.AlarmeDAO;
import rennevia.dao.Conexao;
import rennevia.dao.LogAplicacaoDAO;
import rennevia.dominio.Alarme;
import rennevia.dominio.Equipamento;
import rennevia.interfaceusuario.email.FrameEmailAlarme;
import rennevia.interfaceusuario.email.FrameEmailEdit;
import rennevia.interfaceusuario.email.GridEmail;
import rennevia.interfaceusuario.grafico.FrameHistoricoGrandezas;
import rennevia.interfaceusuario.log.FrameLogApp;
import rennevia.interfaceusuario.log.FrameLogEmails;
import rennevia.interfaceusuario.relatorio.FrameAlarmes;
import rennevia.interfaceusuario.relatorio.FrameEventos;
import rennevia.interfaceusuario.relatorio.FrameFaltas;
import rennevia.singleton.Gerenciado;
import rennevia.singleton.LogApp;
import rennevia.teste.Janelas;
import rennevia.teste.Leituras;

/** The screens that read and write the database, on rows each test inserts. */
class TelasDadosTest {

    /**
     * Parses the dates inserted and matches the format the screens list them in.
     */
    static final SimpleDateFormat F = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /** A new three-phase equipment, made the managed one. */
    static Equipamento gerenciado() throws Exception {
        // Making a fresh equipment the managed one points the history, chart and detail screens at
        // this test's rows only.
        Equipamento e = Leituras.equipamentoInativo("UPS tela", "DWTT", 3);
        Gerenciado.setEquipamentoGerenciado(e);
        return e;
    }

    static void leitura(int id, String data, String tensao, String corrente, String bateria) throws Exception {
        // The output voltage repeats the input string; the phase fields are ';'-separated as in
        // the three-phase readings.
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, TENSAOENTRADA, CORRENTEENTRADA, "
                + "TENSAOSAIDA, TENSAOBATERIA) VALUES (?, ?, ?, ?, ?, ?)", id, F.parse(data), tensao, corrente, tensao, bateria);
    }

    static String resposta(CompletableFuture<String> f) throws Exception {
        // Bounds each wait for a dialog to ten seconds, so a dialog that never opens fails the
        // test instead of hanging it.
        return f.get(10, TimeUnit.SECONDS);
    }

    @Test
    void telasDeLogListamAsLinhasInseridas() throws Exception {
        // The nanoTime suffix makes these rows unique, so rows left by earlier runs cannot satisfy
        // the checks.
        String marca = "Tela-" + System.nanoTime();
        LogApp.Gravar("Linha de log da tela " + marca);
        // Alarm id 13 is listed as "Falta de energia", as the check below expects.
        Conexao.executar("INSERT INTO LOGEMAILENVIADO (DATAENVIO, IDALARME, TIPONOTIFICACAO) VALUES (?, 13, ?)",
                F.parse("01/02/2024 10:00:00"), marca);
        assertTrue(linhas(em(FrameLogApp::new)).stream().anyMatch(l -> l.endsWith("Linha de log da tela " + marca)));
        // The e-mail log shows alarm 13's description and the marker in the notification type
        // column.
        assertTrue(linhas(em(FrameLogEmails::new)).stream().anyMatch(l -> l.endsWith("| 01/02/2024 10:00:00 | Falta de energia | " + marca)));
    }

    @Test
    void telasDeHistoricoListamAsLinhasDoEquipamentoGerenciado() throws Exception {
        int id = gerenciado().getIdEquipamento();
        Conexao.executar("INSERT INTO HISTORICOALARME (IDEQUIPAMENTO, IDALARME, DETECTADO, REMOVIDO) VALUES (?, 13, ?, ?)",
                id, F.parse("01/02/2024 10:00:00"), F.parse("01/02/2024 10:30:00"));
        Conexao.executar("INSERT INTO HISTORICOEVENTOS (IDEQUIPAMENTO, DESCRICAO, DATAEVENTO, DATACOLETA, TIPO) "
                + "VALUES (?, 'Teste de baterias', ?, ?, 'Evento')", id, F.parse("01/02/2024 11:00:00"), F.parse("01/02/2024 11:01:00"));
        int falta = Conexao.inserir("INSERT INTO HISTORICOFALTAS (IDEQUIPAMENTO, DATAFALTA, DURACAO, DATACOLETA) VALUES (?, ?, '00:30:00', ?)",
                id, F.parse("01/02/2024 10:00:00"), F.parse("01/02/2024 10:31:00"));

        // Each screen holds only this equipment's one row, so row 0 is that row. The Faltas row
        // starts with the generated id that inserir returned.
        assertTrue(linhas(em(FrameAlarmes::new)).get(0).endsWith("| Falta de energia | 01/02/2024 10:00:00 | 01/02/2024 10:30:00"));
        assertTrue(linhas(em(FrameEventos::new)).get(0).endsWith("| Teste de baterias | 01/02/2024 11:00:00 | 01/02/2024 11:01:00 | Evento"));
        assertEquals(List.of(falta + " | 01/02/2024 10:00:00 | 00:30:00 | 01/02/2024 10:31:00"), linhas(em(FrameFaltas::new)));
    }

    @Test
    void grandezasTracaAsFasesEscolhidasNosDiasEscolhidos() throws Exception {
        int id = gerenciado().getIdEquipamento();
        // Raw current "152" plots as 15.2 and battery "2760" as 276.0, as the checks below show.
        leitura(id, "05/02/2024 10:00:00", "220;221;222", "152;148;150", "2760");
        leitura(id, "06/02/2024 18:00:00", "225;226;227", "160;150;150", "2700");
        // the same collection time twice
        leitura(id, "06/02/2024 18:00:00", "225;226;227", "160;150;150", "2700");
        // Midnight after the final date falls outside the range and does not appear.
        leitura(id, "07/02/2024 00:00:00", "230;230;230", "1;1;1", "1");
        FrameHistoricoGrandezas tela = em(FrameHistoricoGrandezas::new);
        // no battery current stored, and a temperature at each reading
        for (String cb : List.of("cbTensaoEntrada", "cbTensaoEntradaS", "cbTensaoEntradaT", "cbCorrenteEntrada", "cbTensaoBateria",
                "cbCorrenteCargaBateria", "cbTemperaturaInterna")) {
            Janelas.<AbstractButton>campo(tela, cb).setSelected(true);
        }
        // Each date picker panel holds a text field; the first one takes the typed date.
        todos(Janelas.<JPanel>campo(tela, "cbDataInicio"), JTextField.class).get(0).setText("05/02/2024");
        todos(Janelas.<JPanel>campo(tela, "cbDataFinal"), JTextField.class).get(0).setText("06/02/2024");
        botao(tela.getContentPane(), "Aplicar").doClick();

        // The first ChartPanel's plot dataset holds one series per ticked box, keyed by its short
        // label.
        TimeSeriesCollection dados = (TimeSeriesCollection) todos(tela.getContentPane(), ChartPanel.class).get(0)
                .getChart().getXYPlot().getDataset();
        // The series follow the order of the boxes ticked above, Ic and Ti included.
        assertEquals(List.of("Vi(R)", "Vi(S)", "Vi(T)", "Ii(R)", "Vb", "Ic", "Ti"), ((List<?>) dados.getSeries()).stream()
                .map(s -> ((TimeSeries) s).getKey()).toList());
        // two readings: the first value, the step one second before the second reading, the second
        assertEquals(List.of(221.0, 221.0, 226.0), valores(dados.getSeries("Vi(S)")));
        assertEquals(List.of(15.2, 15.2, 16.0), valores(dados.getSeries("Ii(R)")));
        assertEquals(List.of(276.0, 276.0, 270.0), valores(dados.getSeries("Vb")));

        todos(Janelas.<JPanel>campo(tela, "cbDataFinal"), JTextField.class).get(0).setText("04/02/2024");
        // Set up before the click, since doClick does not return while the modal message is open.
        CompletableFuture<String> aviso = responderQuandoAbrir(JOptionPane.OK_OPTION);
        botao(tela.getContentPane(), "Aplicar").doClick();
        assertEquals("A data inicial deve ser anterior à data final", resposta(aviso));

        todos(Janelas.<JPanel>campo(tela, "cbDataFinal"), JTextField.class).get(0).setText("06-02");
        aviso = responderQuandoAbrir(JOptionPane.OK_OPTION);
        botao(tela.getContentPane(), "Aplicar").doClick();
        // A date not in dd/mm/yyyy form is refused with its own message.
        assertEquals("Informe datas válidas (dd/mm/aaaa)", resposta(aviso));
        tela.dispose();
    }

    static List<Double> valores(TimeSeries serie) {
        // Rounds to one decimal so that values such as 15.2 compare exactly despite floating-point
        // residue.
        return ((List<?>) serie.getItems()).stream()
                .map(i -> Math.round(((org.jfree.data.time.TimeSeriesDataItem) i).getValue().doubleValue() * 10) / 10.0).toList();
    }

    @Test
    void detalhesMostraALeituraMaisRecenteDoEquipamentoGerenciado() throws Exception {
        int id = gerenciado().getIdEquipamento();
        leitura(id, "05/02/2024 10:00:00", "220;221;222", "152;148;150", "2760");
        leitura(id, "05/02/2024 10:05:00", "225;226;227", "160;150;151", "2700");
        FrameSupervisaoDetalhada tela = em(FrameSupervisaoDetalhada::new);
        List<String> textos = todos(tela.getContentPane(), JLabel.class).stream().map(JLabel::getText).toList();
        // Only the 10:05 reading appears: its voltages, currents 160 and 151 as 16.0 and 15.1 A,
        // and battery 2700 as 270.0 V.
        assertTrue(textos.containsAll(List.of("225 V", "226 V", "227 V", "16.0 A", "15.1 A", "270.0 V")), textos.toString());
        tela.dispose();
        // closing stops the refresh timer
        assertThrows(IllegalStateException.class, () -> Janelas.<java.util.Timer>campo(tela, "timer").schedule(new java.util.TimerTask() {
            public void run() {
            }
        }, 0));
    }

    @Test
    void descricaoDeAlarmesListaOCatalogoComSuaAjuda() throws Exception {
        List<String> textos = todos(em(FrameAjudaDescricaoAlarmes::new).getContentPane(), JLabel.class).stream()
                .map(JLabel::getText).toList();
        for (Alarme a : new AlarmeDAO().ConsultarTodos(Alarme.class)) {
            // Every alarm in the catalogue must show both its description and its help as HTML
            // labels.
            assertTrue(textos.contains("<html><br>" + a.getDescricao() + "</html>"), a.getDescricao());
            assertTrue(textos.contains("<html>" + a.getAjuda() + "</html>"), a.getDescricao());
        }
    }

    @Test
    void notificacaoDeAlarmesSalvarGravaCadaMarcacao() throws Exception {
        // the opposite of what the user will choose, so that a Salvar that stores nothing fails
        Conexao.executar("UPDATE ALARME SET ENVIAREMAIL = CASE WHEN IDALARME = 13 THEN 'S' ELSE 'N' END");
        FrameEmailAlarme tela = em(FrameEmailAlarme::new);
        botao(tela.getContentPane(), "Editar").doClick();
        botao(tela.getContentPane(), "Todos").doClick();
        JTable tabela = todos(tela.getContentPane(), JTable.class).get(0);
        // the user then unticks "Falta de energia" (id 13)
        for (int i = 0; i < tabela.getModel().getRowCount(); i++) {
            if ("Falta de energia".equals(tabela.getModel().getValueAt(i, 1))) {
                // Column 1 holds the description and column 2 the send flag.
                tabela.getModel().setValueAt(false, i, 2);
            }
        }
        CompletableFuture<String> aviso = responderQuandoAbrir(JOptionPane.OK_OPTION);
        botao(tela.getContentPane(), "Salvar").doClick();
        assertEquals("Notificação de alarmes atualizado com sucesso!", resposta(aviso));

        for (Alarme a : new AlarmeDAO().ConsultarTodos(Alarme.class)) {
            // Only id 13 ends at 'N'; every other alarm changed from 'N' to 'S'.
            assertEquals(a.getIdAlarme() == 13 ? 'N' : 'S', a.getEnviarEmail(), a.getDescricao());
        }
        // among the newest lines: one per changed alarm and the screen's closing line
        assertTrue(new LogAplicacaoDAO().GetTodosOrdenado().stream().limit(tabela.getModel().getRowCount() + 1).anyMatch(
                l -> l.getDescricao().equals("Alteração de alarme Trocar baterias: enviar e-mail: 'N' -> 'S'")));
    }

    @Test
    void gradeDeDestinatariosIncluiEditaERemoveUmaLinha() throws Exception {
        String nome = "Zé " + System.nanoTime();
        // GetGrid builds the panel on the event thread; its buttons are then clicked from the test
        // thread.
        JPanel grid = em(GridEmail::GetGrid);
        // When the edit dialog opens, this fills in name and e-mail and saves; the empty result
        // only marks that it ran.
        CompletableFuture<String> novo = quandoAbrir(FrameEmailEdit.class, d -> {
            List<JTextField> campos = todos(d, JTextField.class);
            campos.get(0).setText(nome);
            campos.get(1).setText("ze@teste.example");
            botao(d, "Salvar").doClick();
            return "";
        });
        botao(grid, "Adicionar").doClick();
        resposta(novo);
        assertTrue(linhas(grid).stream().anyMatch(l -> l.endsWith("| " + nome + " | ze@teste.example")));

        JTable tabela = todos(grid, JTable.class).get(0);
        tabela.clearSelection();
        // With nothing selected, Editar shows a message instead of opening the dialog.
        CompletableFuture<String> nenhum = responderQuandoAbrir(JOptionPane.OK_OPTION);
        botao(grid, "Editar").doClick();
        assertEquals("Nenhum registro selecionado!", resposta(nenhum));

        selecionar(tabela, nome);
        CompletableFuture<String> edicao = quandoAbrir(FrameEmailEdit.class, d -> {
            String antes = todos(d, JTextField.class).get(1).getText();
            todos(d, JTextField.class).get(0).setText(nome + " editado");
            botao(d, "Salvar").doClick();
            // Returns the e-mail shown before editing, which proves the dialog was filled from the
            // selected row.
            return antes;
        });
        botao(grid, "Editar").doClick();
        assertEquals("ze@teste.example", resposta(edicao));
        assertTrue(linhas(grid).stream().anyMatch(l -> l.endsWith("| " + nome + " editado | ze@teste.example")), linhas(grid).toString());

        selecionar(tabela, nome + " editado");
        CompletableFuture<String> confirma = responderQuandoAbrir("Sim");
        // The OK responder starts only after the confirmation is answered, matching the order in
        // which the two dialogs open.
        CompletableFuture<String> excluido = confirma.thenCompose(m -> responderQuandoAbrir(JOptionPane.OK_OPTION));
        botao(grid, "Remover").doClick();
        assertEquals("Deseja realmente excluir o registro selecionado?", resposta(confirma));
        resposta(excluido);
        // Neither the original nor the edited name is left.
        assertTrue(linhas(grid).stream().noneMatch(l -> l.contains(nome)));
    }

    /**
     * Finds the column by its header "Nome"; if several rows match, the last one stays selected.
     */
    static void selecionar(JTable tabela, String nome) {
        for (int i = 0; i < tabela.getRowCount(); i++) {
            if (nome.equals(tabela.getValueAt(i, tabela.getColumnModel().getColumnIndex("Nome")))) {
                tabela.setRowSelectionInterval(i, i);
            }
        }
    }
}
