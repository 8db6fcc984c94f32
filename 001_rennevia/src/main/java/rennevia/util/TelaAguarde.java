/*
 * Shows a small modal, borderless waiting dialog with a translated title and a message that can be
 * replaced while it is open. The constructor loads the named resource bundle, switches the look
 * and feel, then builds the content panel, which reads that bundle for its title. Since a modal
 * dialog blocks its caller in setVisible, new messages reach it through SetMensagem.
 */
package rennevia.util;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;

public class TelaAguarde extends JDialog {

	private static final long serialVersionUID = 1L;

	private JLabel lblTitulo;

	private JLabel lblInformacao;

	private JLabel lblImagem;

	private String mensagem;

	private JPanel panelPrincipal;

	private ResourceBundle resources;

	/**
	 * Preview entry point that opens the dialog on the event thread with a sample message and
	 * bundle name.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new TelaAguarde("Testando a tela", "rennevia.globalization.pt-BR").setVisible(true);
			}
		});
	}

	// Propriedades de Layout
	private Color corBordaBox = new Color(191, 205, 219);

	private Color corFundoBox = new Color(153, 180, 209);

	private String IDIOMA_SELECIONADO = "";

	private Border bordaCaixa = BorderFactory.createMatteBorder(6, 6, 6, 6, corBordaBox);

	public TelaAguarde(String texto, String idiomaSelecionado) {
		// Altera UI Padrão
		try {

			IDIOMA_SELECIONADO = idiomaSelecionado;

			// Must run before GetPainelConteudo, which reads this bundle; a missing bundle throws
			// an unchecked exception that escapes the catch below.
			resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);

			// Applies to the whole Swing application, and runs before any component here is
			// created so they all use it.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException
				| UnsupportedLookAndFeelException e) {
			System.out.println("Erro ao alterar Look and Feel");
			e.printStackTrace();
		}

		this.mensagem = texto;

		this.setModal(true);
		this.setSize(250, 150);
		this.getContentPane().setLayout(null);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setContentPane(GetPainelConteudo());
		// Accepted only because the dialog is not yet displayable; Swing rejects this call once
		// the window has been shown.
		this.setUndecorated(true);

	}

	/*-------------------------------------------------------RETORNA O CONTEÚDO DA TELA-------------------------------------------------------*/
	private JPanel GetPainelConteudo() {

		final Color corLabels = Color.WHITE;

		// PAINEL PRINCIPAL
		panelPrincipal = new JPanel();
		panelPrincipal.setBackground(corFundoBox);
		panelPrincipal.setBorder(BorderFactory.createTitledBorder(this.bordaCaixa));
		panelPrincipal.setLayout(null);

		// LABEL TITULO
		lblTitulo = new JLabel(resources.containsKey("Aguarde") ? resources.getString("Aguarde") : "Aguarde");
		lblTitulo.setSize(100, 25);
		lblTitulo.setLocation(100, 30);
		lblTitulo.setFont(new Font("Dialog", Font.PLAIN, 18));
		lblTitulo.setForeground(corLabels);

		// LABEL IMAGEM
		lblImagem = new JLabel();
		lblImagem.setSize(48, 48);
		lblImagem.setLocation(40, 20);

		// LABEL INFORMACAO
		lblInformacao = new JLabel("");
		lblInformacao.setSize(210, 50);
		lblInformacao.setLocation(30, 80);
		lblInformacao.setFont(new Font("Dialog", Font.PLAIN, 13));
		lblInformacao.setForeground(corLabels);
		// The html wrapper lets long messages wrap within the fixed 210-pixel width instead of
		// being truncated.
		lblInformacao.setText("<html>" + mensagem + "</html>");

		panelPrincipal.add(lblImagem);
		panelPrincipal.add(lblTitulo);
		panelPrincipal.add(lblInformacao);

		return panelPrincipal;
	}

	public void SetMensagem(String msg) {
		final String msgTexto = msg;

		try {
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					// Runs on the event thread, where Swing components must be changed, even when
					// SetMensagem is called from a worker thread.
					lblInformacao.setText("<html>" + msgTexto + "</html>");
					lblInformacao.revalidate();
					panelPrincipal.repaint();
					panelPrincipal.revalidate();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
