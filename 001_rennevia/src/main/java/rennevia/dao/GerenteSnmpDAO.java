package rennevia.dao;

import java.sql.SQLException;
import java.util.List;

import rennevia.dominio.GerenteSNMP;
import rennevia.singleton.Debug;

/**
 * The SNMP managers (trap destinations) of table GERENTESNMP.
 */
public class GerenteSnmpDAO {

    /** Every manager, in the order they were added. */
    public List<GerenteSNMP> ConsultarTodos() {
        return Conexao.consultar("SELECT IDGERENTESNMP, IP, PORTA, COMUNIDADE FROM GERENTESNMP ORDER BY IDGERENTESNMP", rs -> {
            GerenteSNMP gerente = new GerenteSNMP();
            gerente.setId(rs.getInt("IDGERENTESNMP"));
            gerente.setIp(rs.getString("IP"));
            gerente.setPorta(rs.getInt("PORTA"));
            gerente.setComunidade(rs.getString("COMUNIDADE"));
            return gerente;
        });
    }

    /** Inserts a new manager and sets its id; false when the insert fails. */
    public boolean Salvar(GerenteSNMP gerente) {
        try {
            gerente.setId(Conexao.inserir("INSERT INTO GERENTESNMP (IP, PORTA, COMUNIDADE) VALUES (?, ?, ?)",
                    gerente.getIp(), gerente.getPorta(), gerente.getComunidade()));
            return true;
        } catch (SQLException e) {
            Debug.getInstance().GravarLog("Erro ao incluir gerente SNMP.", e);
            return false;
        }
    }

    /** Deletes the manager; false when no row was deleted or the delete fails. */
    public boolean Excluir(int id) {
        try {
            return Conexao.executar("DELETE FROM GERENTESNMP WHERE IDGERENTESNMP = ?", id) == 1;
        } catch (SQLException e) {
            Debug.getInstance().GravarLog("Erro ao excluir gerente SNMP.", e);
            return false;
        }
    }
}
