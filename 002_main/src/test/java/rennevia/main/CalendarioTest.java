/*
 * Drives both date widgets through real button clicks and checks the resulting date text. The
 * first test opens the combo's popup with its arrow, picks a day, and expects the text to change
 * and the popup to close. The second advances a bare calendar panel one month and picks a day.
 * Buttons are located by a depth-first walk of component trees.
 */
package rennevia.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

import org.junit.jupiter.api.Test;

/**
 * O usuário escolhe um dia com o mouse (cliques nos botões) e a data aparece onde os programas de
 * teste a leem.
 */
class CalendarioTest {

    @Test
    void diaEscolhidoNoCalendarioDoComboVaiParaOTexto() throws Exception {
        // The test is skipped without a display, because it shows a real frame.
        assumeFalse(GraphicsEnvironment.isHeadless());
        SwingUtilities.invokeAndWait(() -> {
            JFrame jan = new JFrame();
            try {
                jan.setLayout(null);
                jan.setSize(300, 250);
                JComboBoxCalendario cb = new JComboBoxCalendario(true);
                cb.setBounds(50, 30, 200, 23);
                jan.add(cb);
                jan.setVisible(true);
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
                // A new combo starts with today's date in dd/MM/yyyy.
                assertEquals(formato.format(new Date()), cb.getText());

                botao(cb, c -> c instanceof BasicArrowButton).doClick();
                // Only a showing calendar is accepted, so the one inside the open popup is found.
                Container calendario = (Container) buscar(jan, c -> c instanceof JPanelCalendario && c.isShowing());
                // um dia que não é o de hoje, para que o texto mude
                String dia = cb.getText().startsWith("15") ? "16" : "15";
                botao(calendario, c -> c instanceof AbstractButton && dia.equals(((AbstractButton) c).getText())).doClick();

                // substring(2) drops the two day digits, so the expected text is the chosen day
                // followed by today's /MM/yyyy.
                assertEquals(dia + formato.format(new Date()).substring(2), cb.getText());
                assertFalse(calendario.isShowing());
            } finally {
                jan.dispose();
            }
        });
    }

    @Test
    void diaClicadoNoPainelDepoisDeTrocarOMesViraAData() {
        JPanelCalendario pn = new JPanelCalendario();
        pn.setData(new GregorianCalendar(2015, Calendar.SEPTEMBER, 1));

        // The '>' click moves the shown month forward by one, so day 20 is taken from the
        // following month.
        botao(pn, c -> c instanceof AbstractButton && ">".equals(((AbstractButton) c).getText())).doClick();
        botao(pn, c -> c instanceof AbstractButton && "20".equals(((AbstractButton) c).getText())).doClick();

        assertEquals("20/10/2015", pn.getData());
    }

    /** O primeiro componente que atende ao filtro, na raiz ou nas janelas abertas. */
    private static AbstractButton botao(Container raiz, Predicate<Component> filtro) {
        return (AbstractButton) buscar(raiz, filtro);
    }

    private static Component buscar(Container raiz, Predicate<Component> filtro) {
        Component achado = buscarEm(raiz, filtro);
        // When the root has no match, each open window is searched in turn, since the popup can
        // sit in its own window.
        for (int i = 0; achado == null && i < Window.getWindows().length; i++) {
            achado = buscarEm(Window.getWindows()[i], filtro);
        }
        return achado;
    }

    private static Component buscarEm(Container raiz, Predicate<Component> filtro) {
        // A matching component is returned before its children are searched.
        for (Component c : raiz.getComponents()) {
            if (filtro.test(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component achado = buscarEm((Container) c, filtro);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }
}
