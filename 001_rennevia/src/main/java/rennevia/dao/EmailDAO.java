package rennevia.dao;

import rennevia.dominio.Email;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The alarm e-mail recipients (table EMAIL). The Class arguments follow the callers' style.
 */
public class EmailDAO {

    /** Every recipient, by name. */
    public List<Email> ConsultarTodos(Class<Email> classe) {
        return Conexao.consultar("SELECT * FROM EMAIL ORDER BY NOME, IDEMAIL", EmailDAO::ler);
    }

    /** The recipient with that id, or null. */
    public Email Consultar(Class<Email> classe, int idEmail) {
        return Conexao.consultarUm("SELECT * FROM EMAIL WHERE IDEMAIL = ?", EmailDAO::ler, idEmail);
    }

    /** Inserts (id 0, then sets the new id) or updates the recipient; false on failure. */
    public boolean SalvarAtualizar(Email email) {
        return Conexao.salvar("EMAIL", "IDEMAIL", email.getIdEmail(), email::setIdEmail, "NOME, ENDERECO", email.getNome(), email.getEndereco());
    }

    /** Deletes the recipient; false when it failed or did not exist. */
    public boolean Excluir(int idEmail) {
        try {
            return Conexao.executar("DELETE FROM EMAIL WHERE IDEMAIL = ?", idEmail) == 1;
        } catch (SQLException e) {
            return false;
        }
    }

    private static Email ler(ResultSet rs) throws SQLException {
        Email e = new Email();
        e.setIdEmail(rs.getInt("IDEMAIL"));
        e.setNome(rs.getString("NOME"));
        e.setEndereco(rs.getString("ENDERECO"));
        return e;
    }
}
