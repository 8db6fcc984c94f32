/*
 * Keeps one shared logger whose synchronized method opens debug.log in append mode for each
 * message. It writes a timestamped line plus any stack trace, then closes the file again.
 */
package rennevia.singleton;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends debug messages to debug.log in the program's directory.
 */
public class Debug {

    private static final Debug INSTANCIA = new Debug();

    public static Debug getInstance() {
        return INSTANCIA;
    }

    public void GravarLog(String mensagem) {
        GravarLog(mensagem, null);
    }

    public synchronized void GravarLog(String mensagem, Exception e) {
        String arquivo = AplicacaoAtual.getDiretorioAtual() + java.io.File.separator + "debug.log";
        try (PrintWriter out = new PrintWriter(new FileWriter(arquivo, true))) {
            out.println(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()) + " " + mensagem);
            if (e != null) {
                e.printStackTrace(out);
            }
        } catch (IOException io) {
            // If the file cannot be opened, only the message goes to standard error and the stack
            // trace is dropped.
            System.err.println(mensagem);
        }
    }
}
