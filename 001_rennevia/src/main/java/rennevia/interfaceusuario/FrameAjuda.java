/*
 * Shows a fixed-size modal dialog with a logo, a version label, three contact lines over a map
 * image, and a site label that opens the system browser when clicked. The constructor runs
 * initialize, which installs the panel built by getJContentPane and then sets the window's size,
 * modality and position. Every child is placed with absolute bounds, because the panel has no
 * layout manager.
 */
package rennevia.interfaceusuario;

import rennevia.singleton.ParametrosGerais;

import java.awt.Color;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JLabel;

public class FrameAjuda extends javax.swing.JDialog {

	/**
	 * Built on the first call to getJContentPane and then reused; null means the panel has not
	 * been built yet.
	 */
	private javax.swing.JPanel jContentPane = null;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private JLabel lblVersao;

	public FrameAjuda() {
		super();
		initialize();
	}

	/**
	 * setModal(true) makes a later setVisible(true) block the caller until the dialog is closed,
	 * and DISPOSE_ON_CLOSE frees the window rather than only hiding it.
	 */
	private void initialize() {
		setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
		setContentPane(getJContentPane());
		setTitle("PowerSups One");

		setSize(490, 365);
		setModal(true);
		// Centering uses the window's current size, so this call must follow setSize; called
		// earlier, it would center a zero-size window.
		setLocationRelativeTo(null);
		setResizable(false);
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setBackground(new java.awt.Color(255, 255, 255));
	}

	/**
	 * Lazily builds the panel, so repeated calls return the same instance with the same labels.
	 */
	private javax.swing.JPanel getJContentPane() {
		if (jContentPane == null) {

			jLabel1 = new javax.swing.JLabel();
			jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/LogoPWOne.png")));
			jLabel1.setBounds(20, 20, 130, 30);

			lblVersao = new JLabel();
			lblVersao.setFont(new Font("Arial", Font.BOLD, 11));
			lblVersao.setForeground(new Color(102, 51, 0));
			lblVersao.setBounds(60, 50, 110, 14);
			lblVersao.setText("Versão 7.2.5");
			System.out.println("rennevia.interfaceusuario.FrameAjuda.getJContentPane() >> 7.2.5");
			// Prints the literal shown in the label and then the version held by the
			// ParametrosGerais singleton; the label text itself uses only the literal.
			System.out.println("rennevia.interfaceusuario.FrameAjuda.getJContentPane() >> " + ParametrosGerais.getInstance().getVersao());

			jLabel3 = new javax.swing.JLabel();
			jLabel3.setFont(new java.awt.Font("Arial", 0, 12));
			jLabel3.setText("Empresa Exemplo Ind. Com. Ltda");
			jLabel3.setBounds(10, 230, 300, 14);

			jLabel4 = new javax.swing.JLabel();
			jLabel4.setFont(new java.awt.Font("Arial", 0, 12));
			jLabel4.setText(" Av. Exemplo, 100 - Centro");
			jLabel4.setBounds(10, 250, 450, 14);

			jLabel6 = new javax.swing.JLabel();
			jLabel6.setFont(new java.awt.Font("Arial", 0, 12));
			jLabel6.setText("Cidade/UF -  (00) 0000-0000");
			jLabel6.setBounds(40, 270, 280, 14);

			jLabel2 = new javax.swing.JLabel();
			jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/mapa.png")));
			// The map is added first, at index 0, which Swing paints above later siblings where
			// their bounds overlap, for example over jLabel4, whose 450 px width reaches past the
			// map's left edge at x=140.
			jLabel2.setBounds(140, 0, 340, 330);
			jLabel2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);

			jLabel5 = new javax.swing.JLabel();
			jLabel5.setFont(new java.awt.Font("Arial", 0, 14));
			jLabel5.setText("www.fabricante.example");
			jLabel5.setBounds(30, 170, 210, 20);
			jLabel5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			// Only mouseClicked does anything; the other four callbacks are empty because the
			// MouseListener interface requires them.
			jLabel5.addMouseListener(new java.awt.event.MouseListener() {

				@Override
				public void mouseClicked(java.awt.event.MouseEvent me) {
					AbrirSite();
				}

				@Override
				public void mousePressed(java.awt.event.MouseEvent me) {
				}

				@Override
				public void mouseReleased(java.awt.event.MouseEvent me) {
				}

				@Override
				public void mouseEntered(java.awt.event.MouseEvent me) {

				}

				@Override
				public void mouseExited(java.awt.event.MouseEvent me) {
				}
			});
			// With a null layout, each child shows only where its own setBounds placed it.
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(jLabel2);
			jContentPane.add(jLabel1);
			jContentPane.add(lblVersao);
			jContentPane.add(jLabel3);
			jContentPane.add(jLabel4);
			jContentPane.add(jLabel5);
			jContentPane.add(jLabel6);
		}
		return jContentPane;
	}

	/**
	 * Opens the fixed address in the default browser through java.awt.Desktop. Any
	 * URISyntaxException or IOException is caught, and the click then ends with no message.
	 */
	private void AbrirSite() {

		String siteRennevia = "http://www.fabricante.example";

		try {
			URI endereco = new URI(siteRennevia);
			java.awt.Desktop desktop = java.awt.Desktop.getDesktop();
			desktop.browse(endereco);
		} catch (URISyntaxException | IOException e) {
		}
	}
}
