/*
 * Opens an absolutely positioned window showing a JPanelCalendario preset to a fixed date. A
 * button shows the panel's getData value in a message dialog, so the chosen date can be checked by
 * hand.
 */
package rennevia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TestPanel {

    public static void main(String[] args) {
        final JFrame jan = new JFrame();
        jan.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jan.setLayout(null);
        jan.setSize(350, 300);
        jan.setLocationRelativeTo(null);

        final JPanelCalendario pn = new JPanelCalendario();
        pn.setLocation(70, 30);
        pn.setData(new GregorianCalendar(2015, Calendar.SEPTEMBER, 1));

        pn.setVisible(true);
        //---> botão de teste
        JButton bt = new JButton("Data select");
        bt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                // The value is joined to the label by string concatenation, so the dialog shows
                // its toString form, and a null result would appear as the text null.
                JOptionPane.showMessageDialog(null, "Data: " + pn.getData());
            }
        });
        bt.setLocation(120, 200);
        bt.setSize(100, 23);
        jan.add(pn);
        jan.add(bt);

        jan.setVisible(true);

    }

}
