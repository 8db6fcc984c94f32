/*
 * Opens a small absolutely positioned window holding a JComboBoxCalendario and an Ok button.
 * Pressing the button reads the component's text, prints it to standard output and shows it in a
 * message dialog.
 */
package rennevia.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TestComboBox {

    public static void main(String[] args) {
        final JFrame jan = new JFrame();

        jan.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // With no layout manager, each component needs an explicit setSize and setLocation, or it
        // stays zero-sized and is not seen.
        jan.setLayout(null);
        jan.setSize(300, 250);
        jan.setLocationRelativeTo(null);

        final JComboBoxCalendario cb = new JComboBoxCalendario(true);
        cb.setSize(200, 23);
        cb.setLocation(50, 30);

        final JButton bt = new JButton("Ok");
        bt.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                System.out.println("---> " + cb.getText());
                JOptionPane.showMessageDialog(null, "Data: " + cb.getText());
            }
        });
        bt.setLocation(50, 150);
        bt.setSize(100, 23);

        jan.add(cb);
        jan.add(bt);
        jan.setVisible(true);
    }

}
