/*
 * Reads the stored readings of an equipment: either the newest one, or every reading over a span
 * of whole days. Both queries share one row reader. The period query moves its bounds to midnight
 * with inicioDoDia before binding them, and Conexao turns each Date into a Timestamp parameter.
 */
package rennevia.dao;

import rennevia.dominio.Equipamento;
import rennevia.dominio.HistoricoStatusDWTT;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reads the stored readings (table HISTORICOSTATUSDWTT, units in schema.sql).
 */
public class HistoricoStatusDwttDAO {

    /** The newest reading of the equipment, or null. */
    public static HistoricoStatusDWTT obterHistoricoEquipamento(Equipamento equipamento) {
        // FETCH FIRST 1 ROWS ONLY keeps only the newest row; the id decides between readings with
        // the same DATACOLETA.
        return Conexao.consultarUm("SELECT * FROM HISTORICOSTATUSDWTT WHERE IDEQUIPAMENTO = ? "
                + "ORDER BY DATACOLETA DESC, IDHISTORICOSTATUS DESC FETCH FIRST 1 ROWS ONLY",
                HistoricoStatusDwttDAO::ler, equipamento.getIdEquipamento());
    }

    /**
     * The readings of the equipment from the start of the first day to the end of the last day,
     * oldest first; never null.
     */
    public List<HistoricoStatusDWTT> RelatorioPeriodo(Date inicio, Date fim, int idEquipamento) {
        // The upper bound is midnight after fim's day, used with "<": fim on the 10th at 15:30
        // gives "< 11th 00:00", so every reading of the 10th is included.
        Calendar depoisDoFim = inicioDoDia(fim);
        depoisDoFim.add(Calendar.DAY_OF_MONTH, 1);
        return Conexao.consultar("SELECT * FROM HISTORICOSTATUSDWTT WHERE IDEQUIPAMENTO = ? "
                + "AND DATACOLETA >= ? AND DATACOLETA < ? ORDER BY DATACOLETA, IDHISTORICOSTATUS",
                HistoricoStatusDwttDAO::ler, idEquipamento, inicioDoDia(inicio).getTime(), depoisDoFim.getTime());
    }

    /**
     * Works in the JVM's default time zone and returns a Calendar that the caller may change
     * further, as RelatorioPeriodo does.
     */
    private static Calendar inicioDoDia(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static HistoricoStatusDWTT ler(ResultSet rs) throws SQLException {
        HistoricoStatusDWTT h = new HistoricoStatusDWTT();
        h.setDataColeta(Conexao.data(rs, "DATACOLETA"));
        // LIGADO is a CHAR(1) flag; any value other than 'S', including null, reads as off.
        h.setLigado(Conexao.flag(rs, "LIGADO") == 'S');
        // The stored number is the ModoOperacao ordinal.
        h.setModoOperacao(rs.getInt("MODOOPERACAO"));
        h.setAutonomia(rs.getInt("AUTONOMIA"));
        h.setTemperaturaInterna(rs.getFloat("TEMPERATURAINTERNA"));
        h.setTempoLigado(rs.getString("TEMPOLIGADO"));
        h.setTensaoEntrada(rs.getString("TENSAOENTRADA"));
        h.setCorrenteEntrada(rs.getString("CORRENTEENTRADA"));
        h.setPotenciaEntrada(rs.getString("POTENCIAENTRADA"));
        h.setFrequenciaEntrada(rs.getString("FREQUENCIAENTRADA"));
        h.setTensaoSaida(rs.getString("TENSAOSAIDA"));
        h.setCorrenteSaida(rs.getString("CORRENTESAIDA"));
        h.setPotenciaAparente(rs.getString("POTENCIAAPARENTE"));
        h.setPotenciaSaidaAtiva(rs.getString("POTENCIASAIDAATIVA"));
        h.setFrequenciaSaida(rs.getString("FREQUENCIASAIDA"));
        h.setFatorPotencia(rs.getString("FATORPOTENCIA"));
        h.setFatorCrista(rs.getString("FATORCRISTA"));
        h.setCargaSaida(rs.getString("CARGASAIDA"));
        h.setTensaoBateria(rs.getString("TENSAOBATERIA"));
        h.setCorrenteCargaBateria(rs.getString("CORRENTECARGABATERIA"));
        h.setCorrenteDescargaBateria(rs.getString("CORRENTEDESCARGABATERIA"));
        h.setPotenciaCargaBateria(rs.getString("POTENCIACARGABATERIA"));
        return h;
    }
}
