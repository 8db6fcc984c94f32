/*
 * Fixed display snapshot of an Equipamento's texts, with no setters. Every getter returns non-null
 * text, because the fields start as "" and the copying constructor maps each null to "".
 */
package rennevia.dominio;

/**
 * What the identity panel shows. new IdentidadeEquipamento() is blank (empty texts);
 * new IdentidadeEquipamento(equipamento) takes nome from its descricao.
 */
public class IdentidadeEquipamento {

    private String nome = "";
    private String potenciaNominal = "";
    private String modelo = "";
    private String numeroSerie = "";
    private String versao = "";

    public IdentidadeEquipamento() {
    }

    public IdentidadeEquipamento(Equipamento equipamento) {
        // A null equipment leaves all five texts empty instead of throwing.
        if (equipamento != null) {
            nome = texto(equipamento.getDescricao());
            potenciaNominal = texto(equipamento.getPotenciaNominal());
            modelo = texto(equipamento.getModelo());
            numeroSerie = texto(equipamento.getNumeroSerie());
            versao = texto(equipamento.getVersao());
        }
    }

    /**
     * Null becomes ""; any other text, even blank, is kept as it is.
     */
    private static String texto(String valor) {
        return valor == null ? "" : valor;
    }

    public String getNome() {
        return nome;
    }

    public String getPotenciaNominal() {
        return potenciaNominal;
    }

    public String getModelo() {
        return modelo;
    }

    public String getNumeroSerie() {
        return numeroSerie;
    }

    public String getVersao() {
        return versao;
    }
}
