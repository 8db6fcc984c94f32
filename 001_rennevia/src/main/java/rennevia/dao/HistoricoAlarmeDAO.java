/*
 * Lists the alarm occurrences of one equipment. Each history row is joined to its catalogue alarm,
 * so one query gives both the alarm fields and the times it was detected and removed.
 */
package rennevia.dao;

import rennevia.dominio.HistoricoAlarme;

import java.util.List;

/**
 * The alarm history (table HISTORICOALARME), written by the monitoring service.
 */
public class HistoricoAlarmeDAO {

    /** The alarm occurrences of the equipment, newest first. */
    public List<HistoricoAlarme> GetTodosEventosPorEquipamento(int idEquipamento) {
        // The history id and dates are selected by name next to A.*, and AlarmeDAO.ler reads the
        // alarm columns from the same row; the id breaks ties between occurrences detected at the
        // same instant.
        return Conexao.consultar("SELECT A.*, H.IDHISTORICOALARME, H.DETECTADO, H.REMOVIDO FROM HISTORICOALARME H "
                + "JOIN ALARME A ON A.IDALARME = H.IDALARME WHERE H.IDEQUIPAMENTO = ? "
                + "ORDER BY H.DETECTADO DESC, H.IDHISTORICOALARME DESC", rs -> {
                    HistoricoAlarme h = new HistoricoAlarme();
                    h.setIdHistoricoAlarme(rs.getInt("IDHISTORICOALARME"));
                    h.setAlarme(AlarmeDAO.ler(rs));
                    h.setDetectado(Conexao.data(rs, "DETECTADO"));
                    // Conexao.data keeps a null REMOVIDO as null.
                    h.setRemovido(Conexao.data(rs, "REMOVIDO"));
                    return h;
                }, idEquipamento);
    }
}
