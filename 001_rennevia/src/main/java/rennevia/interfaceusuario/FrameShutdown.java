/*
 * Modal dialog that shows and edits the stored automatic-shutdown configuration. The constructor
 * loads the record through ShutdownDAO, or a fresh Shutdown when none exists, into confShutdown.
 * It then builds the absolutely positioned controls, each filled from that record, and keeps them
 * disabled until Editar is pressed. Salvar validates the controls in a fixed order and copies
 * their values back onto confShutdown, with times in seconds and flags as 'S'/'N'. It then saves
 * the record, closes its history and sends the service a reload request chosen by the
 * communication-mode string. The dialog closes only on Cancelar or after a successful save.
 */
package rennevia.interfaceusuario;

import rennevia.constante.TipoAcao;
import rennevia.dao.ShutdownDAO;
import rennevia.dominio.Shutdown;
import rennevia.singleton.LogApp;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class FrameShutdown extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Built once by getJContentPane; the null check means later calls return the same panel
	 * instead of rebuilding it.
	 */
	private JPanel jContentPane = null;

	private JPanel painelShutdown = null;
	private JLabel labelExecutar = null;
	private JLabel labelAdicionais = null;
	private JLabel labelTempoShutdown = null;
	private JLabel labelApos = null;
	private JLabel labelAposAbaixo = null;
	private JLabel labelDeslApos = null;
	private JLabel labelTempoDesligEquipamento = null;
	private JLabel labelTempoDesligEquipamentoAbaixo = null;
	private JLabel labelPortaServidorSupsdown = null;
	private JTextField txtMinutosParaShutdown = null; 
	private JTextField txtPortaSupsdown = null; 
	private JTextField txtCaminho = null;
	private JButton botaoAplicar = null;
	private JButton botaoCancelar = null;
	private JButton botaoPath = null;
	private JButton botaoEditar = null;
	private JCheckBox cbAutonomia;
	private JComboBox cbboxAutonomia = null;
	private JCheckBox cbExecutarScript = null;
	private JCheckBox cbTempoFalta;
	private JComboBox cbboxTempoFalta = null;
	/**
	 * Replaced by a new chooser on every click of the folder button.
	 */
	private JFileChooser fileChooser = null;
	
	/**
	 * The same DAO instance that loaded the record also saves it in SalvarConfiguracoes.
	 */
	private ShutdownDAO stDao;
	/**
	 * Every control getter reads its starting value from this object, and SalvarConfiguracoes
	 * writes the edited values back to it; it is never null once CarregaInformacoes has run.
	 */
	private Shutdown confShutdown; 
	/**
	 * Read only when saving, where it is trimmed and compared with "SNMP" and "RS232" to pick the
	 * request sent to the service.
	 */
	private String modoComunicacao;
	private Font arialPlain12 = new Font("Arial", Font.PLAIN, 12);
	
	/** Construtor */
	public FrameShutdown(String modoComunicacao) {
		// Must run before initialize, because each control getter reached from initialize reads
		// confShutdown, which is null until this load.
		CarregaInformacoes();		
		this.modoComunicacao = modoComunicacao;
		initialize();		
	}
	
	private void initialize() {

		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/TurnOff.png")));
		// Building the content pane creates every control, so this call must come before the
		// setEnabled calls below, which would otherwise hit null fields.
		setContentPane(getJContentPane());
		setTitle("Configurar Desligamento Automático");

		// The dialog opens read-only; Editar's listener re-enables these same ten controls.
		botaoAplicar.setEnabled(false);
		cbboxAutonomia.setEnabled(false);
		cbboxTempoFalta.setEnabled(false);
		txtCaminho.setEnabled(false);
		botaoPath.setEnabled(false);
		cbAutonomia.setEnabled(false);
		cbTempoFalta.setEnabled(false);
		txtMinutosParaShutdown.setEnabled(false);
		txtPortaSupsdown.setEnabled(false);
		cbExecutarScript.setEnabled(false);
		
		this.setSize(530,370);
		// Being modal, the dialog blocks input to other windows of the application until close()
		// disposes it.
		setModal(true);
		setLocationRelativeTo(null);
		// Enter acts as a click on Salvar, which only has an effect once Editar has enabled that
		// button.
		this.getRootPane().setDefaultButton(botaoAplicar); 	
		this.setResizable(false);
		getContentPane().setBackground(new Color(255, 255, 255));
	}

	/**
	 * Called from Cancelar and after a successful save; nothing is written on the Cancelar path.
	 */
	private void close(){
		this.dispose();				 
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout each control sits exactly at the bounds set in its own getter, so
			// moving one control means changing those numbers by hand.
			jContentPane.setLayout(null);
			jContentPane.add(getBotaoAplicar(), null);
			jContentPane.add(getBotaoCancelar(), null);			 
			jContentPane.add(getBotaoEditar(), null);						
			
			// If building the parameters panel fails, an error message is shown and the pane is
			// returned with only the three buttons.
			try{
				jContentPane.add(getPainel(), null);
			}catch(IOException e){
				Mensagem.Error("Falha ao abrir tela de Shutdown. " + e.getMessage());	
			}
		}
		return jContentPane;
	}

	/**
	 * Builds the titled parameters panel once; the checkbox, combo and text-field getters called
	 * here are where each control reads confShutdown.
	 */
	private JPanel getPainel() throws IOException{
		if (painelShutdown == null) {

			painelShutdown = new JPanel();
			painelShutdown.setBackground(Color.WHITE);

			labelExecutar = new JLabel();
			labelExecutar.setText("Eventos Shutdown:");
			labelExecutar.setBounds(new Rectangle(17, 35, 150, 18));
			labelExecutar.setFont(arialPlain12);

			labelAdicionais = new JLabel("Executar Aplicativos/Scripts:");
			labelAdicionais.setBounds(new Rectangle(17, 230, 200, 18));
			labelAdicionais.setBackground(Color.WHITE);
			labelAdicionais.setFont(new Font("Dialog", Font.PLAIN, 12));

			labelTempoShutdown = new JLabel( "Executar Shutdown da máquina em");
			labelTempoShutdown.setBounds(new Rectangle(17, 135, 200, 18));
			labelTempoShutdown.setFont(arialPlain12);

			labelApos = new JLabel("minuto(s) após a");
			labelApos.setBounds(new Rectangle(270, 135, 180, 18));
			labelApos.setFont(arialPlain12);

			labelAposAbaixo = new JLabel("ocorrência do(s) evento(s) programado(s).");
			labelAposAbaixo.setBounds(new Rectangle(17, 160, 300, 18));
			labelAposAbaixo.setFont(arialPlain12);
			
			labelPortaServidorSupsdown = new JLabel("Porta servidor SupsDown:");
			labelPortaServidorSupsdown.setBounds(new Rectangle(17, 270, 275, 18));
			labelPortaServidorSupsdown.setFont(arialPlain12);

			painelShutdown.setLayout(null);
			painelShutdown.setBounds(new Rectangle(10, 4, 387, 315));
			painelShutdown.setBorder(BorderFactory.createTitledBorder(null, "Parâmetros",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog", Font.PLAIN, 12), Color.blue));
			painelShutdown.add(labelExecutar, null);
			painelShutdown.add(labelTempoShutdown);
			painelShutdown.add(labelApos);
			painelShutdown.add(labelAposAbaixo);
			painelShutdown.add(labelPortaServidorSupsdown);
			painelShutdown.add(GetCheckBoxAutonomia(), null);
			painelShutdown.add(GetComboAutonomia());
			painelShutdown.add(GetCheckBoxTempoFalta());
			painelShutdown.add(GetComboTempoFalta());
			painelShutdown.add(getTextFieldCaminho());
			painelShutdown.add(getCampoMinutosShutdown());
			painelShutdown.add(getBotaoPath());
			painelShutdown.add(getCheckBoxExecutarScript());
			painelShutdown.add(getTextPortaSupsdown());
		}
		return painelShutdown;
	}

	private JCheckBox GetCheckBoxAutonomia() {
		if (cbAutonomia == null) {
			cbAutonomia = new JCheckBox("Autonomia menor ou igual a:");
			cbAutonomia.setBounds(27, 60, 220, 20);
			cbAutonomia.setBackground(Color.WHITE);
			cbAutonomia.setFont(arialPlain12);
			cbAutonomia.setFocusable(false);
			// The flag is a char: only 'S' checks the box, and any other value leaves it clear.
			if(confShutdown.getPorAutonomia() == 'S'){
				cbAutonomia.setSelected(true);
			}
		}
		return cbAutonomia;
	}

	private JCheckBox getCheckBoxExecutarScript() {
		if (cbExecutarScript == null) {
			cbExecutarScript = new JCheckBox("Executar Aplicativos/Scripts:");
			cbExecutarScript.setBounds(14,200, 200, 14);
			cbExecutarScript.setFont(arialPlain12);
			cbExecutarScript.setBackground(Color.WHITE);		   
			cbExecutarScript.setFocusable(false);
			if(confShutdown.getExecutarAplicativos() == 'S'){
				cbExecutarScript.setSelected(true);
			}	
		}
		return cbExecutarScript;
	}

	private JCheckBox GetCheckBoxTempoFalta() {
		if (cbTempoFalta == null) {
			cbTempoFalta = new JCheckBox("Tempo de falta maior ou igual a:");
			cbTempoFalta.setBounds(27, 90, 230, 20);
			cbTempoFalta.setBackground(Color.WHITE);
			cbTempoFalta.setFont(new Font("Dialog", Font.PLAIN, 12));
			cbTempoFalta.setFocusable(false);
			if(confShutdown.getPorFalta() == 'S'){
				cbTempoFalta.setSelected(true);
			}
		}
		return cbTempoFalta;
	}

	private JComboBox GetComboAutonomia() {
		if (cbboxAutonomia == null) {
			cbboxAutonomia = new JComboBox();		
			// The order of these labels must match the switch below and the label texts
			// GetValorSegundos recognises.
			cbboxAutonomia.setModel(new DefaultComboBoxModel<>(new String[] { "Selecione...", "5 minutos", "10 minutos", "15 minutos", "20 minutos",
					"30 minutos", "45 minutos", "60 minutos" }));
			cbboxAutonomia.setBounds(257, 60, 110, 20);
			cbboxAutonomia.setFont(arialPlain12);		   
			cbboxAutonomia.setFocusable(false);

			// Times are stored in seconds and shown in minutes, with integer division: 900 gives
			// 15 and index 3, and 330 gives 5 and index 1. A value such as 420 gives 7, which
			// matches no case and falls back to "Selecione...".
			int tempo = confShutdown.getTempoAutonomia() / 60;
			switch (tempo) {												
			case 0:
				cbboxAutonomia.setSelectedIndex(0);
				break;
			case 5:
				cbboxAutonomia.setSelectedIndex(1);
				break;
			case 10:
				cbboxAutonomia.setSelectedIndex(2);
				break;
			case 15:
				cbboxAutonomia.setSelectedIndex(3);
				break;
			case 20:
				cbboxAutonomia.setSelectedIndex(4);
				break;
			case 30:
				cbboxAutonomia.setSelectedIndex(5);
				break;
			case 45:
				cbboxAutonomia.setSelectedIndex(6);
				break;
			case 60:
				cbboxAutonomia.setSelectedIndex(7);
				break;					
			default:
				cbboxAutonomia.setSelectedIndex(0);
				break;
			}
		}
		return cbboxAutonomia;
	}

	private JComboBox GetComboTempoFalta() {
		if (cbboxTempoFalta == null) {
			cbboxTempoFalta = new JComboBox();
			// This list has an extra "1 minuto" entry, so its indexes are one higher than the
			// autonomy combo's: 60 s maps to index 1, and 300 s to index 2.
			cbboxTempoFalta.setModel(new DefaultComboBoxModel<>(new String[] { "Selecione...", "1 minuto", "5 minutos", "10 minutos", "15 minutos",
					"20 minutos", "30 minutos", "45 minutos", "60 minutos" }));
			cbboxTempoFalta.setBounds(257, 90, 110, 20);
			cbboxTempoFalta.setFont(arialPlain12);
			cbboxTempoFalta.setFocusable(false);

			int tempo = confShutdown.getTempoFalta() / 60;
			switch (tempo) {		

			case 0:
				cbboxTempoFalta.setSelectedIndex(0);
				break;
			case 1:
				cbboxTempoFalta.setSelectedIndex(1);
				break;
			case 5:
				cbboxTempoFalta.setSelectedIndex(2);
				break;
			case 10:
				cbboxTempoFalta.setSelectedIndex(3);
				break;
			case 15:
				cbboxTempoFalta.setSelectedIndex(4);
				break;
			case 20:
				cbboxTempoFalta.setSelectedIndex(5);
				break;
			case 30:
				cbboxTempoFalta.setSelectedIndex(6);
				break;
			case 45:
				cbboxTempoFalta.setSelectedIndex(7);
				break;
			case 60:
				cbboxTempoFalta.setSelectedIndex(8);
				break;					
			default:
				cbboxTempoFalta.setSelectedIndex(0);
				break;
			}
		}
		return cbboxTempoFalta;
	}

	private JButton getBotaoAplicar() {
		if (botaoAplicar == null) {
			botaoAplicar = new JButton();
			botaoAplicar.setText("Salvar");
			botaoAplicar.setSize(new java.awt.Dimension(90, 25));
			botaoAplicar.setLocation(new java.awt.Point(409, 66));
			botaoAplicar.setFocusable(false);
			botaoAplicar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Borders are reset at the start of every save attempt, before validation, so
					// the appearance left by an earlier attempt does not carry over.
					cbboxTempoFalta.setBorder(null);
					cbboxAutonomia.setBorder(null);
					txtMinutosParaShutdown.setBorder(BorderFactory.createEtchedBorder());
					SalvarConfiguracoes();
				}
			});
		}
		return botaoAplicar;
	}

	/**
	 * Reverses the combo labels into seconds. For example, "45 minutos" gives 2700, which the
	 * combo getter later divides back to 45. "Selecione..." and any other unknown text give 0.
	 */
	private int GetValorSegundos(String valor) {
		int retorno = 0;

		switch (valor) {
		case "1 minuto":
			retorno = 60;
			break;
		case "5 minutos":
			retorno = 300;
			break;
		case "10 minutos":
			retorno = 600;
			break;
		case "15 minutos":
			retorno = 900;
			break;
		case "20 minutos":
			retorno = 1200;
			break;
		case "30 minutos":
			retorno = 1800;
			break;
		case "45 minutos":
			retorno = 2700;
			break;
		case "60 minutos":
			retorno = 3600;
			break;
		default:
			break;
		}
		return retorno;
	}

	private JButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new JButton();
			botaoCancelar.setText("Cancelar");
			botaoCancelar.setSize(new java.awt.Dimension(90, 25));
			botaoCancelar.setLocation(new java.awt.Point(409, 222));
			botaoCancelar.setFocusable(false);
			botaoCancelar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					close();		
				}
			});
		}
		return botaoCancelar;
	}

	private JButton getBotaoEditar() {
		if (botaoEditar == null) {
			botaoEditar = new JButton();
			botaoEditar.setText("Editar");
			botaoEditar.setSize(new java.awt.Dimension(90, 25));
			botaoEditar.setLocation(new java.awt.Point(409, 14));
			botaoEditar.setFocusable(false);										
			botaoEditar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Enables the controls that initialize disabled; nothing disables them again
					// while the dialog stays open.
					botaoAplicar.setEnabled(true);
					cbboxAutonomia.setEnabled(true);
					cbboxTempoFalta.setEnabled(true);
					txtCaminho.setEnabled(true);
					botaoPath.setEnabled(true);
					cbAutonomia.setEnabled(true);
					cbTempoFalta.setEnabled(true);
					txtMinutosParaShutdown.setEnabled(true);
					cbExecutarScript.setEnabled(true);
					txtPortaSupsdown.setEnabled(true);
				}
			});
		}
		return botaoEditar;
	}

	private JTextField getCampoMinutosShutdown(){
		if(txtMinutosParaShutdown == null){
			txtMinutosParaShutdown = new JTextField();
			txtMinutosParaShutdown.setBounds(220,134,45,20);
			txtMinutosParaShutdown.setHorizontalAlignment(SwingConstants.RIGHT);
			// Shown exactly as stored, in minutes, with no conversion, unlike the combos; the save
			// parses this text back into the record.
			txtMinutosParaShutdown.setText(Integer.toString(confShutdown.getTempoParaShutdown()));			
			txtMinutosParaShutdown.addKeyListener(new KeyAdapter() {
				// Drops any typed character that is not a digit before it reaches the field. Text
				// pasted in does not pass through keyTyped, which is why the save re-checks the
				// text with a pattern.
				public void keyTyped(KeyEvent evt) {
					String caracteres = "0987654321";
					if( ! caracteres.contains(evt.getKeyChar()+"")){
						evt.consume();
					}
				}
			});		
		}
		return txtMinutosParaShutdown;
	}
	
	private JTextField getTextPortaSupsdown(){
		if(txtPortaSupsdown == null){
			txtPortaSupsdown = new JTextField();
			txtPortaSupsdown.setBounds(320,270,50,20);
			txtPortaSupsdown.setHorizontalAlignment(SwingConstants.RIGHT);
			// The stored port number is shown as text; its typed characters are filtered the same
			// way as the minutes field's.
			txtPortaSupsdown.setText(Integer.toString(confShutdown.getPortaSupsdown()));			
			txtPortaSupsdown.addKeyListener(new KeyAdapter() {
				public void keyTyped(KeyEvent evt) {
					String caracteres = "0987654321";
					if( ! caracteres.contains(evt.getKeyChar()+"")){
						evt.consume();
					}
				}
			});		
		}
		return txtPortaSupsdown;
	}
	
	private JTextField getTextFieldCaminho(){
		if(txtCaminho == null){
			txtCaminho = new JTextField();
			txtCaminho.setBounds(17,225,315,23);
			txtCaminho.setHorizontalAlignment(SwingConstants.LEFT);

			// The stored path is shown as-is; the save requires it to be non-empty only when the
			// script box is checked.
			txtCaminho.setText(confShutdown.getCaminhoAplicativo());
		}
		return txtCaminho;
	}

	private JButton getBotaoPath() { 
		if (botaoPath == null) {
			botaoPath = new JButton();
			botaoPath.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/folder-open.png")));
			botaoPath.setSize(new java.awt.Dimension(30, 23));
			botaoPath.setLocation(new java.awt.Point(340, 225));										
			botaoPath.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// A fresh chooser is made on every click, so it does not reopen at the folder
					// chosen last time.
					fileChooser = new JFileChooser();
					fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
					fileChooser.setDialogTitle("Selecione o arquivo");
					getContentPane().add(fileChooser);
					fileChooser.setBounds(30,20,510,110);
					int returnVal = fileChooser.showOpenDialog(null);
					// Only an approved choice changes txtCaminho; cancelling just prints a line to
					// standard output.
					if(returnVal == JFileChooser.APPROVE_OPTION) {
						File file = fileChooser.getSelectedFile();
						try{
							txtCaminho.setText(file.getAbsolutePath());
						}
						catch(Exception ex){
							System.out.println("[PWSO] Problem accessing file"+file.getAbsolutePath());
						}
					} else {
						System.out.println("[PWSO] File access cancelled by user.");
					}					
				}
			});
		}
		return botaoPath;
	}

	/**
	 * Picks the path separator from os.name. "Windows 10" starts with "Win" and gives a backslash,
	 * while "Linux" gives "/". os.name must be at least three characters long, or substring
	 * throws.
	 */
	private String retornaBarras()	{

		String sistemaOperacional = "Windows";

		if (System.getProperty("os.name").substring(0, 3).trim().equals("Win"))
		{
			sistemaOperacional = "Windows";
		}
		else
		{
			sistemaOperacional = "Linux";
		}

		if (sistemaOperacional.equals("Windows"))    
		{
			return "\\";
		}
		else
		{
			return "/";
		}
	}

	/**
	 * Loads the configuration by class through the DAO, and falls back to a new Shutdown with its
	 * own defaults when nothing is found.
	 */
	private void CarregaInformacoes() {

		stDao = new ShutdownDAO();
		confShutdown = stDao.Consultar(Shutdown.class);

		if (confShutdown == null) {
			confShutdown = new Shutdown();
		}
		// An id above zero means the record already exists, so history starts as Alteracao;
		// otherwise it starts as Inclusao. SalvarConfiguracoes calls finalizarHistorico after a
		// successful save.
		confShutdown.iniciarHistorico(confShutdown.getIdShutdown() > 0 ? TipoAcao.Alteracao : TipoAcao.Inclusao);
		
	}

	/**
	 * The checks run in this order. The first one that fails shows a message, focuses the control
	 * and returns without calling the DAO. Values already copied onto confShutdown by earlier
	 * steps remain on the in-memory object.
	 */
	private void SalvarConfiguracoes() {

		if (cbAutonomia.isSelected()) {
			// A checked event needs a time; index 0 is the "Selecione..." placeholder.
			if (cbboxAutonomia.getSelectedIndex() == 0) {
				Mensagem.Informacao("Informe o parâmetro (tempo) do \nevento Autonomia.");
				Mensagem.ErroComFoco(cbboxAutonomia);
				return;
			} else {	
				confShutdown.setPorAutonomia('S');
				confShutdown.setTempoAutonomia(GetValorSegundos(cbboxAutonomia.getSelectedItem().toString()));
			}
		} else {
			// An unchecked event still stores any time the user chose, so that time reappears the
			// next time the dialog opens; the placeholder stores 0.
			confShutdown.setPorAutonomia('N');

			if (cbboxAutonomia.getSelectedIndex() != 0) {
				confShutdown.setTempoAutonomia(GetValorSegundos(cbboxAutonomia.getSelectedItem().toString()));
			} else {
				confShutdown.setTempoAutonomia(0);
			}
		}

		if (cbTempoFalta.isSelected()) {
			if (cbboxTempoFalta.getSelectedIndex() == 0) {
				Mensagem.Informacao("Informe o parâmetro (tempo) do \nevento Tempo de Falta.");
				Mensagem.ErroComFoco(cbboxTempoFalta);
				return;
			} else {	
				confShutdown.setPorFalta('S');
				confShutdown.setTempoFalta(GetValorSegundos(cbboxTempoFalta.getSelectedItem().toString()));
			}
		} else {
			// Same rule as autonomy: the flag is cleared, but a chosen time is still stored in
			// seconds.
			confShutdown.setPorFalta('N');
			if (cbboxTempoFalta.getSelectedIndex() == 0) {
				confShutdown.setTempoFalta(0);
			} else {
				confShutdown.setTempoFalta(GetValorSegundos(cbboxTempoFalta.getSelectedItem().toString()));
			}
		}

		// The delay is required only when at least one event is enabled. An empty field or a
		// literal "0" is rejected. A delay that is not a number of up to 9 digits (pasted text,
		// past the int range) is always rejected.
		if (((cbAutonomia.isSelected() || cbTempoFalta.isSelected()) && (txtMinutosParaShutdown.getText().isEmpty() || txtMinutosParaShutdown.getText().equals("0")))
				|| !txtMinutosParaShutdown.getText().matches("\\d{0,9}")) {
			// Reached, for example, when Autonomia is checked and the field is empty, or when
			// pasted text such as "10 min" is present with any settings.
			Mensagem.Informacao("Informe o tempo (minutos) para \no Shutdown da máquina.");
			Mensagem.ErroComFoco(txtMinutosParaShutdown);
			return;
		}

		// The path is only tested for emptiness; the check does not look at whether the file
		// exists.
		if (cbExecutarScript.isSelected() && txtCaminho.getText().isEmpty()) {
			Mensagem.Warning("Informe o caminho do aplicativo/script");
			Mensagem.ErroComFoco(txtCaminho);
			return;
		}

		// The port is required: a number of up to 5 digits.
		if (!txtPortaSupsdown.getText().matches("\\d{1,5}")) {
			Mensagem.Informacao("Informe a porta do servidor SupsDown.");
			Mensagem.ErroComFoco(txtPortaSupsdown);
			return;
		}

		// The path text is stored even when the script box is clear.
		confShutdown.setCaminhoAplicativo(txtCaminho.getText());
		confShutdown.setExecutarAplicativos(cbExecutarScript.isSelected() ? 'S' : 'N');		
		// Both texts passed the checks above. An empty delay, allowed while neither event is
		// checked, is stored as 0.
		confShutdown.setTempoParaShutdown(txtMinutosParaShutdown.getText().isEmpty() ? 0 : Integer.parseInt(txtMinutosParaShutdown.getText()));
		// The one-to-five-digit check above guarantees parseInt succeeds; for example, "8080" is
		// stored as 8080.
		confShutdown.setPortaSupsdown(Integer.parseInt(txtPortaSupsdown.getText()));

		// When the DAO returns false, this method shows no message and the dialog stays open with
		// the edits still in place.
		if (stDao.SalvarAtualizar(confShutdown)) {
			// The record is saved, so its history is closed whether or not the service answers.
			confShutdown.finalizarHistorico();
			try {
				List<Object> parametros = new ArrayList<>();
				// The mode selects the request type. Any other string leaves the list empty before
				// the call. A null mode throws inside this try and is reported the same way as a
				// failed request.
				if(modoComunicacao.trim().equals("SNMP")){
					parametros.add(TipoSolicitacao.AtualizarShutDownSNMP);
				}else if(modoComunicacao.trim().equals("RS232")){
					parametros.add(TipoSolicitacao.AtualizarShutDown);	
				}
				ClienteSocket.executarRequisicao(parametros);
			}catch (Exception e) {
				// The user is told that the service did not get the new settings; the log entry,
				// message and close below still run.
				Mensagem.Error("Erro ao solicitar ao serviço a atualização do shutdown. " + e.getMessage());
			}

			// Runs after the request whether it succeeded or failed, then confirms the save and
			// closes the dialog.
			LogApp.Gravar("Parâmetros de Shutdown alterados");
			Mensagem.Informacao("Configurações salvas com sucesso.");
			close();	 
		}	
	} 
}
