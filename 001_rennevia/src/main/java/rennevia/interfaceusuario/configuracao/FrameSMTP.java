/*
 * Shows a modal dialog for editing the single SMTP mail-server record, and for saving it or
 * sending a test message with it. The constructor builds the components, then loads the stored
 * record (or a blank one) into the fields. The smtp field keeps that object for the whole life of
 * the dialog. Salvar and Testar both run ValidaCampos first. Salvar copies the fields back into
 * smtp, persists it through smtpDAO and closes, while Testar passes the current, possibly unsaved,
 * field values to FrameEmailTeste.
 */
package rennevia.interfaceusuario.configuracao;

import rennevia.constante.TipoAcao;
import rennevia.dao.EmailSMTPDAO;
import rennevia.dominio.EmailSMTP;
import rennevia.interfaceusuario.email.FrameEmailTeste;
import rennevia.singleton.LogApp;
import rennevia.util.Funcoes;
import rennevia.util.MaxLengthTextDocument;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 *
 * Classe FrameSMTP define a janela de configurações do servidor de e-mails SMTP da aplicação.
 *
 */
public class FrameSMTP extends JDialog{	
	
	// Declaração de componentes do objeto JPanel
    private JPanel jContentPane = null;
    
    /**
     * The buttons sit in one column at x 345, to the right of the text fields, which end at x 325;
     * each is built lazily by its getter and added once in getJContentPane.
     */
    private JButton botaoCancelar = null;
    private JButton botaoSalvar = null;
    private JButton botaoTestar = null;
    
    // Declaração de objetos JLabel
    private JLabel labelServidor = null;
    private JLabel labelPorta = null;
    private JLabel labelLogin = null;
    private JLabel labelSenha = null;
    private JLabel labelRemetente = null;  
    private JLabel labelHabilitarSsl = null;
    
    /**
     * Declared as JTextField, but txtSenha receives a JPasswordField in setLabelsTextField, so the
     * password is masked on screen.
     */
    private JTextField txtServidor = null;
    private JTextField txtPorta = null;
    private JTextField txtLogin = null;
    private JTextField txtSenha = null;
    private JTextField txtRemetente = null;    
    private JCheckBox cbHabilitarSsl;
        
    /**
     * One DAO per dialog; smtp is the record loaded by CarregarDados and later filled and saved by
     * SalvarAlteracoes, so it is non-null once the constructor returns.
     */
    EmailSMTPDAO smtpDAO = new EmailSMTPDAO();
    EmailSMTP smtp;
	
    public FrameSMTP() 
    {
    	// Order matters: CarregarDados writes into the text fields, which only exist after
    	// initialize has built the content pane.
    	initialize();
    	
    	CarregarDados();
    }

	/**
	* This method initializes this
	* @return void
	*/
	private void initialize() 
	{        
		this.setSize(460, 265);
		
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/smtp-icon.png")));
		
		// Building the content pane here also creates botaoSalvar, which the default-button call
		// below needs; moving that call above this line would register null.
		this.setContentPane(getJContentPane());
		
		this.setTitle("Configurar E-mail SMTP");
		
		// Called after setSize so the dialog is centred on screen using its final 460x265 size.
		this.setLocationRelativeTo(null);
		
		this.setResizable(false);
		
		// Pressing Enter triggers Salvar, so Enter also runs validation and may save and close the
		// dialog.
		this.getRootPane().setDefaultButton(botaoSalvar);
		
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		
		// Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
		// disposed.
		this.setModal(true);
		
		getContentPane().setBackground(new java.awt.Color(255,255,255));
	}
	
	private void close() 
	{
		this.dispose();
	}
	
