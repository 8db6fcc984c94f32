package rennevia.dao;

import rennevia.dominio.Equipamento;
import rennevia.dominio.HistoricoFaltas;

import java.util.List;

/**
 * The power outage history (table HISTORICOFALTAS), written by the monitoring service.
 */
public class HistoricoFaltasDAO {

    /** The outages of the equipment, newest first, each with its own and its equipment's id. */
    public List<HistoricoFaltas> GetTodosEventosPorEquipamento(int idEquipamento) {
        return Conexao.consultar("SELECT * FROM HISTORICOFALTAS WHERE IDEQUIPAMENTO = ? "
                + "ORDER BY DATAFALTA DESC, IDHISTORICOFALTAS DESC", rs -> {
                    HistoricoFaltas h = new HistoricoFaltas();
                    h.setIdHistoricoFaltas(rs.getInt("IDHISTORICOFALTAS"));
                    h.setEquipamento(new Equipamento());
                    h.getEquipamento().setIdEquipamento(rs.getInt("IDEQUIPAMENTO"));
                    h.setDataFalta(Conexao.data(rs, "DATAFALTA"));
                    h.setDuracao(rs.getString("DURACAO"));
                    h.setDataColeta(Conexao.data(rs, "DATACOLETA"));
                    return h;
                }, idEquipamento);
    }
}
