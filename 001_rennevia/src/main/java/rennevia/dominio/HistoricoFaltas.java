/*
 * Plain bean for one power outage: the Equipamento it belongs to, when the outage began, how long
 * it lasted and when the record was collected.
 */
package rennevia.dominio;

import java.util.Date;

/**
 * One power outage and its duration (table HISTORICOFALTAS).
 */
public class HistoricoFaltas {

    private int idHistoricoFaltas;
    /**
     * Holds a reference to the whole Equipamento, not only its id.
     */
    private Equipamento equipamento;
    private Date dataFalta;
    /**
     * Duration kept as text, so it is shown as stored and can't be summed or compared as a number
     * without parsing it first.
     */
    private String duracao;
    private Date dataColeta;

    public int getIdHistoricoFaltas() {
        return idHistoricoFaltas;
    }

    public void setIdHistoricoFaltas(int idHistoricoFaltas) {
        this.idHistoricoFaltas = idHistoricoFaltas;
    }

    public Equipamento getEquipamento() {
        return equipamento;
    }

    public void setEquipamento(Equipamento equipamento) {
        this.equipamento = equipamento;
    }

    public Date getDataFalta() {
        return dataFalta;
    }

    public void setDataFalta(Date dataFalta) {
        this.dataFalta = dataFalta;
    }

    public String getDuracao() {
        return duracao;
    }

    public void setDuracao(String duracao) {
        this.duracao = duracao;
    }

    public Date getDataColeta() {
        return dataColeta;
    }

    public void setDataColeta(Date dataColeta) {
        this.dataColeta = dataColeta;
    }
}
