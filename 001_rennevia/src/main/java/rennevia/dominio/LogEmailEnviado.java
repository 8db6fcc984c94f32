/*
 * Plain bean that records one sent alarm e-mail: key, time of sending, the Alarme it concerns and
 * a notification type held as free text.
 */
package rennevia.dominio;

import java.util.Date;

/**
 * One alarm e-mail sent by the monitoring service (table LOGEMAILENVIADO).
 */
public class LogEmailEnviado {

    private int idLogEmailEnviado;
    private Date dataEnvio;
    /**
     * A reference to the full Alarme, whose enviarEmail flag 'S' marks it for e-mail.
     */
    private Alarme alarme;
    /**
     * Free text; no allowed values are checked here.
     */
    private String tipoNotificacao;

    public int getIdLogEmailEnviado() {
        return idLogEmailEnviado;
    }

    public void setIdLogEmailEnviado(int idLogEmailEnviado) {
        this.idLogEmailEnviado = idLogEmailEnviado;
    }

    public Date getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(Date dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public Alarme getAlarme() {
        return alarme;
    }

    public void setAlarme(Alarme alarme) {
        this.alarme = alarme;
    }

    public String getTipoNotificacao() {
        return tipoNotificacao;
    }

    public void setTipoNotificacao(String tipoNotificacao) {
        this.tipoNotificacao = tipoNotificacao;
    }
}
