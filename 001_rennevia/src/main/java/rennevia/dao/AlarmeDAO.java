package rennevia.dao;

import rennevia.dominio.Alarme;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The alarm catalogue (table ALARME). The Class arguments follow the callers' style.
 */
public class AlarmeDAO {

    /** Every alarm, by id. */
    public List<Alarme> ConsultarTodos(Class<Alarme> classe) {
        return Conexao.consultar("SELECT * FROM ALARME ORDER BY IDALARME", AlarmeDAO::ler);
    }

    /** The alarm with that id, or null. */
    public Alarme Consultar(Class<Alarme> classe, int idAlarme) {
        return Conexao.consultarUm("SELECT * FROM ALARME WHERE IDALARME = ?", AlarmeDAO::ler, idAlarme);
    }

    /** Updates the alarm's description, help text and e-mail flag; false on failure. */
    public boolean SalvarAtualizar(Alarme alarme) {
        try {
            return Conexao.executar("UPDATE ALARME SET DESCRICAO = ?, AJUDA = ?, ENVIAREMAIL = ? WHERE IDALARME = ?",
                    alarme.getDescricao(), alarme.getAjuda(), alarme.getEnviarEmail(), alarme.getIdAlarme()) == 1;
        } catch (SQLException e) {
            return false;
        }
    }

    static Alarme ler(ResultSet rs) throws SQLException {
        Alarme a = new Alarme();
        a.setIdAlarme(rs.getInt("IDALARME"));
        a.setDescricao(rs.getString("DESCRICAO"));
        a.setAjuda(rs.getString("AJUDA"));
        a.setEnviarEmail(Conexao.flag(rs, "ENVIAREMAIL"));
        return a;
    }
}
