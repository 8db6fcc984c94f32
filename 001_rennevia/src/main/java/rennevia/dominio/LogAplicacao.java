/*
 * Plain bean for one application log entry: key, timestamp and free text, each with a getter and
 * setter and no checks.
 */
package rennevia.dominio;

import java.util.Date;

/**
 * One line of the application log (table LOGAPLICACAO).
 */
public class LogAplicacao {

    private int idLogAplicacao;
    /**
     * The setter keeps the given Date object, not a copy.
     */
    private Date dataLog;
    private String descricao;

    public int getIdLogAplicacao() {
        return idLogAplicacao;
    }

    public void setIdLogAplicacao(int idLogAplicacao) {
        this.idLogAplicacao = idLogAplicacao;
    }

    public Date getDataLog() {
        return dataLog;
    }

    public void setDataLog(Date dataLog) {
        this.dataLog = dataLog;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
