/*
 * Plain bean for the supervised equipment record: key, description, serial number, rated power,
 * version, model and number of phases. IdentidadeEquipamento copies its texts for display,
 * StatusEquipamento uses its id to load alarms and the newest reading, and HistoricoFaltas holds a
 * reference to it.
 */
package rennevia.dominio;

/**
 * The supervised no-break (table EQUIPAMENTO). A blank new Equipamento() has id 0.
 */
public class Equipamento {

    private int idEquipamento;
    private String descricao;
    private String numeroSerie;
    /**
     * Rated power is kept as text, not as a number, so no arithmetic is done on it here.
     */
    private String potenciaNominal;
    private String versao;
    private String modelo;
    /**
     * Phase count as a plain int; readings with several phases arrive as "R;S;T" text in
     * HistoricoStatusDWTT.
     */
    private int numeroFases;

    public int getIdEquipamento() {
        return idEquipamento;
    }

    public void setIdEquipamento(int idEquipamento) {
        this.idEquipamento = idEquipamento;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNumeroSerie() {
        return numeroSerie;
    }

    public void setNumeroSerie(String numeroSerie) {
        this.numeroSerie = numeroSerie;
    }

    public String getPotenciaNominal() {
        return potenciaNominal;
    }

    public void setPotenciaNominal(String potenciaNominal) {
        this.potenciaNominal = potenciaNominal;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String versao) {
        this.versao = versao;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public int getNumeroFases() {
        return numeroFases;
    }

    public void setNumeroFases(int numeroFases) {
        this.numeroFases = numeroFases;
    }
}
