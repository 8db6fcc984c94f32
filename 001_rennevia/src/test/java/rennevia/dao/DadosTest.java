/*
 * Tests the data layer's rules against the embedded Derby database: the period report and
 * newest-reading queries, how StatusEquipamento scales the newest reading, the active-alarm
 * checks, the alarm-word names against the ALARME catalogue, and parameter lookup with its
 * change-log line. Rows are written straight through Conexao.executar or the Leituras helpers
 * (equipamentoInativo, alarme), so each test makes its own equipment rather than relying on rows
 * from another test. The last test points derby.system.home at a temporary directory to watch the
 * schema being created, and puts the old home back in a finally block.
 */
package rennevia.dao;

import static org.junit.jupiter.api.Assertions.*;
import static rennevia.teste.Leituras.alarme;
import static rennevia.teste.Leituras.equipamentoInativo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rennevia.constante.TipoAcao;
import rennevia.dominio.Equipamento;
import rennevia.dominio.HistoricoStatusDWTT;
import rennevia.dominio.Parametros;
import rennevia.dominio.StatusEquipamento;
import rennevia.util.ConstantesAlarmes;

/** The data layer's rules, on the test database under target/derby. */
class DadosTest {

    /**
     * Every date string in these tests is parsed with this day-first pattern, so "10/03/2024" is
     * 10 March.
     */
    static final SimpleDateFormat F = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    /** A reading with the given input voltage (other columns take their defaults). */
    static void leitura(int idEquipamento, String data, String tensaoEntrada) throws Exception {
        // The date text is parsed with F, and the resulting Date is bound as the DATACOLETA
        // parameter.
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, TENSAOENTRADA) VALUES (?, ?, ?)",
                idEquipamento, F.parse(data), tensaoEntrada);
    }

    @Test
    void leituraMaisRecenteEPeriodoQueIncluiTodoOUltimoDia() throws Exception {
        // The asked period runs from 10/03 15:00 to 11/03 08:00, yet readings "2" (10/03 00:00:00)
        // and "3" (11/03 23:59:59) come back, in date order. "1" (09/03 23:59:59) and "4" (12/03
        // 00:00:00) stay out, so the whole of both end days counts and nothing beyond them does.
        Equipamento e = equipamentoInativo("UPS teste", "SAFESERVER", 1);
        // inserted newest first, so that an order by insertion gives other results
        leitura(e.getIdEquipamento(), "12/03/2024 00:00:00", "4");
        leitura(e.getIdEquipamento(), "11/03/2024 23:59:59", "3");
        leitura(e.getIdEquipamento(), "10/03/2024 00:00:00", "2");
        leitura(e.getIdEquipamento(), "09/03/2024 23:59:59", "1");

        List<HistoricoStatusDWTT> periodo = new HistoricoStatusDwttDAO().RelatorioPeriodo(
                F.parse("10/03/2024 15:00:00"), F.parse("11/03/2024 08:00:00"), e.getIdEquipamento());
        assertEquals(List.of("2", "3"), periodo.stream().map(HistoricoStatusDWTT::getTensaoEntrada).toList());
        // "4" has the latest DATACOLETA, although it was inserted first.
        assertEquals("4", HistoricoStatusDwttDAO.obterHistoricoEquipamento(e).getTensaoEntrada());
        // An equipment with no readings gives null rather than an empty object.
        assertNull(HistoricoStatusDwttDAO.obterHistoricoEquipamento(equipamentoInativo("UPS teste", "SAFESERVER", 1)));
    }

    @Test
    void statusAjustaAEscalaDaLeituraMaisRecenteEListaOsAlarmesAtivos() throws Exception {
        // With no equipment, every value has a zero default; the autonomy is the text "0", not a
        // number.
        StatusEquipamento vazio = new StatusEquipamento();
        assertEquals("0", vazio.getAutonomia());
        assertEquals(0, vazio.getTensaoEntrada());
        assertTrue(vazio.getAlarmList().isEmpty());
        assertFalse(vazio.isLigado());
        assertNull(vazio.getTempoLigado());

        Equipamento e = equipamentoInativo("UPS teste", "SAFESERVER", 3);
        // This older reading must be ignored, because the row at 10:05 is newer.
        leitura(e.getIdEquipamento(), "01/01/2024 10:00:00", "100;100;100");
        // Per-phase values are stored as ';'-separated text; the assertions below show how each
        // one is scaled.
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, LIGADO, AUTONOMIA, TEMPERATURAINTERNA, "
                + "TEMPOLIGADO, TENSAOENTRADA, CORRENTEENTRADA, FREQUENCIAENTRADA, POTENCIAENTRADA, FATORPOTENCIA, "
                + "CARGASAIDA, TENSAOBATERIA) VALUES (?, ?, 'S', 45, 31.5, '2 5 40', '220;221;222', '123;50;50', "
                + "'600;600;600', '1000;1100;1200', '87;90;90', '64;10;10', '545')",
                e.getIdEquipamento(), F.parse("01/01/2024 10:05:00"));
        alarme(e.getIdEquipamento(), "Falta de energia");

        StatusEquipamento s = new StatusEquipamento(e);
        // Only the first phase is used: "220;221;222" gives 220.
        assertEquals(220, s.getTensaoEntrada(), 1e-9);
        // The first field is divided by ten: 123 / 10 = 12.3; the frequency is worked out the same
        // way (600 / 10 = 60.0).
        assertEquals(12.3, s.getCorrenteEntrada(), 1e-9);
        assertEquals(60.0, s.getFrequenciaEntrada(), 1e-9);
        // The power is the sum of the three phases: 1000 + 1100 + 1200 = 3300.
        assertEquals(3300, s.getPotenciaEntrada(), 1e-9);
        // The first field is divided by one hundred: 87 / 100 = 0.87. The output load, 64, is
        // taken as it is.
        assertEquals(0.87, s.getFatorPotencia(), 1e-9);
        assertEquals(64, s.GetCapacidadeUtilizada(), 1e-9);
        // The battery voltage has a single field: 545 / 10 = 54.5.
        assertEquals(54.5, s.getTensaoBateria(), 1e-9);
        assertEquals("45", s.getAutonomia());
        assertEquals("2 5 40", s.getTempoLigado());
        assertEquals(31.5f, s.getTemperaturaInterna());
        assertTrue(s.isLigado());
        assertTrue(s.getAlarmList().contains("Falta de energia"));
    }

    @Test
    void verificacoesDeAlarmesAtivos() throws Exception {
        // Two equipments keep the per-id checks apart: each check must see only its own rows.
        int faltando = equipamentoInativo("UPS teste", "SAFESERVER", 1).getIdEquipamento();
        int semComunicacao = equipamentoInativo("UPS teste", "SAFESERVER", 1).getIdEquipamento();
        alarme(faltando, ConstantesAlarmes.FALTA_DE_ENERGIA);
        assertTrue(AlarmeAtivoDAO.possuiAlarmeFaltaEnergia(faltando));
        assertFalse(AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao(faltando));
        assertFalse(AlarmeAtivoDAO.possuiAlarmeFaltaEnergia(semComunicacao));

        alarme(semComunicacao, ConstantesAlarmes.FALHA_DE_COMUNICACAO);
        alarme(semComunicacao, ConstantesAlarmes.SAIDA_DESLIGADA);
        assertTrue(AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao(semComunicacao));
        // The checks without an id are true here, where one equipment of this test holds the
        // alarm.
        assertTrue(AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao());
        assertTrue(AlarmeAtivoDAO.possuiAlarmeSaidaNobreakDesligada());
        // Exactly the two alarms inserted for this equipment; the one inserted for the other id is
        // not counted.
        assertEquals(2, AlarmeAtivoDAO.obterAlarmesAtivos(semComunicacao).size());
    }

    @Test
    void decodificacaoDaPalavraDeAlarmesESentinelaDeFalhaDeComunicacao() {
        assertEquals("[Falha de comunicação]", ConstantesAlarmes.GetListaAlarmesAl(-1L).toString());
        // Bits 0 and 12 are alarm ids 1 and 13, the first and thirteenth names of the word, listed
        // in bit order.
        assertEquals("[Trocar baterias, Falta de energia]", ConstantesAlarmes.GetListaAlarmesAl(1L | 1L << 12).toString());
        // every name of the word is a catalogue entry
        List<String> catalogo = new AlarmeDAO().ConsultarTodos(null).stream().map(a -> a.getDescricao()).toList();
        // 0xFFFF sets bits 0 to 15, which names all 16 alarms of the word.
        assertTrue(catalogo.containsAll(List.of(ConstantesAlarmes.GetListaAlarmesAl(0xFFFFL).toArray())));
        assertTrue(catalogo.containsAll(List.of(ConstantesAlarmes.FALHA_DE_COMUNICACAO, ConstantesAlarmes.SAIDA_DESLIGADA)));
    }

    @Test
    void consultaDeParametroPorMetadadoELinhaDoHistoricoDeAlteracao() {
        ParametrosDAO dao = new ParametrosDAO();
        // An unknown metadado gives null, not an exception.
        assertNull(dao.GetParametro("NaoExiste"));

        Parametros p = dao.GetParametro("PortaReceptorTrap");
        // The history is started before setValor, so the log line can show the value as it was
        // before the change ('162').
        p.iniciarHistorico(TipoAcao.Alteracao);
        p.setValor("1162");
        assertTrue(dao.SalvarAtualizar(p));
        p.finalizarHistorico();
        assertEquals("1162", dao.GetParametro("PortaReceptorTrap").getValor());
        assertEquals("Alteração de parâmetro PortaReceptorTrap: valor: '162' -> '1162'",
                new LogAplicacaoDAO().GetTodosOrdenado().get(0).getDescricao());
        // 162 is put back, because the database outlives the test and a later run expects to find
        // 162.
        p.setValor("162");
        assertTrue(dao.SalvarAtualizar(p));
    }

    @Test
    void esquemaECriadoUmaSoVezNumDiretorioNovo(@TempDir Path dir) throws Exception {
        // The current home is kept so that the finally block can point Derby back at it.
        String casa = System.getProperty("derby.system.home");
        try {
            reiniciarDerby(dir.toString());
            Connection c = Conexao.getConexao();
            assertTrue(Files.isDirectory(dir.resolve("rennevia_db")));
            assertEquals(8, new ParametrosDAO().GetParametrosAplicacao().size());
            // The count matches the 16 names of the alarm word plus Falha de comunicação and Saída
            // do nobreak desligada.
            assertEquals(18, new AlarmeDAO().ConsultarTodos(null).size());
            c.close();
            // a new connection finds the tables and applies nothing again
            assertNotSame(c, Conexao.getConexao());
            // Still 8 after a new connection: the setup found the tables and did not insert the
            // seed rows a second time.
            assertEquals(8, new ParametrosDAO().GetParametrosAplicacao().size());
        } finally {
            reiniciarDerby(casa);
        }
    }

    private static void reiniciarDerby(String casa) throws Exception {
        try {
            // Shutting down the whole Derby system ends with an SQLException even when it
            // succeeds.
            DriverManager.getConnection("jdbc:derby:;shutdown=true");
        } catch (SQLException fim) {
            // XJ015: Derby stopped
        }
        System.setProperty("derby.system.home", casa);
        // After a full shutdown the embedded driver has to be loaded again. Derby reads the new
        // derby.system.home when it starts up again, which is why the property is set before this
        // line.
        Class.forName("org.apache.derby.jdbc.EmbeddedDriver").getDeclaredConstructor().newInstance();
    }
}
