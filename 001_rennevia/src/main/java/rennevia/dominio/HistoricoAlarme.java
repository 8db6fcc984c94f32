/*
 * Plain bean that pairs a catalogue Alarme with the time it was detected and the time it was
 * removed.
 */
package rennevia.dominio;

import java.util.Date;

/**
 * One alarm occurrence: when it was detected and removed (table HISTORICOALARME).
 */
public class HistoricoAlarme {

    private int idHistoricoAlarme;
    private Alarme alarme;
    private Date detectado;
    /**
     * Null until set, as in a blank instance; nothing here checks that it comes after detectado.
     */
    private Date removido;

    public int getIdHistoricoAlarme() {
        return idHistoricoAlarme;
    }

    public void setIdHistoricoAlarme(int idHistoricoAlarme) {
        this.idHistoricoAlarme = idHistoricoAlarme;
    }

    public Alarme getAlarme() {
        return alarme;
    }

    public void setAlarme(Alarme alarme) {
        this.alarme = alarme;
    }

    public Date getDetectado() {
        return detectado;
    }

    /**
     * The setters keep the caller's Date objects and not copies, so changing such a Date later
     * changes this record too.
     */
    public void setDetectado(Date detectado) {
        this.detectado = detectado;
    }

    public Date getRemovido() {
        return removido;
    }

    public void setRemovido(Date removido) {
        this.removido = removido;
    }
}
