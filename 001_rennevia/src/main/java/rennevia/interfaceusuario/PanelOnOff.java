/*
 * Offers Ligar and Desligar buttons and a status label for switching an output. Both buttons start
 * disabled until a caller runs HabilitaLiga or HabilitaDesLiga, and after that exactly one button
 * is enabled at a time. Each click swaps which button is enabled, then passes its command word to
 * AtuarSaida. The status text changes only through the two public methods.
 */
package rennevia.interfaceusuario;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PanelOnOff extends JPanel
{

    public PanelOnOff()
    {
        initComponents();
    }

    /**
     * Call this when the output is off: only Ligar can be clicked, and the label reads Desligada.
     */
    public void HabilitaLiga()
    {
        btnLiga.setEnabled(true);
        btnDesliga.setEnabled(false);
        jLabel1.setText("Status: Desligada");
    }

    public void HabilitaDesLiga()
    {
        btnDesliga.setEnabled(true);
        btnLiga.setEnabled(false);
        jLabel1.setText("Status: Ligada");
    }

    private void AtuarSaida(String comando)
    {
    }

    private void initComponents()
    {

        btnLiga = new JButton();
        btnDesliga = new JButton();
        jLabel1 = new JLabel();

        setRequestFocusEnabled(false);
        setLayout(null);

        btnLiga.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/ligar2.png"))); // NOI18N
        btnLiga.setText("Ligar    ");
        // Starting disabled means no command can be sent before a caller has told the panel the
        // current state.
        btnLiga.setEnabled(false);
        // Not focusable, so the buttons respond only to the mouse, not to keyboard focus.
        btnLiga.setFocusable(false);
        btnLiga.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnLigaActionPerformed(evt);
            }
        });
        add(btnLiga);
        btnLiga.setBounds(50, 20, 150, 60);

        btnDesliga.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/desligar2.png"))); // NOI18N
        btnDesliga.setText("Desligar");
        btnDesliga.setEnabled(false);
        btnDesliga.setFocusable(false);
        btnDesliga.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnDesligaActionPerformed(evt);
            }
        });
        add(btnDesliga);
        btnDesliga.setBounds(50, 90, 150, 60);

        jLabel1.setFont(new Font("Arial", 0, 11)); // NOI18N
        jLabel1.setText("Status: Desligada");
        add(jLabel1);
        jLabel1.setBounds(70, 170, 170, 14);
    }

    private void btnDesligaActionPerformed(ActionEvent evt)
    {
        // The clicked button disables itself before the command is sent, so a repeated click on
        // the event thread cannot send "Desligar" twice in a row.
        btnLiga.setEnabled(true);
        btnDesliga.setEnabled(false);
        AtuarSaida("Desligar");
    }

    private void btnLigaActionPerformed(ActionEvent evt)
    {
        btnLiga.setEnabled(false);
        btnDesliga.setEnabled(true);
        AtuarSaida("Ligar");
    }
    // Variables declaration
    private JButton btnDesliga;
    private JButton btnLiga;
    private JLabel jLabel1;
    // End of variables declaration
}
