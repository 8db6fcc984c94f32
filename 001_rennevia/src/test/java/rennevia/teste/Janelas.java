package rennevia.teste;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Drives the screens from the test thread: finds their components, waits for a showing window or
 * message box, reads it and answers it on the event thread (or, when the test thread itself is
 * held by the modal window, from a helper thread).
 */
public class Janelas {

    /** Waits (10 s) for a showing window of the type and returns it. */
    public static <T extends Window> T esperar(Class<T> tipo) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (tipo.isInstance(w) && w.isShowing()) {
                    return tipo.cast(w);
                }
            }
            Thread.sleep(50);
        }
        fail("nenhuma janela " + tipo.getSimpleName() + " apareceu");
        return null;
    }

    /**
     * Waits for a showing message box, answers it with the value (for example "Sim", or
     * JOptionPane.OK_OPTION) and returns its message text.
     */
    public static String responder(Object valor) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? achar(w, JOptionPane.class) : null;
                if (pane != null) {
                    String mensagem = String.valueOf(pane.getMessage());
                    SwingUtilities.invokeAndWait(() -> pane.setValue(valor));
                    return mensagem;
                }
            }
            Thread.sleep(50);
        }
        fail("nenhuma mensagem apareceu");
        return null;
    }

    /**
     * Answers, from a helper thread, the next message box as responder does: for a click made on
     * the test thread, which the modal box holds until it closes. Completes with its message text.
     */
    public static CompletableFuture<String> responderQuandoAbrir(Object valor) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return responder(valor);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
    }

    /** Waits, on a helper thread, for a showing window of the type and runs the action on it. */
    public static <W extends Window> CompletableFuture<String> quandoAbrir(Class<W> tipo, Function<W, String> acao) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return acao.apply(esperar(tipo));
            } catch (InterruptedException e) {
                throw new CompletionException(e);
            }
        });
    }

    /** Closes a message box with OK and returns its text. */
    public static String ok() throws Exception {
        return responder(JOptionPane.OK_OPTION);
    }

    /** Runs on the event thread without waiting (the action may open a modal window). */
    public static void depois(Runnable acao) {
        SwingUtilities.invokeLater(acao);
    }

    /** Runs on the event thread and waits for it. */
    public static <T> T em(java.util.concurrent.Callable<T> acao) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> erro = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(acao.call());
            } catch (Exception e) {
                erro.set(e);
            }
        });
        if (erro.get() != null) {
            throw erro.get();
        }
        return r.get();
    }

    /** Builds the window on the event thread, shows it (modal ones block there) and waits until it shows. */
    public static <T extends Window> T abrir(java.util.concurrent.Callable<T> construir) throws Exception {
        T janela = em(construir);
        depois(() -> janela.setVisible(true));
        for (int i = 0; i < 200 && !janela.isShowing(); i++) {
            Thread.sleep(50);
        }
        if (!janela.isShowing()) {
            fail(janela.getClass().getSimpleName() + " não apareceu");
        }
        return janela;
    }

    /** Clicks, later on the event thread, the button with that text inside the container. */
    public static void clicar(Container c, String texto) {
        depois(botao(c, texto)::doClick);
    }

    /** The button with that text inside the container. */
    public static AbstractButton botao(Container c, String texto) {
        return todos(c, AbstractButton.class).stream().filter(x -> texto.equals(x.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("botão " + texto + " não encontrado"));
    }

    /**
     * The rows of the first table inside the container (model order, hidden columns included), as
     * text, once the event thread has run what was queued (the grids refresh there).
     */
    public static List<String> linhas(Container c) throws Exception {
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

    /** The first component of the type inside the container (itself included). */
    public static <T> T achar(Component c, Class<T> tipo) {
        List<T> l = todos(c, tipo);
        return l.isEmpty() ? null : l.get(0);
    }

    public static <T> List<T> todos(Component c, Class<T> tipo) {
        List<T> l = new ArrayList<>();
        if (tipo.isInstance(c)) {
            l.add(tipo.cast(c));
        }
        if (c instanceof Container) {
            for (Component f : ((Container) c).getComponents()) {
                l.addAll(todos(f, tipo));
            }
        }
        return l;
    }

    /** Reads a private field of a screen. */
    @SuppressWarnings("unchecked")
    public static <T> T campo(Object o, String nome) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The text of a label that is a private field of a screen or panel. */
    public static String texto(Object o, String rotulo) throws Exception {
        return ((JLabel) campo(o, rotulo)).getText();
    }
}
