package rennevia.teste;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives modal windows from the test thread: waits for a showing window or message box, reads
 * it and answers it on the event thread.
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
        AbstractButton b = todos(c, AbstractButton.class).stream().filter(x -> texto.equals(x.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("botão " + texto + " não encontrado"));
        depois(b::doClick);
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
}
