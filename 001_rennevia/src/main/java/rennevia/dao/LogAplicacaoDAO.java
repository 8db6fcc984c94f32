/*
 * Reads every application log line, newest first with ties broken by id, each turned into a
 * LogAplicacao whose date is a java.util.Date.
 */
package rennevia.dao;

import rennevia.dominio.LogAplicacao;

import java.util.List;

/**
 * The application log (table LOGAPLICACAO); rennevia.singleton.LogApp writes it.
 */
public class LogAplicacaoDAO {

    /** Every line, newest first. */
    public List<LogAplicacao> GetTodosOrdenado() {
        return Conexao.consultar("SELECT * FROM LOGAPLICACAO ORDER BY DATALOG DESC, IDLOGAPLICACAO DESC", rs -> {
            LogAplicacao l = new LogAplicacao();
            l.setIdLogAplicacao(rs.getInt("IDLOGAPLICACAO"));
            // A null DATALOG stays null.
            l.setDataLog(Conexao.data(rs, "DATALOG"));
            l.setDescricao(rs.getString("DESCRICAO"));
            return l;
        });
    }
}
