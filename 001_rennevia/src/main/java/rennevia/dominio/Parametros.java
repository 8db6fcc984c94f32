/*
 * Bean for one configuration parameter with change history. Only valor is a logged value, so the
 * log records value edits under "parâmetro" plus the metadado key, while changes to the
 * description, type or validation rule write no history line.
 */
package rennevia.dominio;

import java.util.Map;

/**
 * One parameter row (table PARAMETROS), looked up by metadado. tipoParametro 'U' is shown in
 * the Parâmetros grid, 'S' is hidden; validacao is "Integer", "String" or "Boolean" ("Sim"/"Nao").
 */
public class Parametros extends RegistroHistorico {

    private int idParametro;
    private String metadado;
    private String descricao;
    /**
     * Stored as text whatever validacao says, so an Integer parameter still holds its digits as a
     * String.
     */
    private String valor;
    /**
     * These defaults make a new parameter visible ('U') and validated as free text ("String").
     */
    private char tipoParametro = 'U';
    private String validacao = "String";

    public int getIdParametro() {
        return idParametro;
    }

    public void setIdParametro(int idParametro) {
        this.idParametro = idParametro;
    }

    public String getMetadado() {
        return metadado;
    }

    public void setMetadado(String metadado) {
        this.metadado = metadado;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public char getTipoParametro() {
        return tipoParametro;
    }

    public void setTipoParametro(char tipoParametro) {
        this.tipoParametro = tipoParametro;
    }

    public String getValidacao() {
        return validacao;
    }

    public void setValidacao(String validacao) {
        this.validacao = validacao;
    }

    @Override
    protected String descricaoHistorico() {
        return "parâmetro " + metadado;
    }

    @Override
    protected Map<String, Object> valoresHistorico() {
        return campos("valor", valor);
    }
}
