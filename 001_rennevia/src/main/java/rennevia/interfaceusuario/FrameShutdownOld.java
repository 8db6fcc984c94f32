/*
 * A modal Swing dialog that loads the stored automatic-shutdown configuration through ShutdownDAO
 * and shows it in read-only controls. Pressing Editar enables those controls, and Salvar validates
 * them and writes them back. The constructor loads confShutdown before building the screen,
 * because the component getters read their initial values from it. Combo boxes show minutes while
 * the object stores seconds: stored seconds become a combo index through a divide-by-60 switch,
 * and the chosen label becomes seconds through GetValorSegundos. A successful save closes the
 * history opened at load time, asks the service over ClienteSocket to reload the shutdown
 * settings, logs the change and closes the dialog.
 */
package rennevia.interfaceusuario;

import rennevia.constante.TipoAcao;
import rennevia.dao.ShutdownDAO;
import rennevia.dominio.Shutdown;
import rennevia.singleton.Debug;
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
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class FrameShutdownOld extends JDialog {

    private static final long serialVersionUID = 1L;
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
    private JFormattedTextField txtTempoDesligEquipamento = null;
    private JTextField txtMinutosParaShutdown = null;
    private JTextField txtCaminho = null;
    private JButton botaoAplicar = null;
    private JButton botaoCancelar = null;
    private JButton botaoPath = null;
    private JButton botaoEditar = null;
    private JCheckBox cbAutonomia = null;
    private JComboBox cbboxAutonomia = null;
    private JCheckBox cbExecutarScript = null;
    private JCheckBox cbTempoFalta = null;
    private JComboBox cbboxTempoFalta = null;
    private JFileChooser fileChooser = null;
    /**
     * The same DAO instance reads the configuration in CarregaInformacoes and persists it in
     * SalvarConfiguracoes.
     */
    private ShutdownDAO stDao;

	/**
	 * The single configuration object behind the screen. It is never null after
	 * CarregaInformacoes. The component getters read it for their initial state, and
	 * SalvarConfiguracoes writes the edited values into it.
	 */
	private Shutdown confShutdown;

    /**
     * Carrega as configura\u00E7\u00F5es e monta a tela
     */
    public FrameShutdownOld() {
        super();
        // The order matters: the component getters called from initialize dereference
        // confShutdown, so building the screen before loading would throw a NullPointerException.
        CarregaInformacoes();
        initialize();       
    }
    
    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() { 

        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/TurnOff.png"))); 
        // Every control is created lazily inside this call, so the fields disabled below are only
        // non-null once it has returned.
        setContentPane(getJContentPane());
         
        setTitle("Configurar Desligamento Autom\u00E1tico");
        // The dialog opens read-only, with every input and Salvar disabled. Editar is never
        // disabled and is the only thing that turns them on.
        botaoAplicar.setEnabled(false);
        cbboxAutonomia.setEnabled(false);
        cbboxTempoFalta.setEnabled(false);
        txtCaminho.setEnabled(false);
        botaoPath.setEnabled(false);
        cbAutonomia.setEnabled(false);
        cbTempoFalta.setEnabled(false);
        txtMinutosParaShutdown.setEnabled(false);
        cbExecutarScript.setEnabled(false);
        txtTempoDesligEquipamento.setEnabled(false);  
        
        // All panels use null layouts with absolute bounds, and those bounds are laid out for this
        // fixed, non-resizable size.
        this.setSize(530, 380);
        

        this.setModal(true);
        this.setLocationRelativeTo(null);
        // Salvar is the root pane's default button, so Enter is routed to it once Editar has
        // enabled it.
        this.getRootPane().setDefaultButton(botaoAplicar); 
        
        this.setResizable(false);
        this.getContentPane().setBackground(new Color(255, 255, 255));
        
       
    }
    
    /**
     * Used both by Cancelar and by a successful save; disposing discards any edits that were not
     * saved.
     */
    private void close() {
        dispose();
    }
    
    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Built once; later calls return the same panel with the same child components.
        if (jContentPane == null) {
            
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getBotaoAplicar(), null);
            jContentPane.add(getBotaoCancelar(), null);
            jContentPane.add(getBotaoEditar(), null);
            // If getPainel throws IOException, the error is shown and the parameter panel is not
            // added, but the buttons remain.
            try {                
                jContentPane.add(getPainel(), null);
            } catch (IOException e) {
                Mensagem.Error("Falha ao abrir tela de Shutdown. "+ e.getMessage());
            }            
        }
        return jContentPane;
    }    

    /**
     * Painel dos campos de separa\u00E7\u00E3o refer\u00EAnte aos dados para executar ou n\u00E3o o Shutdown
     * @return JPanel
     * @throws IOException
     */
    private JPanel getPainel() throws IOException {
        // Labels and inputs share y coordinates so they read as sentences. For example,
        // labelTempoShutdown, txtMinutosParaShutdown and labelApos all sit at y=135 (the field at
        // 134), and the equipment delay row is at y=195.
        if (painelShutdown == null) {  
            
        	painelShutdown = new JPanel();
            painelShutdown.setBackground(Color.WHITE);

            labelExecutar = new JLabel();
            labelExecutar.setText("Eventos Shutdown:");
            labelExecutar.setBounds(new Rectangle(17, 35, 150, 18));
            labelExecutar.setFont(new Font("Dialog", Font.PLAIN, 12));
            
            labelAdicionais = new JLabel("Executar Aplicativos/Scripts:");
            labelAdicionais.setBounds(new Rectangle(17, 230, 200, 18));
            labelAdicionais.setBackground(Color.WHITE);
            labelAdicionais.setFont(new Font("Dialog", Font.PLAIN, 12));  
            
            labelTempoShutdown = new JLabel("Executar Shutdown da m\u00E1quina em");
            labelTempoShutdown.setBounds(new Rectangle(17, 135, 200, 18));
            labelTempoShutdown.setFont(new Font("Dialog", Font.PLAIN, 12));
            
            labelApos = new JLabel("minuto(s) ap\u00F3s a");
            labelApos.setBounds(new Rectangle(270, 135, 180, 18));
            labelApos.setFont(new Font("Dialog", Font.PLAIN, 12));
            
            labelAposAbaixo = new JLabel("ocorr\u00EAncia do(s) evento(s) programado(s).");
            labelAposAbaixo.setBounds(new Rectangle(17, 160, 300, 18));
            labelAposAbaixo.setFont(new Font("Dialog", Font.PLAIN, 12));
            
            labelTempoDesligEquipamento = new JLabel("Desligar sa\u00EDda do equipamento em");
            labelTempoDesligEquipamento.setBounds(new Rectangle(17, 195, 300, 18));
            labelTempoDesligEquipamento.setFont(new Font("Dialog", Font.PLAIN, 12));
            
            labelDeslApos = new JLabel("segundo(s) ap\u00F3s");
            labelDeslApos.setBounds(new Rectangle(270, 195, 180, 18));
            labelDeslApos.setFont(new Font("Dialog", Font.PLAIN, 12));
            
            labelTempoDesligEquipamentoAbaixo = new JLabel("shutdown da m\u00E1quina (m\u00FAltiplo de 10).");
            labelTempoDesligEquipamentoAbaixo.setBounds(new Rectangle(17, 215, 300, 18));
            labelTempoDesligEquipamentoAbaixo.setFont(new Font("Dialog", Font.PLAIN, 12));        
            
            painelShutdown.setLayout(null);
            painelShutdown.setBounds(new Rectangle(10, 4, 387, 325));
            painelShutdown.setBorder(BorderFactory.createTitledBorder(null, "Par\u00E2metros", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.blue));
            painelShutdown.add(labelExecutar, null);
            painelShutdown.add(labelTempoShutdown);
            painelShutdown.add(labelApos);
            painelShutdown.add(labelAposAbaixo);
            painelShutdown.add(labelDeslApos);
            painelShutdown.add(labelTempoDesligEquipamento);
            painelShutdown.add(labelTempoDesligEquipamentoAbaixo);

            // Each getter below creates its control on first call and sets its initial state from
            // confShutdown, so the order of these calls only affects z-order.
            painelShutdown.add(GetCheckBoxAutonomia(), null);
            painelShutdown.add(GetComboAutonomia());
             
            painelShutdown.add(GetCheckBoxTempoFalta());
            painelShutdown.add(GetComboTempoFalta());
            
            painelShutdown.add(getTextFieldCaminho());

            painelShutdown.add(getCampoMinutosShutdown());
            painelShutdown.add(getBotaoPath());

            painelShutdown.add(getCheckBoxExecutarScript());
            painelShutdown.add(getTextFieldDesligEquipamento());            
        }
        
        return painelShutdown;
    }
    
    /**
     * Cria\u00E7\u00E3o do Campo CheckBox para o evento Autonomia
     * @return JCheckBox
     */
    private JCheckBox GetCheckBoxAutonomia() {

        if (cbAutonomia == null) {
            
            cbAutonomia = new JCheckBox("Autonomia menor ou igual a:");
            
            cbAutonomia.setBounds(27, 60, 220, 20);
            cbAutonomia.setBackground(Color.WHITE);
            cbAutonomia.setFont(new Font("Dialog", Font.PLAIN, 12)); 
            cbAutonomia.setFocusable(false); 
            
            // Only the character 'S' checks the box; any other stored value leaves it unchecked.
            if (confShutdown.getPorAutonomia() == 'S')
                cbAutonomia.setSelected(true); 
        }
        return cbAutonomia;
    }
  
    /**
     * Cria\u00E7\u00E3o do Campo CheckBox para executar aplicativos/scripts
     * @return JCheckBox
     */
    private JCheckBox getCheckBoxExecutarScript() {
        if (cbExecutarScript == null) {
        	cbExecutarScript = new JCheckBox("Executar Aplicativos/Scripts:");   
        	cbExecutarScript.setBounds(14, 260, 200, 14);               
            cbExecutarScript.setFont(new Font("Dialog", Font.PLAIN, 12));  
            cbExecutarScript.setFocusable(false); 
            
            // As with the event boxes, only 'S' pre-selects script execution.
            if (confShutdown.getExecutarAplicativos() == 'S')
            	cbExecutarScript.setSelected(true);
            
        }
        return cbExecutarScript;
    }
    
    /**
     * Cria\u00E7\u00E3o do Campo CheckBox para o evento Tempo de Falta
     * @return JCheckBox
     */
    private JCheckBox GetCheckBoxTempoFalta() {

        if (cbTempoFalta == null) {
            
            cbTempoFalta = new JCheckBox("Tempo de falta maior ou igual a:");
            
            cbTempoFalta.setBounds(27, 90, 230, 20);
            cbTempoFalta.setBackground(Color.WHITE);
            cbTempoFalta.setFont(new Font("Dialog", Font.PLAIN, 12));  
            cbTempoFalta.setFocusable(false); 
            
            if (confShutdown.getPorFalta() == 'S')
                cbTempoFalta.setSelected(true);            
        }
        return cbTempoFalta;
    }

    /**
     * Cria\u00E7\u00E3o do Campo ComboBox Autonomia
     * @return JComboBox
     */
    private JComboBox GetComboAutonomia() {
        
        if (cbboxAutonomia == null) {

            cbboxAutonomia = new JComboBox();     
            
            cbboxAutonomia.setModel(new DefaultComboBoxModel(new String[] { "Selecione...", "5 minutos", "10 minutos","15 minutos", "20 minutos", "30 minutos", "45 minutos", "60 minutos" }));
            cbboxAutonomia.setBounds(257, 60, 110, 20);            
            cbboxAutonomia.setFont(new Font("Dialog", Font.PLAIN, 12)); 
            cbboxAutonomia.setFocusable(false); 
            
            // The stored value is in seconds, and integer division turns it into whole minutes.
            // For example, 900 gives 15, which selects index 3. A value not in the list, such as
            // 60 (1 minute, which this list lacks) or 90, falls to the default and shows
            // "Selecione...".
            int tempo = confShutdown.getTempoAutonomia()/60;
            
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
    
    /**
     * Cria\u00E7\u00E3o do Campo ComboBox Tempo de Falta
     * @return JComboBox
     */
    private JComboBox GetComboTempoFalta() {
        if (cbboxTempoFalta == null) {
            
            cbboxTempoFalta = new JComboBox();
            cbboxTempoFalta.setModel(new DefaultComboBoxModel(
                    new String[] {"Selecione...", "1 minuto", "5 minutos", "10 minutos", "15 minutos", "20 minutos", "30 minutos", "45 minutos", "60 minutos" }));
            cbboxTempoFalta.setBounds(257, 90, 110, 20);
            cbboxTempoFalta.setFont(new Font("Dialog", Font.PLAIN, 12));
            cbboxTempoFalta.setFocusable(false); 
            
            // This list has an extra "1 minuto" entry, so its indexes are shifted by one from the
            // autonomy combo. For example, 60 seconds gives 1 and selects index 1, and 1800 gives
            // 30 and selects index 6.
            int tempo = confShutdown.getTempoFalta()/60;
            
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

    /**
     * Bot\u00E3o Salvar
     * @return javax.swing.JButton
     */
    private JButton getBotaoAplicar() {
        if (botaoAplicar == null) {
            botaoAplicar = new JButton();
            botaoAplicar.setText("Salvar");
            botaoAplicar.setSize(new Dimension(90, 25));
            botaoAplicar.setLocation(new Point(409, 66));
            botaoAplicar.setFocusable(false); 
            botaoAplicar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {  
                	// The two combos and the minutes field get their borders reset before each
                	// validation run. The equipment-delay and path fields are not reset here.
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
     * Retorna um valor em segundos conforme o par\u00E2mentro do Campo ComboBox
     * @param valor
     * @return int
     */
    private int GetValorSegundos(String valor)
    {
        // The match is on the exact combo label text, so these cases must stay identical to the
        // strings in both combo models. "Selecione..." or any other label returns 0. For example,
        // "45 minutos" maps to 2700, which is 45 times 60.
        int retorno=0;
        switch (valor) {
        case "1 minuto":
            retorno=60;
            break;
        case "5 minutos":
            retorno=300;    
            break;
        case "10 minutos":
            retorno=600;
            break;
        case "15 minutos":
            retorno=900;
            break;
        case "20 minutos":
            retorno=1200;
            break;
        case "30 minutos":
            retorno=1800;
            break;   
        case "45 minutos":
            retorno=2700; 
            break;     
        case "60 minutos":
            retorno=3600;  
            break;
        default:
            break;
        }
                
        return retorno;        
    }

    /**
     * Bot\u00E3o Cancelar
     * @return javax.swing.JButton
     * 
     */
    private JButton getBotaoCancelar() {
        if (botaoCancelar == null) {
            botaoCancelar = new JButton();
            botaoCancelar.setText("Cancelar");
            botaoCancelar.setSize(new Dimension(90, 25));
            botaoCancelar.setLocation(new Point(409, 282));
            botaoCancelar.setFocusable(false); 
            botaoCancelar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {                
                    close();
                }
            });
        }
        return botaoCancelar;
    }
    
    /**
     * Bot\u00E3o Editar, habilita os campos para edi\u00E7\u00E3o
     * @return javax.swing.JButton
     * 
     */
    private JButton getBotaoEditar() {
        if (botaoEditar == null) {
            botaoEditar = new JButton();
            botaoEditar.setText("Editar");
            botaoEditar.setSize(new Dimension(90, 25));
            botaoEditar.setLocation(new Point(409, 14));
            botaoEditar.setFocusable(false); 
            botaoEditar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Enables the same ten controls that initialize disabled. Nothing in the
                    // dialog disables them again, so they stay editable until it closes.
                    botaoAplicar.setEnabled(true);
                    cbboxAutonomia.setEnabled(true);
                    cbboxTempoFalta.setEnabled(true);
                    txtCaminho.setEnabled(true);
                    botaoPath.setEnabled(true);
                    cbAutonomia.setEnabled(true);
                    cbTempoFalta.setEnabled(true);
                    txtMinutosParaShutdown.setEnabled(true);
                    cbExecutarScript.setEnabled(true);
                    txtTempoDesligEquipamento.setEnabled(true);
                }
            });
        }
        return botaoEditar;
    }    
    
    /**
     * Getter para campo CampoMinutosShutdown
     * @return JTextField
     */
    private JTextField getCampoMinutosShutdown() {
        if (txtMinutosParaShutdown == null) {
            txtMinutosParaShutdown = new JTextField();
            txtMinutosParaShutdown.setBounds(220, 134, 45, 20);
            txtMinutosParaShutdown.setHorizontalAlignment(JTextField.RIGHT);
            // Shown as the raw stored number; the label beside it calls this value minutes.
            txtMinutosParaShutdown.setText(Integer.toString(confShutdown.getTempoParaShutdown()));
            txtMinutosParaShutdown.addKeyListener(new KeyAdapter()
            {
                // Each typed character that is not one of the ten digits is consumed. This only
                // filters key typing, not text inserted by other means.
                public void keyTyped(KeyEvent evt) {
                    String caracteres="0987654321";
                    if(!caracteres.contains(evt.getKeyChar()+""))
                        evt.consume();
                }
            });  
            
        }
        
        return txtMinutosParaShutdown;
    }  
    
    /**
     * Getter para campo Caminho
     * @return JTextField
     */
    private JTextField getTextFieldCaminho() {
        if (txtCaminho == null) {
            txtCaminho = new JTextField();
            txtCaminho.setBounds(17, 285, 315, 23);
            txtCaminho.setHorizontalAlignment(JTextField.LEFT);
            // Initial path comes straight from the stored configuration. The user can edit it by
            // hand once the field is enabled, or fill it with the chooser button.
            txtCaminho.setText(confShutdown.getCaminhoAplicativo());
        }
        return txtCaminho;
    }  
    
    /**
     * Getter para campo Tempo para desligamento do equipamento
     * @return JFormattedTextField
     */
    private JFormattedTextField getTextFieldDesligEquipamento() {
        if (txtTempoDesligEquipamento == null) {
            // No formatter is supplied, so the text is handled as plain digits. The same key
            // filter applies, and the value is parsed with Integer.parseInt at save time.
            txtTempoDesligEquipamento = new JFormattedTextField();
            txtTempoDesligEquipamento.setBounds(220, 195, 45, 20);
            txtTempoDesligEquipamento.setHorizontalAlignment(JTextField.RIGHT);
            // The stored value is shown in seconds, as the neighbouring labels state.
            txtTempoDesligEquipamento.setText(Integer.toString(confShutdown.getTempoDesligamentoEquipamento()));
            txtTempoDesligEquipamento.addKeyListener(new KeyAdapter()
            {
                public void keyTyped(KeyEvent evt) {
                    String caracteres="0987654321";
                    if(!caracteres.contains(evt.getKeyChar()+""))
                        evt.consume();
                }
            });  
            
        }
        return txtTempoDesligEquipamento;
    }  
    
    /**
     * Bot\u00E3o para selecionar o arquivo do aplicativo/script
     * @return JButton
     */
    private  JButton getBotaoPath()
    {
        if (botaoPath == null) {
            botaoPath = new JButton();
            botaoPath.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/folder-open.png")));
            botaoPath.setSize(new Dimension(30, 23));
            botaoPath.setLocation(new Point(340, 285));
            botaoPath.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {  
                    
                    // A new chooser is built on every click. It opens with a null parent, and on
                    // approval only its absolute path is copied into txtCaminho; nothing checks
                    // that the file exists or can be executed.
                    fileChooser = new JFileChooser();
                    fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);                          
                    fileChooser.setDialogTitle("Selecione o arquivo");
                    
                    getContentPane().add(fileChooser);
                    fileChooser.setBounds(30, 20, 510, 110); 
                    int returnVal = fileChooser.showOpenDialog(null);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        File file = fileChooser.getSelectedFile();
                    
                        try {
                            txtCaminho.setText(file.getAbsolutePath());
                        } catch (Exception ex) {
                            System.out.println("[PWSO] Problem accessing file"+file.getAbsolutePath());
                        }
                    } else {
                        // On cancel or error, txtCaminho keeps its previous text.
                        System.out.println("[PWSO] File access cancelled by user.");                      
                    }

                }
            });
        }
        return botaoPath;
    }

    /**
     * M\u00E9todo para retornar a barra de acordo com o S.O.
     * 
     * @return String
     */
    private String retornaBarras() {

        // The first three characters of os.name are compared with "Win". Any other name is treated
        // as Linux, so the method returns a backslash only on Windows and a forward slash
        // otherwise.
        String sistemaOperacional =System.getProperty("os.name").substring(0, 3).trim().equals("Win") ? "Windows" : "Linux";

        if (sistemaOperacional.equals("Windows"))   
            return "\\";
        else
            return "/";
        
    }

    
    /**
     * Carregar configura\u00E7\u00F5es para os campos de Shutdown
     */
    private void CarregaInformacoes(){
        // Consultar returns the stored configuration or null. With null, a fresh Shutdown is used
        // so the screen can still open for a first-time setup.
        stDao = new ShutdownDAO();    
        confShutdown = stDao.Consultar(Shutdown.class);
        
        if(confShutdown == null){
            confShutdown = new Shutdown();
        }        
        // An id above 0 means a record already exists, so the history is started as an Alteracao;
        // otherwise it is an Inclusao. The history is finished only after a successful
        // SalvarAtualizar.
        confShutdown.iniciarHistorico(confShutdown.getIdShutdown()>0 ? TipoAcao.Alteracao : TipoAcao.Inclusao);
        
    }
    
    /**
     * Gravando as configura\u00E7\u00F5es do Shutdown no banco de dados.
     * Lista de Par\u00E2metros:
     * 1. Autonomia; 2. Tempo de falta; 3. Tempo para o shutdown; 4. Executar script; 5. Caminho 
     */
	private void SalvarConfiguracoes() {
        // Checks run in a fixed order: autonomy, fault time, shutdown minutes and equipment delay
        // (only when an event is checked), script path, then the digit pattern. The first failure
        // shows a message, focuses the field and returns. The autonomy and fault values are
        // already copied into confShutdown before the later checks, so an aborted save leaves them
        // changed in memory but not persisted.
        if(cbAutonomia.isSelected()){        	
            if(cbboxAutonomia.getSelectedIndex()==0){
                Mensagem.Informacao("Informe o par\u00E2metro (tempo) do \nevento Autonomia.");
                Mensagem.ErroComFoco(cbboxAutonomia);
                return;
            }            
            confShutdown.setPorAutonomia('S');        
            confShutdown.setTempoAutonomia(GetValorSegundos(cbboxAutonomia.getSelectedItem().toString()));
            
        }else{
            // An unchecked event still keeps any chosen time, so the selection survives with the
            // flag set to 'N'. Only "Selecione..." stores 0.
            confShutdown.setPorAutonomia('N');
            if(cbboxAutonomia.getSelectedIndex()!=0)
                confShutdown.setTempoAutonomia(GetValorSegundos(cbboxAutonomia.getSelectedItem().toString()));
            else
                confShutdown.setTempoAutonomia(0);
        }
        
        if(cbTempoFalta.isSelected()){
            if(cbboxTempoFalta.getSelectedIndex()==0){
                Mensagem.Informacao("Informe o par\u00E2metro (tempo) do \nevento Tempo de Falta.");
                Mensagem.ErroComFoco(cbboxTempoFalta);
                return;
            }         
            confShutdown.setPorFalta('S');
            confShutdown.setTempoFalta(GetValorSegundos(cbboxTempoFalta.getSelectedItem().toString()));    
            
        }else{
            // The same rule as for autonomy: the flag becomes 'N' while the chosen time, or 0 for
            // "Selecione...", is still stored.
            confShutdown.setPorFalta('N');
            if(cbboxTempoFalta.getSelectedIndex()==0)
                confShutdown.setTempoFalta(0);    
            else
                confShutdown.setTempoFalta(GetValorSegundos(cbboxTempoFalta.getSelectedItem().toString()));    
        }    
        
    // Verifica\u00E7\u00E3o efetivas para a grava\u00E7\u00E3o
    // PArte 1 - quando o cbAutonomia ou o cbTempoFalta estiverem selecionados, o Tempo para o Shutdown
    // deve ser informado
    // PArte 2 - o campo Tempo de Desligamento do Equipamento deve ser m\u00FAltiplo de 10, apenas na grava\u00E7\u00E3o
        if(cbAutonomia.isSelected() || cbTempoFalta.isSelected()){                  
            // With at least one event checked, an empty field or the exact text "0" is rejected.
            if(txtMinutosParaShutdown.getText().isEmpty() || txtMinutosParaShutdown.getText().equals("0")){
                Mensagem.Informacao("Informe o tempo (minutos) para \no Shutdown da m\u00E1quina.");
                Mensagem.ErroComFoco(txtMinutosParaShutdown);
                return;
            }
        
    	// Verifica\u00E7\u00E3o se o campo de desligamento do equipamento m\u00EDnimo \u00E9 60s, e m\u00FAltiplo
        // de 10 
        try {   
    		// An empty field counts as 0 and so fails the 60-second minimum. For example, 90
    		// passes (at least 60 and 90 % 10 == 0), 65 fails the multiple-of-10 rule, and 50
    		// fails the minimum. Any parse failure lands in the catch, which warns, logs through
    		// Debug and aborts the save.
    		int tempoEquipamento = txtTempoDesligEquipamento.getText().isEmpty() ? 0 : Integer.parseInt(txtTempoDesligEquipamento.getText());
    		
    		if (tempoEquipamento < 60) {
    			Mensagem.Informacao("O tempo m\u00EDnimo para desligar a sa\u00EDda\ndo equipamento ap\u00F3s solicitar o shutdown\nda m\u00E1quina \u00E9 de 60 segundos.");
                Mensagem.ErroComFoco(txtTempoDesligEquipamento);
                return;
    		} else 
    			if (tempoEquipamento%10 != 0) {
    			Mensagem.Informacao("O tempo m\u00EDnimo para desligar a sa\u00EDda\ndo equipamento deve ser m\u00FAltiplo de 10.");
                Mensagem.ErroComFoco(txtTempoDesligEquipamento);
                return;
    			}    		
    	} catch (Exception e) {
    		Mensagem.Warning("Erro ao verificar o tempo de desligamento");
    		Debug.getInstance().GravarLog("Erro ao verificar o tempo de desligamento:",e);
    		return;
    	}
    }
        
        if(cbExecutarScript.isSelected())
        {
            // Only emptiness is checked; the text is not tested as a path or file.
            if(txtCaminho.getText().isEmpty()){
                Mensagem.Warning("Informe o caminho do aplicativo/script");
                Mensagem.ErroComFoco(txtCaminho);
                return;
            }
        }
        
        // The delay must be a number of up to 9 digits, so pasted text or a value past the int
        // range is rejected whether or not an event is checked.
        if(!txtMinutosParaShutdown.getText().matches("\\d{0,9}")){
            Mensagem.Informacao("Informe o tempo (minutos) para \no Shutdown da m\u00E1quina.");
            Mensagem.ErroComFoco(txtMinutosParaShutdown);
            return;
        }
        
        // The path and the script flag are stored even when the script box is unchecked, so a
        // typed path is kept.
        confShutdown.setCaminhoAplicativo(txtCaminho.getText());
        confShutdown.setExecutarAplicativos(cbExecutarScript.isSelected()==true ? 'S' : 'N');
        // The pattern check above guarantees at most nine digits here, so this parse fits in an
        // int; empty text becomes 0.
        confShutdown.setTempoParaShutdown(txtMinutosParaShutdown.getText().isEmpty() ? 0 : Integer.parseInt(txtMinutosParaShutdown.getText()));
        // Both parses also run when no event is checked, in which case the checks above were
        // skipped; an empty field is then stored as 0.
        confShutdown.setTempoDesligamentoEquipamento(txtTempoDesligEquipamento.getText().isEmpty() ? 0 : Integer.parseInt(txtTempoDesligEquipamento.getText()));
        
        // The service is notified only after the database save succeeds, and the history is
        // closed then. A failed socket call is shown, and the dialog still reports the save and
        // closes. If the save returns false, the dialog stays open with no message.
        if(stDao.SalvarAtualizar(confShutdown)){
            // Closing the history here pairs it with the iniciarHistorico call in
            // CarregaInformacoes, and only for a save that succeeded.
            confShutdown.finalizarHistorico();
            try{
                List<Object> parametros = new ArrayList<Object>();
                // The request carries only its type, TipoSolicitacao.AtualizarShutDown.
                parametros.add(TipoSolicitacao.AtualizarShutDown);
                ClienteSocket.executarRequisicao(parametros);
            }catch(Exception ex){
                Mensagem.Error("Erro ao solicitar ao servi\u00E7o a atualiza\u00E7\u00E3o do shutdown. " + ex.getMessage());
            }
            
            // The audit log entry and the success message are written only on this path, after the
            // database save.
            LogApp.Gravar("Par\u00E2metros de Shutdown alterados"); 
            Mensagem.Informacao("Configura\u00E7\u00F5es salvas com sucesso.");
            close();
        }        
    }
}