	/**
	 * This method initializes jPanel	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() 
	{
		// Lazy creation: repeated calls return the same panel and never add the components twice.
		if (jContentPane == null) 
		{
			jContentPane = new JPanel();
			// With no layout manager, every component is placed by the absolute bounds set in its
			// getter or in setLabelsTextField.
			jContentPane.setLayout(null);
			jContentPane.add(getBotaoTestar(), null);
			jContentPane.add(getBotaoSalvar(), null);
			jContentPane.add(getBotaoCancelar(), null);
			
			// Must run after jContentPane is assigned, because setLabelsTextField adds its labels
			// and fields straight to it.
			setLabelsTextField();
		}
		return jContentPane;
	}
	
	private JButton getBotaoSalvar()
	{
		if(botaoSalvar == null)
		{
			botaoSalvar = new JButton();
			botaoSalvar.setText("Salvar");
			botaoSalvar.setSize(new Dimension(90, 25));
			botaoSalvar.setLocation(new Point(345, 133));
			botaoSalvar.setFocusPainted(false);
			botaoSalvar.setToolTipText("Salvar alterações");
			botaoSalvar.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					SalvarAlteracoes();
				}
			});
		}
		
		return botaoSalvar;
	}

	private JButton getBotaoTestar()
	{
		if(botaoTestar == null)
		{
			botaoTestar = new JButton();
			botaoTestar.setText("Testar");
			botaoTestar.setSize(new Dimension(90, 25));
			botaoTestar.setLocation(new Point(345, 83));
			botaoTestar.setFocusPainted(false);
			botaoTestar.setToolTipText("Enviar e-mail de teste");
			botaoTestar.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// Validation guarantees the port is 1 to 5 digits, so parseInt below cannot
					// fail; for example "587" gives 587.
					if(ValidaCampos())
					{
						// Uses the values currently on screen, not the stored record, so settings
						// can be tested before saving; smtp is left untouched.
						FrameEmailTeste EnviaTeste = new FrameEmailTeste(txtServidor.getText(), Integer.parseInt(txtPorta.getText()), txtRemetente.getText(), txtLogin.getText(), txtSenha.getText(), cbHabilitarSsl.isSelected());
						EnviaTeste.setVisible(true);
					}
				}
			});
		}

		return botaoTestar;
	}
	
	private JButton getBotaoCancelar()
	{
		if(botaoCancelar == null)
		{
			botaoCancelar = new JButton();
			botaoCancelar.setText("Cancelar");
			botaoCancelar.setSize(new Dimension(90, 25));
			botaoCancelar.setLocation(new Point(345, 185));
			botaoCancelar.setFocusPainted(false);
			botaoCancelar.setToolTipText("Cancelar e fechar janela");
			botaoCancelar.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					close();
				}
			});
		}
		
		return botaoCancelar;
	}
	
	private void setLabelsTextField()
	{
		// Instanciação dos objetos JTextField e JLabel
	  	labelServidor = new JLabel();
	  	labelServidor.setText("IP/Nome do Servidor: ");
	  	labelServidor.setBounds(new Rectangle(15, 15, 415, 20));
	  	labelServidor.setFont(new Font("Dialog", Font.PLAIN, 12));

		labelPorta = new JLabel();
	  	labelPorta.setText("Porta: ");
	  	labelPorta.setBounds(new Rectangle(200, 15, 415, 20));
	  	labelPorta.setFont(new Font("Dialog", Font.PLAIN, 12));
	  	
		labelHabilitarSsl = new JLabel();
	  	labelHabilitarSsl.setText("Ativar SSL: ");
	  	labelHabilitarSsl.setBounds(new Rectangle(345, 35, 80, 20));
	  	labelHabilitarSsl.setFont(new Font("Dialog", Font.PLAIN, 12));
	  	labelHabilitarSsl.setToolTipText("Ativar autenticação através de SSL(Secure Sockets Layer)");
	  	
	  	labelRemetente = new JLabel();
	  	labelRemetente.setText("E-mail do Remetente: ");
	  	labelRemetente.setBounds(new Rectangle(15, 65, 415, 20));
	  	labelRemetente.setFont(new Font("Dialog", Font.PLAIN, 12));
	  	
	  	labelLogin = new JLabel();
	  	labelLogin.setText("Login: ");
	  	labelLogin.setBounds(new Rectangle(15, 115, 415, 20));
	  	labelLogin.setFont(new Font("Dialog", Font.PLAIN, 12));
	  	
	  	labelSenha = new JLabel();
	  	labelSenha.setText("Senha: ");
	  	labelSenha.setBounds(new Rectangle(15, 165, 415, 20));
	  	labelSenha.setFont(new Font("Dialog", Font.PLAIN, 12));
	  	
		txtServidor = new JTextField();
		txtServidor.setBounds(new Rectangle(15, 35, 150, 23));
		txtServidor.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		txtPorta = new JTextField();
		txtPorta.setBounds(new Rectangle(200, 35, 123, 23));
		txtPorta.setFont(new Font("Dialog", Font.PLAIN, 12));
		// Only the ten digit characters get through typing; any other typed character is consumed,
		// so typing "5a8" leaves "58".
		txtPorta.addKeyListener(new java.awt.event.KeyAdapter() 
		{   
			public void keyTyped(java.awt.event.KeyEvent evt) 
			{   
				String caracteres = "0987654321";   
				                    
				if(!caracteres.contains(evt.getKeyChar()+""))
				{   
					 evt.consume();  
				}   
			}
		});
		
		txtRemetente = new JTextField();
		txtRemetente.setBounds(new Rectangle(15, 85, 310, 23));
		txtRemetente.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		txtLogin = new JTextField();
		txtLogin.setBounds(new Rectangle(15, 135, 310, 23));
		txtLogin.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		txtSenha = new JPasswordField();
		txtSenha.setBounds(new Rectangle(15, 185, 310, 23));
		txtSenha.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		cbHabilitarSsl = new JCheckBox();
		cbHabilitarSsl.setBounds(new Rectangle(415, 35, 100, 23));
		cbHabilitarSsl.setBackground(Color.WHITE);
		cbHabilitarSsl.setFont(new Font("Dialog", Font.PLAIN, 12));
		
	  			  	
	   	//Cria os documentos para limitar a entrada  
	    MaxLengthTextDocument maxSenha = new MaxLengthTextDocument();  
	    maxSenha.setMaxChars(25); 
	    
	    MaxLengthTextDocument maxLogin = new MaxLengthTextDocument();  
	    maxLogin.setMaxChars(45);
	    
	    MaxLengthTextDocument maxRemetente = new MaxLengthTextDocument();
	    maxRemetente.setMaxChars(45);
	    
	    MaxLengthTextDocument maxIP = new MaxLengthTextDocument();
	    maxIP.setMaxChars(250);
	    
	    MaxLengthTextDocument maxPorta = new MaxLengthTextDocument();
	    maxPorta.setMaxChars(10);
	    
	  	//Define limite dos campos
	  	txtSenha.setDocument(maxSenha);
	  	// setDocument swaps in a new empty document, so these limits are in place before
	  	// CarregarDados loads stored values into the fields.
	  	txtLogin.setDocument(maxLogin);
	  	txtRemetente.setDocument(maxRemetente);
	  	txtServidor.setDocument(maxIP);
	  	txtPorta.setDocument(maxPorta);
	  			  	
	  	// Adiciona JTextField e JLabel ao JPanel
	  	jContentPane.add(labelServidor, null);
	  	jContentPane.add(txtServidor, null);
	  	jContentPane.add(labelPorta, null);
	  	jContentPane.add(txtPorta, null);
		jContentPane.add(labelRemetente, null);
		jContentPane.add(txtRemetente, null);	  	
	  	jContentPane.add(labelLogin, null);
	  	jContentPane.add(txtLogin, null);
	  	jContentPane.add(labelSenha, null);
	  	jContentPane.add(txtSenha, null);
	  	jContentPane.add(labelHabilitarSsl, null);
	  	jContentPane.add(cbHabilitarSsl, null);
	}
	
	private void CarregarDados() 
	{
		// Consultar returns the stored configuration or null; null means none has been saved yet,
		// so a fresh EmailSMTP is used instead.
		smtp = smtpDAO.Consultar(EmailSMTP.class);
		
		if(smtp == null)
			smtp = new EmailSMTP();
		
		// An id of 0 marks a record not yet persisted, so the history starts as Inclusao; any
		// other id starts it as Alteracao, and finalizarHistorico closes it after a successful
		// save.
		smtp.iniciarHistorico(smtp.getId() == 0 ? TipoAcao.Inclusao : TipoAcao.Alteracao);
		
		txtServidor.setText(smtp.getServidor());
		txtPorta.setText(String.valueOf(smtp.getPorta()));
		txtRemetente.setText(smtp.getRemetente());
		txtLogin.setText(smtp.getLogon());
		// The stored password goes through Funcoes.Descriptografar for display, and
		// SalvarAlteracoes passes the typed one through Funcoes.Criptografar, so the field and the
		// record hold the two opposite forms.
		txtSenha.setText(Funcoes.Descriptografar(smtp.getSenha()));
		cbHabilitarSsl.setSelected(smtp.isHabilitarSsl());
	}
	
	/**
	 * Turns editing of all six inputs on or off together; the three buttons are not affected.
	 */
	private void HabilitaDesabilitaCampos(boolean b)
	{
		txtServidor.setEnabled(b);
		txtPorta.setEnabled(b);
		txtRemetente.setEnabled(b);
		txtLogin.setEnabled(b);
		txtSenha.setEnabled(b);
		cbHabilitarSsl.setEnabled(b);
	}
	
