package rennevia.singleton;

import rennevia.dao.Conexao;

import java.util.Date;

/**
 * Writes one line of the application log (what "Log de Aplicação" lists).
 */
public class LogApp {

    public static void Gravar(String descricao) {
        try {
            Conexao.executar("INSERT INTO LOGAPLICACAO (DATALOG, DESCRICAO) VALUES (?, ?)", new Date(), descricao);
        } catch (Exception e) {
            Debug.getInstance().GravarLog("Falha ao gravar log de aplicação: " + descricao, e);
        }
    }
}
