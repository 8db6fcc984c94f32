/*
 * Builds a fixed 475x335 white about panel whose labels are placed by absolute coordinates: a logo
 * image, company contact lines, a map image and a version label. The constructor creates every
 * widget first, then loads the shared ParametrosGerais into a static field, then writes "Versão "
 * plus its version into lblVersao. That order matters, because lblVersao and parametrosGerais are
 * both null until their own step has run.
 */
package rennevia.interfaceusuario;

import rennevia.singleton.ParametrosGerais;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PanelAjuda extends JPanel
{

    /**
     * Static, so all panels share one reference; each new panel overwrites it with whatever
     * getInstance returns at that moment.
     */
    private static ParametrosGerais parametrosGerais;

    public PanelAjuda()
    {
        initComponents();
        CarregarParametrosGerais();
        // Replaces the "versão" placeholder set in initComponents; a null version would show as
        // "Versão null".
        lblVersao.setText("Versão " + parametrosGerais.getVersao());
    }

    private static void CarregarParametrosGerais()
    {
        parametrosGerais = ParametrosGerais.getInstance();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents()
    {

        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        lblVersao = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel2 = new JLabel();
        jLabel6 = new JLabel();

        setBackground(new Color(255, 255, 255));
        setMinimumSize(new Dimension(475, 335));
        setPreferredSize(new Dimension(475, 335));
        // With no layout manager, setBounds is the only thing that sizes and places each label; a
        // label added without bounds would stay 0x0 and invisible.
        setLayout(null);

        // A missing image makes getResource return null, and ImageIcon then throws, so the panel
        // cannot be built at all.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/LogoPWOne.png"))); // NOI18N
        add(jLabel1);
        jLabel1.setBounds(20, 20, 130, 30);

        jLabel3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel3.setText("Empresa Exemplo Ind. Com. Ltda");
        add(jLabel3);
        jLabel3.setBounds(10, 230, 300, 14);

        // Style 1 is Font.BOLD and 0 is Font.PLAIN, so only the version text is bold.
        lblVersao.setFont(new Font("Arial", 1, 11)); // NOI18N
        lblVersao.setForeground(new Color(102, 51, 0));
        lblVersao.setText("versão");
        add(lblVersao);
        lblVersao.setBounds(60, 50, 110, 14);

        jLabel4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel4.setText(" Rua Exemplo, 100 - Centro");
        add(jLabel4);
        jLabel4.setBounds(10, 250, 300, 14);

        jLabel5.setFont(new Font("Arial", 0, 14)); // NOI18N
        jLabel5.setText("www.empresa.example");
        add(jLabel5);
        jLabel5.setBounds(30, 170, 210, 20);

        jLabel2.setBackground(new Color(255, 255, 255));
        jLabel2.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/mapa.png"))); // NOI18N
        jLabel2.setVerticalAlignment(SwingConstants.TOP);
        jLabel2.setOpaque(true);
        add(jLabel2);
        // The map spans x 140 to 480 and overlaps the logo (20 to 150) and lblVersao (60 to 170).
        // Both of those were added earlier, so they sit on top of the opaque map when painted.
        jLabel2.setBounds(140, 0, 340, 330);

        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel6.setText("Cidade/UF -  (00) 0000-0000");
        add(jLabel6);
        jLabel6.setBounds(40, 270, 280, 14);
    }
    // Variables declaration
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel lblVersao;
    // End of variables declaration
}
