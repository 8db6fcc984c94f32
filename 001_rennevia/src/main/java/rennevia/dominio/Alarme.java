/*
 * Bean for one catalogue alarm that also takes part in change history. Through RegistroHistorico
 * it names itself "alarme" plus its description, and only the e-mail flag is a logged value, so
 * editing descricao or ajuda alone writes no history line.
 */
package rennevia.dominio;

import java.util.Map;

/**
 * One alarm of the catalogue (table ALARME); enviarEmail 'S' notifies the recipients by e-mail.
 */
public class Alarme extends RegistroHistorico {

    private int idAlarme;
    private String descricao;
    private String ajuda;
    /**
     * Starts as 'N', so a new alarm is not e-mailed until the flag is set to 'S'.
     */
    private char enviarEmail = 'N';

    public int getIdAlarme() {
        return idAlarme;
    }

    public void setIdAlarme(int idAlarme) {
        this.idAlarme = idAlarme;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getAjuda() {
        return ajuda;
    }

    public void setAjuda(String ajuda) {
        this.ajuda = ajuda;
    }

    public char getEnviarEmail() {
        return enviarEmail;
    }

    public void setEnviarEmail(char enviarEmail) {
        this.enviarEmail = enviarEmail;
    }

    @Override
    protected String descricaoHistorico() {
        return "alarme " + descricao;
    }

    @Override
    protected Map<String, Object> valoresHistorico() {
        return campos("enviar e-mail", enviarEmail);
    }
}
