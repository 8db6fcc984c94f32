/*
 * Plain bean for one logged equipment event: key, description, the time the event happened, the
 * time it was collected, and a type held as free text.
 */
package rennevia.dominio;

import java.util.Date;

/**
 * One equipment event (table HISTORICOEVENTOS).
 */
public class HistoricoEventos {

    private int idHistoricoEventos;
    private String descricao;
    private Date dataEvento;
    /**
     * Both times are kept as the given Date objects, not copies, and neither is checked against
     * the other.
     */
    private Date dataColeta;
    /**
     * An unrestricted String; no set of allowed values is enforced here.
     */
    private String tipo;

    public int getIdHistoricoEventos() {
        return idHistoricoEventos;
    }

    public void setIdHistoricoEventos(int idHistoricoEventos) {
        this.idHistoricoEventos = idHistoricoEventos;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getDataEvento() {
        return dataEvento;
    }

    public void setDataEvento(Date dataEvento) {
        this.dataEvento = dataEvento;
    }

    public Date getDataColeta() {
        return dataColeta;
    }

    public void setDataColeta(Date dataColeta) {
        this.dataColeta = dataColeta;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
