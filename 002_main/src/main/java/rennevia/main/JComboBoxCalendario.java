package rennevia.main;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Campo de data com jeito de combo: o texto "dd/MM/yyyy" (a data de hoje ao ser criado) e uma seta
 * que abre um JPanelCalendario; o dia clicado no calendário vai para o campo e o calendário fecha.
 */
public class JComboBoxCalendario extends JPanel {

    private final JTextField campo = new JTextField();
    private final JButton botao = new BasicArrowButton(SwingConstants.SOUTH);
    private final JPopupMenu popup = new JPopupMenu();
    private final JPanelCalendario calendario = new JPanelCalendario();

    /** Hora do evento que fechou o calendário e da última pressão na seta. */
    private long fechadoEm = -1;
    private long setaPressionadaEm = -2;

    /**
     * @param editavel true deixa o usuário também digitar a data no campo; false só a aceita
     *                 pelo calendário, que então abre também com um clique no campo.
     */
    public JComboBoxCalendario(boolean editavel) {
        setLayout(new BorderLayout());
        campo.setEditable(editavel);
        campo.setText(calendario.getData());
        add(campo, BorderLayout.CENTER);
        add(botao, BorderLayout.EAST);

        popup.add(calendario);
        popup.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                fechadoEm = EventQueue.getMostRecentEventTime();
            }

            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        calendario.addActionListener(e -> {
            campo.setText(calendario.getData());
            popup.setVisible(false);
        });

        botao.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                setaPressionadaEm = e.getWhen();
            }
        });
        // Um clique na seta com o calendário aberto só o fecha: a pressão que o fechou não o
        // reabre.
        botao.addActionListener(e -> {
            if (setaPressionadaEm != fechadoEm) {
                AbrirCalendario();
            }
        });
        if (!editavel) {
            campo.addMouseListener(new MouseAdapter() {
                @Override
                public void mousePressed(MouseEvent e) {
                    if (fechadoEm != e.getWhen()) {
                        AbrirCalendario();
                    }
                }
            });
        }
    }

    /**
     * A data do campo, "dd/MM/yyyy".
     */
    public String getText() {
        return campo.getText();
    }

    /**
     * Abre o calendário logo abaixo do campo, no mês da data do campo (ou no de hoje, se o texto
     * digitado não for uma data).
     */
    private void AbrirCalendario() {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        formato.setLenient(false);
        GregorianCalendar data = new GregorianCalendar();
        try {
            data.setTime(formato.parse(campo.getText().trim()));
        } catch (ParseException ex) {
            // fica a data de hoje
        }
        calendario.setData(data);
        popup.show(this, 0, getHeight());
    }
}
