package rennevia.dao;

import rennevia.dominio.EmailSMTP;

import java.sql.SQLException;
import java.util.Arrays;

/**
 * The SMTP server settings (table EMAILSMTP, one row).
 */
public class EmailSMTPDAO {

    /** The stored settings, or null. */
    public EmailSMTP Consultar(Class<EmailSMTP> classe) {
        return Conexao.consultarUm("SELECT * FROM EMAILSMTP ORDER BY IDEMAILSMTP", rs -> {
            EmailSMTP s = new EmailSMTP();
            s.setId(rs.getInt("IDEMAILSMTP"));
            s.setServidor(rs.getString("SERVIDOR"));
            s.setPorta(rs.getInt("PORTA"));
            s.setRemetente(rs.getString("REMETENTE"));
            s.setLogon(rs.getString("LOGON"));
            s.setSenha(rs.getString("SENHA"));
            s.setHabilitarSsl(Conexao.flag(rs, "HABILITARSSL") == 'S');
            return s;
        });
    }

    /** Inserts (id 0, then sets the new id) or updates the settings; false on failure. */
    public boolean SalvarAtualizar(EmailSMTP s) {
        Object[] valores = {s.getServidor(), s.getPorta(), s.getRemetente(), s.getLogon(), s.getSenha(), s.isHabilitarSsl(), s.getId()};
        try {
            if (s.getId() == 0) {
                s.setId(Conexao.inserir("INSERT INTO EMAILSMTP (SERVIDOR, PORTA, REMETENTE, LOGON, SENHA, HABILITARSSL) "
                        + "VALUES (?, ?, ?, ?, ?, ?)", Arrays.copyOf(valores, 6)));
                return true;
            }
            return Conexao.executar("UPDATE EMAILSMTP SET SERVIDOR = ?, PORTA = ?, REMETENTE = ?, LOGON = ?, SENHA = ?, "
                    + "HABILITARSSL = ? WHERE IDEMAILSMTP = ?", valores) == 1;
        } catch (SQLException e) {
            return false;
        }
    }
}
