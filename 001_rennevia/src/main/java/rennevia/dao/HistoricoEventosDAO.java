/*
 * Lists the recorded events of one equipment, newest first, copying each row field by field into a
 * HistoricoEventos.
 */
package rennevia.dao;

import rennevia.dominio.HistoricoEventos;

import java.util.List;

/**
 * The event history (table HISTORICOEVENTOS), written by the monitoring service.
 */
public class HistoricoEventosDAO {

    /** The events of the equipment, newest first. */
    public List<HistoricoEventos> GetTodosEventosPorEquipamento(int idEquipamento) {
        // Events with the same DATAEVENTO are ordered by id, highest first, so repeated calls list
        // them in the same order.
        return Conexao.consultar("SELECT * FROM HISTORICOEVENTOS WHERE IDEQUIPAMENTO = ? "
                + "ORDER BY DATAEVENTO DESC, IDHISTORICOEVENTOS DESC", rs -> {
                    HistoricoEventos h = new HistoricoEventos();
                    h.setIdHistoricoEventos(rs.getInt("IDHISTORICOEVENTOS"));
                    h.setDescricao(rs.getString("DESCRICAO"));
                    // Both dates go through Conexao.data, which turns the timestamp into a
                    // java.util.Date and keeps null as null.
                    h.setDataEvento(Conexao.data(rs, "DATAEVENTO"));
                    h.setDataColeta(Conexao.data(rs, "DATACOLETA"));
                    h.setTipo(rs.getString("TIPO"));
                    return h;
                }, idEquipamento);
    }
}
