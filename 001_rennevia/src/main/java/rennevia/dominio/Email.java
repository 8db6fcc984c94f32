/*
 * Bean for one e-mail recipient. As a RegistroHistorico it logs under "e-mail destinatário" plus
 * its name and tracks nome and endereco, so a history line appears only when one of those two
 * values changes.
 */
package rennevia.dominio;

import java.util.Map;

/**
 * A recipient of the alarm e-mails (table EMAIL).
 */
public class Email extends RegistroHistorico {

    private int idEmail;
    private String nome;
    private String endereco;

    public int getIdEmail() {
        return idEmail;
    }

    public void setIdEmail(int idEmail) {
        this.idEmail = idEmail;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    @Override
    protected String descricaoHistorico() {
        return "e-mail destinatário " + nome;
    }

    @Override
    protected Map<String, Object> valoresHistorico() {
        return campos("nome", nome, "endereço", endereco);
    }
}