	private void SalvarAlteracoes()
	{
		// Invalid input shows a warning and keeps the dialog open with nothing changed on smtp.
		if(ValidaCampos()){
			smtp.setLogon(txtLogin.getText());
			smtp.setPorta(Integer.parseInt(txtPorta.getText()));
			smtp.setRemetente(txtRemetente.getText());
			smtp.setSenha(Funcoes.Criptografar(txtSenha.getText()));
			smtp.setServidor(txtServidor.getText());
			smtp.setHabilitarSsl(cbHabilitarSsl.isSelected());
			
			// SalvarAtualizar reports success as a boolean; the history is closed and the change
			// logged only when it returns true.
			if(smtpDAO.SalvarAtualizar(smtp))
			{
				smtp.finalizarHistorico();
				
				LogApp.Gravar("Parâmetros de E-mail alterados");
				
				Mensagem.Informacao("Configurações alteradas com sucesso!");
			}
		    else 
		    	Mensagem.ErroAtualizarRegistro();
			
			// Reached after any valid attempt, so the dialog closes even when saving failed and
			// the error message was shown.
			close();
		}
	}
	
	private boolean ValidaCampos()
	{
		// Error marks from a previous attempt are cleared first, so only the field that fails this
		// time is flagged.
		Mensagem.RemoveErro(txtLogin);
		Mensagem.RemoveErro(txtPorta);
		Mensagem.RemoveErro(txtRemetente);
		Mensagem.RemoveErro(txtSenha);
		Mensagem.RemoveErro(txtServidor);
		
		// Checks run in screen order and stop at the first failure, which gets focus and a
		// warning; the SSL checkbox has no check.
		if(txtServidor.getText().isEmpty() || txtServidor.getText().equals("")){
			Mensagem.ErroComFoco(txtServidor);
			Mensagem.Warning("Informe o IP ou nome do servidor!");
			return false;
		}
		
		// The key filter does not stop pasted text, and ten digits pass the int range, so the port
		// must be a number of up to 5 digits.
		if(txtPorta.getText().isEmpty() || txtPorta.getText().equals("") || !txtPorta.getText().matches("\\d{1,5}")){
			// "123456" and a pasted "58a" both fail here, while "465" passes.
			Mensagem.ErroComFoco(txtPorta);
			Mensagem.Warning("Informe a porta de comunicação!");
			return false;
		}
		
		if(txtRemetente.getText().isEmpty() || txtRemetente.getText().equals("")){
			Mensagem.ErroComFoco(txtRemetente);
			Mensagem.Warning("Informe um remetente!");
			return false;
		}
		
		// Reached only with non-empty text, so Funcoes.isEmailValido always receives a real value.
		if(!(Funcoes.isEmailValido(txtRemetente.getText()))){
			Mensagem.ErroComFoco(txtRemetente);
			Mensagem.Warning("Informe um e-mail válido!");
			return false;
		}
		
		if(txtLogin.getText().isEmpty() || txtLogin.getText().equals("")){
			Mensagem.ErroComFoco(txtLogin);
			Mensagem.Warning("Informe um login!");
			return false;
		}
		
		// Only emptiness is checked here; the field's document already caps the length at 25.
		if(txtSenha.getText().isEmpty() || txtSenha.getText().equals("")){
			Mensagem.ErroComFoco(txtSenha);
			Mensagem.Warning("Informe a senha do login!");
			return false;
		}
		
		// True means all five text fields are filled and the port is 1 to 5 digits, which Testar
		// and SalvarAlteracoes rely on before parsing and saving.
		return true;
	}
}
