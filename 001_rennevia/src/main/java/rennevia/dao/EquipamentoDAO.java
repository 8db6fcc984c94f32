package rennevia.dao;

import rennevia.dominio.Equipamento;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the supervised equipment (table EQUIPAMENTO), written by the monitoring service.
 */
public class EquipamentoDAO {

    /** The active equipment (ATIVO = 'S'; the newest when several), or null. */
    public Equipamento BuscarEquipamentoAtivo() {
        return Conexao.consultarUm("SELECT * FROM EQUIPAMENTO WHERE ATIVO = ? ORDER BY IDEQUIPAMENTO DESC",
                EquipamentoDAO::ler, "S");
    }

    private static Equipamento ler(ResultSet rs) throws SQLException {
        Equipamento e = new Equipamento();
        e.setIdEquipamento(rs.getInt("IDEQUIPAMENTO"));
        e.setDescricao(rs.getString("DESCRICAO"));
        e.setNumeroSerie(rs.getString("NUMEROSERIE"));
        e.setPotenciaNominal(rs.getString("POTENCIANOMINAL"));
        e.setVersao(rs.getString("VERSAO"));
        e.setModelo(rs.getString("MODELO"));
        e.setNumeroFases(rs.getInt("NUMEROFASES"));
        return e;
    }
}
