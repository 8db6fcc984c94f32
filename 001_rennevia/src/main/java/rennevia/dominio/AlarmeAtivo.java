package rennevia.dominio;

/**
 * An alarm present now on the equipment (table ALARMEATIVO).
 */
public class AlarmeAtivo {

    private Alarme alarme;

    public Alarme getAlarme() {
        return alarme;
    }

    public void setAlarme(Alarme alarme) {
        this.alarme = alarme;
    }
}
