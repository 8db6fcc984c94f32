/*
 * Shows a fixed-size modal dialog whose only content is the email recipient grid returned by
 * GridEmail.GetGrid(), placed at the top-left of a null-layout panel. Closing the window disposes
 * the dialog.
 */
package rennevia.interfaceusuario.email;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class FrameEmail extends JDialog {

	private JPanel jContentPane = null;

	public FrameEmail() {
		super();
		initialize();
	}
	
	private void initialize() {
		setSize(650, 450);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/Mail-icon.png")));
		setContentPane(getJContentPane());
		setTitle("Cadastro de E-mails Destinatários");
		setLocationRelativeTo(null);
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);
		getContentPane().setBackground(new java.awt.Color(255, 255, 255));
	}
		
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getPanelGridTable());
		}
		return jContentPane;
	}	
	
	private JPanel getPanelGridTable() {
		// GetGrid builds a new grid on every call, but getJContentPane reaches this method only
		// once because of its null check.
		JPanel panelGrid = GridEmail.GetGrid();
		panelGrid.setLocation(10, 10);
		panelGrid.setBackground(Color.white);
		return panelGrid;
	}

}
