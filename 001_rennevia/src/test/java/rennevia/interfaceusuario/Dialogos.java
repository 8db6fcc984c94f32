package rennevia.interfaceusuario;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: from a background thread, answers every window that shows up after it started.
 * A JOptionPane gets its first option, or "yes"/"OK" (after {@code preencher} fills its fields); any other window is
 * recorded and disposed. {@link #vistos} holds "Class: title: message" of each one handled.
 */
public final class Dialogos implements AutoCloseable {

    public final List<String> vistos = new CopyOnWriteArrayList<>();
    private final Set<Window> tratadas = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private final Thread thread;
    private volatile boolean ativo = true;
    private final Consumer<List<JTextField>> preencher;

    public Dialogos() {
        this(campos -> { });
    }

    public Dialogos(Consumer<List<JTextField>> preencher) {
        this.preencher = preencher;
        tratadas.addAll(Arrays.asList(Window.getWindows()));
        thread = new Thread(this::vigiar, "dialogos");
        thread.setDaemon(true);
        thread.start();
    }

    private void vigiar() {
        while (ativo) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && tratadas.add(w)) {
                    tratar(w);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void tratar(Window w) {
        List<JOptionPane> panes = new ArrayList<>();
        List<JTextField> campos = new ArrayList<>();
        StringBuilder textos = new StringBuilder();
        coletar(w, panes, campos, textos);
        String titulo = w instanceof java.awt.Dialog ? ((java.awt.Dialog) w).getTitle()
                : w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : "";
        vistos.add(w.getClass().getSimpleName() + ": " + titulo + ": " + textos);
        SwingUtilities.invokeLater(() -> {
            if (panes.isEmpty()) {
                w.dispose();
            } else {
                preencher.accept(campos);
                JOptionPane pane = panes.get(0);
                pane.setValue(pane.getOptions() != null ? pane.getOptions()[0]
                        : pane.getOptionType() == JOptionPane.OK_CANCEL_OPTION ? JOptionPane.OK_OPTION : JOptionPane.YES_OPTION);
            }
        });
    }

    private static void coletar(Container c, List<JOptionPane> panes, List<JTextField> campos, StringBuilder textos) {
        for (Component filho : c.getComponents()) {
            if (filho instanceof JOptionPane) {
                panes.add((JOptionPane) filho);
            } else if (filho instanceof JTextField) {
                campos.add((JTextField) filho);
            } else if (filho instanceof JLabel && ((JLabel) filho).getText() != null) {
                textos.append(((JLabel) filho).getText()).append(' ');
            }
            if (filho instanceof Container) {
                coletar((Container) filho, panes, campos, textos);
            }
        }
    }

    /** Waits up to 10 s until some handled window's record contains {@code texto}. */
    public boolean aguardar(String texto) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (vistos.stream().anyMatch(v -> v.contains(texto))) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Override
    public void close() throws InterruptedException {
        ativo = false;
        thread.interrupt();
        thread.join(5000);
    }
}
