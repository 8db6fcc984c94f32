package rennevia.interfaceusuario;

import static org.junit.jupiter.api.Assertions.*;
import static rennevia.interfaceusuario.Telas.*;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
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

/** The screens that read and write the database, on rows each test inserts. */
class TelasDadosTest {

    static final SimpleDateFormat F = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /** A new three-phase equipment, made the managed one. */
    static Equipamento gerenciado() throws SQLException {
        Equipamento e = new Equipamento();
        e.setIdEquipamento(Conexao.inserir("INSERT INTO EQUIPAMENTO (DESCRICAO, NUMEROFASES, ATIVO) VALUES ('UPS tela', 3, 'N')"));
        e.setNumeroFases(3);
        Gerenciado.setEquipamentoGerenciado(e);
        return e;
    }

    static void leitura(int id, String data, String tensao, String corrente, String bateria) throws Exception {
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, TENSAOENTRADA, CORRENTEENTRADA, "
                + "TENSAOSAIDA, TENSAOBATERIA) VALUES (?, ?, ?, ?, ?, ?)", id, F.parse(data), tensao, corrente, tensao, bateria);
    }

    static <T> T campo(Object tela, String nome) throws Exception {
        Field f = tela.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        @SuppressWarnings("unchecked")
        T valor = (T) f.get(tela);
        return valor;
    }

    static String resposta(CompletableFuture<String> f) throws Exception {
        return f.get(10, TimeUnit.SECONDS);
    }

    @Test
    void logScreensListInsertedRows() throws Exception {
        LogApp.Gravar("Linha de log da tela");
        Conexao.executar("INSERT INTO LOGEMAILENVIADO (DATAENVIO, IDALARME, TIPONOTIFICACAO) VALUES (?, 13, 'Tela-LE')",
                F.parse("01/02/2024 10:00:00"));
        assertTrue(linhas(criar(FrameLogApp::new)).stream().anyMatch(l -> l.endsWith("Linha de log da tela")));
        assertTrue(linhas(criar(FrameLogEmails::new)).stream().anyMatch(l -> l.endsWith("| 01/02/2024 10:00:00 | Falta de energia | Tela-LE")));
    }

    @Test
    void historyScreensListTheManagedEquipmentsRows() throws Exception {
        int id = gerenciado().getIdEquipamento();
        Conexao.executar("INSERT INTO HISTORICOALARME (IDEQUIPAMENTO, IDALARME, DETECTADO, REMOVIDO) VALUES (?, 13, ?, ?)",
                id, F.parse("01/02/2024 10:00:00"), F.parse("01/02/2024 10:30:00"));
        Conexao.executar("INSERT INTO HISTORICOEVENTOS (IDEQUIPAMENTO, DESCRICAO, DATAEVENTO, DATACOLETA, TIPO) "
                + "VALUES (?, 'Teste de baterias', ?, ?, 'Evento')", id, F.parse("01/02/2024 11:00:00"), F.parse("01/02/2024 11:01:00"));
        Conexao.executar("INSERT INTO HISTORICOFALTAS (IDEQUIPAMENTO, DATAFALTA, DURACAO, DATACOLETA) VALUES (?, ?, '00:30:00', ?)",
                id, F.parse("01/02/2024 10:00:00"), F.parse("01/02/2024 10:31:00"));

        assertTrue(linhas(criar(FrameAlarmes::new)).get(0).endsWith("| Falta de energia | 01/02/2024 10:00:00 | 01/02/2024 10:30:00"));
        assertTrue(linhas(criar(FrameEventos::new)).get(0).endsWith("| Teste de baterias | 01/02/2024 11:00:00 | 01/02/2024 11:01:00 | Evento"));
        assertEquals(List.of(id + " | 01/02/2024 10:00:00 | 00:30:00 | 01/02/2024 10:31:00"), linhas(criar(FrameFaltas::new)));
    }

    @Test
    void grandezasPlotsTheChosenPhasesOverTheChosenDays() throws Exception {
        int id = gerenciado().getIdEquipamento();
        leitura(id, "05/02/2024 10:00:00", "220;221;222", "152;148;150", "2760");
        leitura(id, "06/02/2024 18:00:00", "225;226;227", "160;150;150", "2700");
        leitura(id, "07/02/2024 00:00:00", "230;230;230", "1;1;1", "1");
        FrameHistoricoGrandezas tela = criar(FrameHistoricoGrandezas::new);
        for (String cb : List.of("cbTensaoEntrada", "cbTensaoEntradaS", "cbTensaoEntradaT", "cbCorrenteEntrada", "cbTensaoBateria")) {
            TelasDadosTest.<AbstractButton>campo(tela, cb).setSelected(true);
        }
        todos(TelasDadosTest.<JPanel>campo(tela, "cbDataInicio"), JTextField.class).get(0).setText("05/02/2024");
        todos(TelasDadosTest.<JPanel>campo(tela, "cbDataFinal"), JTextField.class).get(0).setText("06/02/2024");
        botao(tela.getContentPane(), "Aplicar").doClick();

        TimeSeriesCollection dados = (TimeSeriesCollection) todos(tela.getContentPane(), ChartPanel.class).get(0)
                .getChart().getXYPlot().getDataset();
        assertEquals(List.of("Vi(R)", "Vi(S)", "Vi(T)", "Ii(R)", "Vb"), ((List<?>) dados.getSeries()).stream()
                .map(s -> ((TimeSeries) s).getKey()).toList());
        // two readings: the first value, the step one second before the second reading, the second
        assertEquals(List.of(221.0, 221.0, 226.0), valores(dados.getSeries("Vi(S)")));
        assertEquals(List.of(15.2, 15.2, 16.0), valores(dados.getSeries("Ii(R)")));
        assertEquals(List.of(276.0, 276.0, 270.0), valores(dados.getSeries("Vb")));

        todos(TelasDadosTest.<JPanel>campo(tela, "cbDataFinal"), JTextField.class).get(0).setText("04/02/2024");
        CompletableFuture<String> aviso = responder(null);
        botao(tela.getContentPane(), "Aplicar").doClick();
        assertEquals("A data inicial deve ser anterior à data final", resposta(aviso));
        tela.dispose();
    }

    static List<Double> valores(TimeSeries serie) {
        return ((List<?>) serie.getItems()).stream()
                .map(i -> Math.round(((org.jfree.data.time.TimeSeriesDataItem) i).getValue().doubleValue() * 10) / 10.0).toList();
    }

    @Test
    void detalhesShowsTheNewestReadingOfTheManagedEquipment() throws Exception {
        int id = gerenciado().getIdEquipamento();
        leitura(id, "05/02/2024 10:00:00", "220;221;222", "152;148;150", "2760");
        leitura(id, "05/02/2024 10:05:00", "225;226;227", "160;150;151", "2700");
        FrameSupervisaoDetalhada tela = criar(FrameSupervisaoDetalhada::new);
        List<String> textos = todos(tela.getContentPane(), JLabel.class).stream().map(JLabel::getText).toList();
        assertTrue(textos.containsAll(List.of("225 V", "226 V", "227 V", "16.0 A", "15.1 A", "270.0 V")), textos.toString());
        tela.dispose();
    }

    @Test
    void descricaoDeAlarmesListsTheCatalogueWithItsHelp() throws Exception {
        List<String> textos = todos(criar(FrameAjudaDescricaoAlarmes::new).getContentPane(), JLabel.class).stream()
                .map(JLabel::getText).toList();
        for (Alarme a : new AlarmeDAO().ConsultarTodos(Alarme.class)) {
            assertTrue(textos.contains("<html><br>" + a.getDescricao() + "</html>"), a.getDescricao());
            assertTrue(textos.contains("<html>" + a.getAjuda() + "</html>"), a.getDescricao());
        }
    }

    @Test
    void notificacaoDeAlarmesSalvarStoresEachFlag() throws Exception {
        FrameEmailAlarme tela = criar(FrameEmailAlarme::new);
        botao(tela.getContentPane(), "Editar").doClick();
        botao(tela.getContentPane(), "Todos").doClick();
        JTable tabela = todos(tela.getContentPane(), JTable.class).get(0);
        // the user then unticks "Falta de energia" (id 13)
        for (int i = 0; i < tabela.getModel().getRowCount(); i++) {
            if ("Falta de energia".equals(tabela.getModel().getValueAt(i, 1))) {
                tabela.getModel().setValueAt(false, i, 2);
            }
        }
        CompletableFuture<String> aviso = responder(null);
        botao(tela.getContentPane(), "Salvar").doClick();
        assertEquals("Notificação de alarmes atualizado com sucesso!", resposta(aviso));

        for (Alarme a : new AlarmeDAO().ConsultarTodos(Alarme.class)) {
            assertEquals(a.getIdAlarme() == 13 ? 'N' : 'S', a.getEnviarEmail(), a.getDescricao());
        }
        assertTrue(new LogAplicacaoDAO().GetTodosOrdenado().stream().anyMatch(
                l -> l.getDescricao().equals("Alteração de alarme Trocar baterias: enviar e-mail: 'N' -> 'S'")));
    }

    @Test
    void recipientsGridAddsEditsAndRemovesARow() throws Exception {
        String nome = "Zé " + System.nanoTime();
        JPanel grid = criar(GridEmail::GetGrid);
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
        CompletableFuture<String> nenhum = responder(null);
        botao(grid, "Editar").doClick();
        assertEquals("Nenhum registro selecionado!", resposta(nenhum));

        selecionar(tabela, nome);
        CompletableFuture<String> edicao = quandoAbrir(FrameEmailEdit.class, d -> {
            String antes = todos(d, JTextField.class).get(1).getText();
            todos(d, JTextField.class).get(0).setText(nome + " editado");
            botao(d, "Salvar").doClick();
            return antes;
        });
        botao(grid, "Editar").doClick();
        assertEquals("ze@teste.example", resposta(edicao));
        assertTrue(linhas(grid).stream().anyMatch(l -> l.endsWith("| " + nome + " editado | ze@teste.example")), linhas(grid).toString());

        selecionar(tabela, nome + " editado");
        CompletableFuture<String> confirma = responder("Sim");
        CompletableFuture<String> excluido = confirma.thenCompose(m -> responder(null));
        botao(grid, "Remover").doClick();
        assertEquals("Deseja realmente excluir o registro selecionado?", resposta(confirma));
        resposta(excluido);
        assertTrue(linhas(grid).stream().noneMatch(l -> l.contains(nome)));
    }

    static void selecionar(JTable tabela, String nome) {
        for (int i = 0; i < tabela.getRowCount(); i++) {
            if (nome.equals(tabela.getValueAt(i, tabela.getColumnModel().getColumnIndex("Nome")))) {
                tabela.setRowSelectionInterval(i, i);
            }
        }
    }
}
