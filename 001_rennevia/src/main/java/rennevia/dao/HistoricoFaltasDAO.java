package rennevia.dao;

import rennevia.dominio.HistoricoFaltas;

import java.util.List;

/**
 * The power outage history (table HISTORICOFALTAS), written by the monitoring service.
 */
public class HistoricoFaltasDAO {

    /** The outages of the equipment, newest first, each with its equipment. */
    public List<HistoricoFaltas> GetTodosEventosPorEquipamento(int idEquipamento) {
        return Conexao.consultar("SELECT E.*, H.IDHISTORICOFALTAS, H.DATAFALTA, H.DURACAO, H.DATACOLETA "
                + "FROM HISTORICOFALTAS H JOIN EQUIPAMENTO E ON E.IDEQUIPAMENTO = H.IDEQUIPAMENTO "
                + "WHERE H.IDEQUIPAMENTO = ? ORDER BY H.DATAFALTA DESC, H.IDHISTORICOFALTAS DESC", rs -> {
                    HistoricoFaltas h = new HistoricoFaltas();
                    h.setIdHistoricoFaltas(rs.getInt("IDHISTORICOFALTAS"));
                    h.setEquipamento(EquipamentoDAO.ler(rs));
                    h.setDataFalta(Conexao.data(rs, "DATAFALTA"));
                    h.setDuracao(rs.getString("DURACAO"));
                    h.setDataColeta(Conexao.data(rs, "DATACOLETA"));
                    return h;
                }, idEquipamento);
    }
}
