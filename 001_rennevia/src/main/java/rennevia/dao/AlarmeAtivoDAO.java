package rennevia.dao;

import rennevia.dominio.AlarmeAtivo;
import rennevia.util.ConstantesAlarmes;

import java.util.List;

/**
 * The alarms present now (table ALARMEATIVO), written by the monitoring service.
 */
public class AlarmeAtivoDAO {

    private static final String SELECT = "SELECT A.* FROM ALARMEATIVO AA JOIN ALARME A ON A.IDALARME = AA.IDALARME ";

    /** The active alarms of the equipment, oldest first, with their catalogue entries. */
    public static List<AlarmeAtivo> obterAlarmesAtivos(int idEquipamento) {
        return Conexao.consultar(SELECT + "WHERE AA.IDEQUIPAMENTO = ? ORDER BY AA.DETECTADO, AA.IDALARMEATIVO", rs -> {
            AlarmeAtivo ativo = new AlarmeAtivo();
            ativo.setAlarme(AlarmeDAO.ler(rs));
            return ativo;
        }, idEquipamento);
    }

    public static boolean possuiAlarmeFaltaEnergia(int idEquipamento) {
        return possui(ConstantesAlarmes.FALTA_DE_ENERGIA, idEquipamento);
    }

    public static boolean possuiAlarmeFalhaComunicacao(int idEquipamento) {
        return possui(ConstantesAlarmes.FALHA_DE_COMUNICACAO, idEquipamento);
    }

    /** A communication failure on any equipment. */
    public static boolean possuiAlarmeFalhaComunicacao() {
        return possui(ConstantesAlarmes.FALHA_DE_COMUNICACAO, null);
    }

    /** The output-off alarm on any equipment. */
    public static boolean possuiAlarmeSaidaNobreakDesligada() {
        return possui(ConstantesAlarmes.SAIDA_DESLIGADA, null);
    }

    /** Id 0 (no managed equipment known yet) or null looks on any equipment. */
    private static boolean possui(String descricao, Integer idEquipamento) {
        if (idEquipamento != null && idEquipamento == 0) {
            idEquipamento = null;
        }
        String sql = SELECT + "WHERE A.DESCRICAO = ?" + (idEquipamento == null ? "" : " AND AA.IDEQUIPAMENTO = ?");
        Object[] valores = idEquipamento == null ? new Object[] {descricao} : new Object[] {descricao, idEquipamento};
        return Conexao.consultarUm(sql, rs -> Boolean.TRUE, valores) != null;
    }
}
