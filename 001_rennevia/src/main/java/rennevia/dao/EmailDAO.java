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
        try {
            if (email.getIdEmail() == 0) {
                email.setIdEmail(Conexao.inserir("INSERT INTO EMAIL (NOME, ENDERECO) VALUES (?, ?)",
                        email.getNome(), email.getEndereco()));
                return true;
            }
            return Conexao.executar("UPDATE EMAIL SET NOME = ?, ENDERECO = ? WHERE IDEMAIL = ?",
                    email.getNome(), email.getEndereco(), email.getIdEmail()) == 1;
        } catch (SQLException e) {
            return false;
        }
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
