package rennevia.dao;

import rennevia.dominio.EmailSMTP;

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
        return Conexao.salvar("EMAILSMTP", "IDEMAILSMTP", s.getId(), s::setId, "SERVIDOR, PORTA, REMETENTE, LOGON, SENHA, HABILITARSSL", s.getServidor(), s.getPorta(),
                s.getRemetente(), s.getLogon(), s.getSenha(), s.isHabilitarSsl());
    }
}
