package rennevia.interfaceusuario;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/** Finds components of a screen and answers the modal windows it opens, from a helper thread. */
final class Telas {

    static <T> List<T> todos(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component filho : c.getComponents()) {
            if (tipo.isInstance(filho)) {
                lista.add(tipo.cast(filho));
            }
            if (filho instanceof Container) {
                lista.addAll(todos((Container) filho, tipo));
            }
        }
        return lista;
    }

    static AbstractButton botao(Container c, String texto) {
        return todos(c, AbstractButton.class).stream().filter(b -> texto.equals(b.getText())).findFirst().orElseThrow();
    }

    /** Builds a screen on the event thread, as the program's menus do. */
    static <T> T criar(Callable<T> tela) throws Exception {
        AtomicReference<T> criada = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                criada.set(tela.call());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return criada.get();
    }

    /** The rows of the screen's table (model order, hidden columns included), as text, once the
     *  event thread has run what was queued (the grid refreshes there). */
    static List<String> linhas(Container c) throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
        JTable tabela = todos(c, JTable.class).get(0);
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < tabela.getModel().getRowCount(); i++) {
            List<String> celulas = new ArrayList<>();
            for (int j = 0; j < tabela.getModel().getColumnCount(); j++) {
                celulas.add(String.valueOf(tabela.getModel().getValueAt(i, j)));
            }
            linhas.add(String.join(" | ", celulas));
        }
        return linhas;
    }

    /** Waits (helper thread) for a showing window of that type and runs acao on it. */
    static <W extends Window> CompletableFuture<String> quandoAbrir(Class<W> tipo, Function<W, String> acao) {
        return CompletableFuture.supplyAsync(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (tipo.isInstance(w) && w.isShowing() && (tipo != JDialog.class || !todos(w, JOptionPane.class).isEmpty())) {
                        return acao.apply(tipo.cast(w));
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    break;
                }
            }
            throw new IllegalStateException("nenhuma janela " + tipo.getSimpleName());
        });
    }

    /** Answers the next message box: clicks the button (null closes it) and returns its message. */
    static CompletableFuture<String> responder(String botao) {
        return quandoAbrir(JDialog.class, d -> {
            String mensagem = String.valueOf(todos(d, JOptionPane.class).get(0).getMessage());
            if (botao == null) {
                d.dispose();
            } else {
                botao(d, botao).doClick();
            }
            return mensagem;
        });
    }
}
