package rennevia.dominio;

import java.util.Date;

/**
 * An alarm present now on the equipment (table ALARMEATIVO).
 */
public class AlarmeAtivo {

    private Alarme alarme;
    private Date detectado;

    public Alarme getAlarme() {
        return alarme;
    }

    public void setAlarme(Alarme alarme) {
        this.alarme = alarme;
    }

    public Date getDetectado() {
        return detectado;
    }

    public void setDetectado(Date detectado) {
        this.detectado = detectado;
    }
}
