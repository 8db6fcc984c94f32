/*
 * Shows the general parameters in a modal dialog whose only content is the panel built by
 * GridParametros.GetPanelGrid. Construction runs initialize, which installs the content pane once.
 * Editing and refreshing happen inside that grid, not in this dialog.
 */
package rennevia.interfaceusuario.parametros;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class FrameParametro extends JDialog{
    private javax.swing.JPanel jContentPane = null;    

    public FrameParametro() {
        this.initialize();
    }
    
    private void initialize() {
        this.setSize(650, 450);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/Settings4.png")));
        this.setContentPane(this.getJContentPane());
        this.setTitle("Parâmetros Gerais");
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        this.setModal(true);
        this.getContentPane().setBackground(new Color(255, 255, 255));
    }

    private javax.swing.JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new javax.swing.JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getPanelGridTable());
        }
	return jContentPane;
    }
    
    private javax.swing.JPanel getPanelGridTable(){
        // GetPanelGrid builds a new grid and also stores it in a static field of GridParametros,
        // which that class's later table refreshes use.
        JPanel panelGrid = GridParametros.GetPanelGrid();          
        panelGrid.setLocation(10, 10);
        panelGrid.setBackground(Color.WHITE);
        return panelGrid;       
    }
}
