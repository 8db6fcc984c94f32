/*
 * Sends a test email to an address typed by the user, using SMTP settings passed in by the caller.
 * The constructor stores the server, port, sender, login, password and SSL flag, builds the modal
 * dialog, and then pre-fills the address field with the sender. Enviar validates the address,
 * closes the dialog, sends through CentralEmail and reports the result in a message box. Cancelar
 * only closes the dialog.
 */
package rennevia.interfaceusuario.email;

import rennevia.central.CentralEmail;
import rennevia.singleton.Debug;
import rennevia.singleton.LogApp;
import rennevia.util.Funcoes;
import rennevia.util.Mensagem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FrameEmailTeste extends JDialog {

	private JPanel jContentPane = null;
	private JLabel labelEndereco = null;
	private JButton botaoCancelar = null;
	private JButton botaoEnviar = null;
	private JTextField txtEndereco = null;
	
	private String Servidor;
	private int Porta;
	private String Remetente;
	private String Login;
	private String Senha;
	private boolean HabilitarSsl;
	
	public FrameEmailTeste(String servidor, int porta, String remetente, String login, String senha, boolean habilitarSsl) {
		super();
		this.Servidor = servidor;
		this.Porta = porta;
		this.Remetente = remetente;
		this.Login = login;
		this.Senha = senha;
		this.HabilitarSsl = habilitarSsl;
		initialize();
		// This must come after initialize, because txtEndereco is created inside getJContentPane.
		// In the reverse order the field would still be null.
		SetaConfiguracoes();
	}
	
	private void SetaConfiguracoes(){
		txtEndereco.setText(Remetente);
	}
	
	private void initialize() {
		setSize(405, 130);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/Mail-icon.png")));
		setContentPane(getJContentPane());
		setTitle("Envio de E-mail Teste");
		setLocationRelativeTo(null);
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);
		// Enter triggers Enviar. botaoEnviar already exists because the content pane was built
		// above.
		getRootPane().setDefaultButton(botaoEnviar);
		getContentPane().setBackground(new java.awt.Color(255, 255, 255));
	}
	
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			labelEndereco = new JLabel();
			labelEndereco.setText("Enviar teste para: ");
			labelEndereco.setBounds(new Rectangle(15,15,415,20));
			labelEndereco.setFont(new java.awt.Font("Dialog",Font.PLAIN,12));
			txtEndereco =new JTextField();
			txtEndereco.setBounds(new Rectangle(15,35,260,23));
			txtEndereco.setFont(new java.awt.Font("Dialog",Font.PLAIN,12));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(labelEndereco, null);
			jContentPane.add(txtEndereco, null);
			jContentPane.add(getBotaoEnviar(), null);
			jContentPane.add(getBotaoCancelar(), null);
		}
		return jContentPane;
	}
	
	private void close() {
		dispose();
	}
	
	private JButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new JButton();
			botaoCancelar.setText("Cancelar");
			botaoCancelar.setSize(new Dimension(90, 25));
			botaoCancelar.setLocation(new Point(290, 60));
			botaoCancelar.setFocusPainted(false);
			botaoCancelar.setToolTipText("Cancelar");
			botaoCancelar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					close();								
				}
			});
		}
		return botaoCancelar;
	}
		
	private JButton getBotaoEnviar() {
		if (botaoEnviar == null) {
			botaoEnviar = new JButton();
			botaoEnviar.setText("Enviar");
			botaoEnviar.setSize(new Dimension(90, 25));
			botaoEnviar.setLocation(new Point(290, 15));
			botaoEnviar.setFocusPainted(true);
			botaoEnviar.setToolTipText("Enviar e-mail de teste");
			botaoEnviar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if(ValidaCampo()){
						// The dialog is disposed before the send, so the result is shown in a
						// separate message box rather than in this window.
						close();
						if(EnviarEmailTeste()){
							LogApp.Gravar("Teste de E-mail enviado");
							Mensagem.Informacao("Solicitação realizada com sucesso!");
						}else{
							Mensagem.Warning("Erro ao solicitar envio de e-mail teste!");
						}	
					}						
				}
			});
		}
		return botaoEnviar;
	}
	
	/**
	 * Returns true only when EnviarEmail reports success. Any exception while setting up or
	 * sending is written to the Debug log and turned into false.
	 */
	private boolean EnviarEmailTeste(){
		try {
            CentralEmail email = new CentralEmail(Servidor, Porta, 0);

            email.setAssunto("PSO: Teste de e-mail");
            email.setMessagem("Atenção: A mensagem de teste do PowerSups One foi bem sucedida!");
            email.setEmailOrigem(Remetente);
            // The recipient is whatever is in the text field at send time. It starts as the sender
            // but can be edited.
            email.setDestinatario(txtEndereco.getText());       
            // Authentication and TLS are always switched on, while SSL follows the flag given to
            // the constructor.
            email.setAutenticarUsuario(true);
            email.setUsuario(Login);
            email.setSenha(Senha);           
            email.setAtivarSSL(HabilitarSsl);
            email.setAtivarTLS(true);
           
            if (email.EnviarEmail()) {
                System.out.println("E-mail teste enviado com sucesso!!");
                return true;
            } else {
                System.out.println("Falha ao enviar e-mail de teste.");
                return false;
            }
        } catch (Exception e) {
        	Debug.getInstance().GravarLog("Erro ao enviar email de teste", e);
            return false;
        }	
	}

	/**
	 * Clears any earlier error mark first. Empty text warns and asks for an address, and non-empty
	 * text that fails Funcoes.isEmailValido warns about an invalid e-mail; each case marks the
	 * field and returns false. Text with only spaces is not empty, so it goes to the validity
	 * check.
	 */
	private boolean ValidaCampo() {	
		Mensagem.RemoveErro(txtEndereco);		
		if (!txtEndereco.getText().isEmpty() && !txtEndereco.getText().equals("")) {
			if (!Funcoes.isEmailValido(txtEndereco.getText())) {
				Mensagem.ErroComFoco(txtEndereco);
				Mensagem.Warning("Informe um e-mail válido!");
				return false;
			}
			return true;
		} else {
			Mensagem.ErroComFoco(txtEndereco);
			Mensagem.Warning("Informe um remetente!");
			return false;
		}
	}
	
}
