/*
 * Shows the identity of one IdentidadeEquipamento in an absolutely positioned panel: its name,
 * nominal power, serial number or identification, and version. initComponents first builds
 * captions and placeholder values, and the constructor then overwrites the placeholders from the
 * given object. The caption for the serial field depends on the model. The constructor calls a
 * method on the power and model values, so either being null throws NullPointerException.
 */
package rennevia.interfaceusuario;

import rennevia.dominio.IdentidadeEquipamento;

import java.awt.Color;
import java.awt.Font;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PanelIdentidade extends JPanel
{

    public PanelIdentidade(IdentidadeEquipamento nobreak)
    {
        initComponents();
        jLabel4.setText(nobreak.getNome());
        // toUpperCase uses the default locale; for example "1200va" becomes "1200VA".
        jLabel3.setText(nobreak.getPotenciaNominal().toUpperCase());
        // The match is exact and case sensitive, so only "VOLT" gets the Identificação caption;
        // "volt" falls to the Número de Série branch.
        if (nobreak.getModelo().equals("VOLT"))
        {
            jLabel5.setText("Identificação:");
        } else
        {
            jLabel5.setText("Número de Série:");
        }
        // The value goes into the same slot at x 450 whichever caption was chosen above.
        jLabel6.setText(nobreak.getNumeroSerie());
        jLabel12.setText(nobreak.getVersao());
    }

    private void initComponents()
    {

        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();

        setForeground(new Color(153, 0, 0));
        setLayout(null);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/LogoGrande.png")));
        add(jLabel1);
        // The logo ends at x 790 (610 + 180). No size is set on this panel, so whoever contains it
        // must make it at least that wide for the logo to show in full.
        jLabel1.setBounds(610, 20, 180, 81);

        jLabel2.setFont(new Font("Arial", 1, 11));
        jLabel2.setText("Potência Nominal:");
        add(jLabel2);
        jLabel2.setBounds(25, 40, 120, 14);

        jLabel3.setFont(new Font("Arial", 0, 11));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("jLabel3");
        add(jLabel3);
        jLabel3.setBounds(150, 40, 130, 14);
        // The accessible name differs from the variable name; anything that finds this label
        // through its accessible context must use "lblTensao".
        jLabel3.getAccessibleContext().setAccessibleName("lblTensao");

        jLabel4.setFont(new Font("Tahoma", 1, 14));
        jLabel4.setForeground(new Color(102, 0, 0));
        jLabel4.setText("Descrição");
        add(jLabel4);
        jLabel4.setBounds(240, 10, 350, 17);
        jLabel4.getAccessibleContext().setAccessibleName("lblDescricao");

        jLabel5.setFont(new Font("Arial", 1, 11));
        jLabel5.setText("Número de Série:");
        add(jLabel5);
        jLabel5.setBounds(330, 40, 120, 14);

        jLabel6.setFont(new Font("Arial", 0, 11));
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setText("jLabel6");
        // Gives the value label a component name as well as an accessible name, so it can be found
        // through getName.
        jLabel6.setName("lblNumSerie");
        add(jLabel6);
        jLabel6.setBounds(450, 40, 140, 14);
        jLabel6.getAccessibleContext().setAccessibleName("lblNumSerie");

        jLabel11.setFont(new Font("Arial", 1, 11));
        jLabel11.setText("Versão:");
        add(jLabel11);
        jLabel11.setBounds(80, 70, 60, 14);

        jLabel12.setFont(new Font("Arial", 0, 11));
        jLabel12.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel12.setText("jLabel12");
        add(jLabel12);
        // The 370-pixel width leaves room for long version strings; text beyond it is cut off by
        // the label.
        jLabel12.setBounds(150, 70, 370, 14);
    }
    // Variables declaration
    private ButtonGroup buttonGroup1;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    // End of variables declaration
}
