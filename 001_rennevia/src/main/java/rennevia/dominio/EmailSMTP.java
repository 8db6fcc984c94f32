/*
 * Bean for the SMTP server settings with change history. Its logged values include the password
 * decrypted by Funcoes.Descriptografar, but valorOculto marks "senha" as hidden, so a password
 * change is written to the log only as "senha alterado", never as text.
 */
package rennevia.dominio;

import rennevia.util.Funcoes;

import java.util.Map;

/**
 * The SMTP server settings (table EMAILSMTP, one row); senha is stored encrypted.
 */
public class EmailSMTP extends RegistroHistorico {

    private int id;
    private String servidor;
    private int porta;
    private String remetente;
    private String logon;
    /**
     * Encrypted text as stored; valoresHistorico decrypts it only to compare the values before and
     * after an edit.
     */
    private String senha;
    private boolean habilitarSsl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServidor() {
        return servidor;
    }

    public void setServidor(String servidor) {
        this.servidor = servidor;
    }

    public int getPorta() {
        return porta;
    }

    public void setPorta(int porta) {
        this.porta = porta;
    }

    public String getRemetente() {
        return remetente;
    }

    public void setRemetente(String remetente) {
        this.remetente = remetente;
    }

    public String getLogon() {
        return logon;
    }

    public void setLogon(String logon) {
        this.logon = logon;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public boolean isHabilitarSsl() {
        return habilitarSsl;
    }

    public void setHabilitarSsl(boolean habilitarSsl) {
        this.habilitarSsl = habilitarSsl;
    }

    @Override
    protected String descricaoHistorico() {
        return "configuração SMTP";
    }

    @Override
    protected Map<String, Object> valoresHistorico() {
        return campos("servidor", servidor, "porta", porta, "remetente", remetente, "logon", logon,
                "senha", Funcoes.Descriptografar(senha), "SSL", habilitarSsl);
    }

    @Override
    protected boolean valorOculto(String campo) {
        // An exact, case-sensitive match on the key used in valoresHistorico. If that key is
        // renamed there and not here, the decrypted password text would be written to the log.
        return campo.equals("senha");
    }
}
