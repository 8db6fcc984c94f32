/*
 * Shows a fixed-layout settings window that loads stored parameters into its controls and writes
 * them back when Aplicar is pressed. initialize creates the Parametros object, then
 * getJContentPane builds the labels and the read-only OS field, the checkbox, the three buttons
 * and a titled panel whose combo box is filled from the stored supervision period. The combo box
 * starts disabled and Editar enables it. Aplicar turns the chosen label back into milliseconds,
 * stores it with the checkbox state, saves to Config.conf and closes the window. Each control is
 * created lazily once and kept in a field, and the button listeners read those fields when
 * clicked.
 */
package rennevia.interfaceusuario;

import rennevia.util.Parametros;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Possibilita alterar os parâmetros de período de supervisão e do botão desligar saída
 */
public class FrameParametros extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel painelConfigParam = null;
	private JLabel labelTempo = null;
	private JLabel labelSo = null;
	private JTextField txtSo = null;
	/**
	 * Built by getJComboBoxSupervisao; the Editar and Aplicar listeners use this field directly,
	 * which works because they only run after the whole pane has been built.
	 */
	private JComboBox jComboBoxTempoGerenciamento = null;
	private JButton botaoAplicar = null;
	private JButton botaoCancelar = null;
	private JButton botaoEditar = null;
	private JRadioButton rdbBotaoDesligarxxx = null;
	private JCheckBox cbBotaoDesligar=null;
	/**
	 * Settings object read once in initialize; it feeds the initial state of the OS field,
	 * checkbox and combo box, and Aplicar writes into this same object before saving.
	 */
	private Parametros propriedades;

	/**
	 * This is the default constructor
	 */
	public FrameParametros() {
		super();
		this.initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
	        // The settings are read from the file first, because the controls built by
	        // getJContentPane start from them.
	        this.setSize(450, 250);
	        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/Settings4.png")));
	        this.setTitle("Configurar Parâmetros Gerais");
	        try {
	            propriedades = new Parametros();
	            this.setContentPane(getJContentPane());
	        } catch (IOException e) {
	            JOptionPane.showMessageDialog(null, "Problemas ao abrir tela de edição de parâmetros");
	            e.printStackTrace();
	        }
	}

	/**
	 * Fecha a janela de edição de Parâmetros
	 */
	private void close() {
		this.dispose();
	}
        
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			// These three controls are created before the panel because getPainelConfigParametros
			// adds them by field; building the panel first would hand null to add.
			labelTempo = new JLabel();
			labelTempo.setText("Tempo de Gerenciamento:");
			labelTempo.setBounds(new Rectangle(25, 25, 200, 16));
			labelTempo.setFont(new Font("Dialog", Font.PLAIN, 12));
			
			labelSo = new JLabel();
			labelSo.setText("Sistema Operacional:");
			labelSo.setBounds(new Rectangle(25, 110, 150, 16));
			labelSo.setFont(new Font("Dialog", Font.PLAIN, 12));
			
			txtSo = new JTextField();
			txtSo.setText(propriedades.getSO());
			txtSo.setBounds(new Rectangle(25, 130, 150, 22));
			txtSo.setFont(new Font("Dialog", Font.PLAIN, 12));
			txtSo.setEditable(false);
	
			jContentPane = new JPanel();
			// With a null layout each child is placed by its own bounds; the buttons sit at x=271,
			// just right of the panel, which ends at x=264 (5+259).
			jContentPane.setLayout(null);
			jContentPane.add(getCheckBoxDesligar(), null);
			jContentPane.add(getBotaoAplicar(), null);
			jContentPane.add(getBotaoCancelar(), null);
			jContentPane.add(getBotaoEditar(), null);
			try {
				// The IOException comes from the combo box builder, which reads the stored period;
				// on failure the buttons and checkbox are still added but the panel is not.
				jContentPane.add(getPainelConfigParametros(), null);
			} catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Problemas ao abrir tela de edição de parâmetros");
				e.printStackTrace();
			}
		}
		return jContentPane;
	}

	private JCheckBox getCheckBoxDesligar() {
		if (cbBotaoDesligar == null) {
			cbBotaoDesligar = new JCheckBox();
			cbBotaoDesligar.setText("Ativar botão desligar saída");
			cbBotaoDesligar.setSize(220, 23);
			cbBotaoDesligar.setLocation(25,80);
			cbBotaoDesligar.setFocusable(false);
			cbBotaoDesligar.setFont(new Font("Dialog", Font.PLAIN, 12));
			// The checkbox starts in the stored state, so Aplicar saves it unchanged unless the
			// user toggles it.
			cbBotaoDesligar.setSelected(propriedades.isAtivarDesligar());
		}
		return cbBotaoDesligar;
	}

	/**
	 * This method initializes botaoAplicar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBotaoAplicar() {
		// Aplica as configurações à aplicação
		if (botaoAplicar == null) {
			botaoAplicar = new JButton();
			botaoAplicar.setText("Aplicar");
			botaoAplicar.setSize(new Dimension(90, 25));
			botaoAplicar.setLocation(new Point(271, 56));
			botaoAplicar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Stays 0 if the selected label matches neither case. Example: selecting "30
					// segundos" sets 30000, the same milliseconds value that
					// getJComboBoxSupervisao mapped to that label.
					int supervisao=0;
					String valor = jComboBoxTempoGerenciamento.getSelectedItem().toString();
				    switch (valor) {
			        case "20 segundos": supervisao=20000;
			                 break;
			        case "30 segundos": supervisao=30000;
			                 break;
				    }					
					propriedades.setPeriodoSupervisao(supervisao);
					propriedades.setAtivarDesligar(cbBotaoDesligar.isSelected());
					try {
						// A failure while saving keeps the window open and shows the error text;
						// only a successful save shows the restart notice and closes the window.
						propriedades.salvarPropriedades("Config.conf");
						JOptionPane.showMessageDialog(null, "Configurações salvas com sucesso. \nReinicie a aplicação.");
						close();
					} catch (Exception ex) {
						JOptionPane.showMessageDialog(null, "Problemas ao salvar informações. " + ex.getMessage());
					}
				}
			});
		}
		return botaoAplicar;
	}
        
	/**
	 * This method initializes botaoCancelar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new JButton();
			botaoCancelar.setText("Cancelar");
			botaoCancelar.setSize(new Dimension(90, 25));
			botaoCancelar.setLocation(new Point(271, 158));
			botaoCancelar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					close();
				}
			});
		}
		return botaoCancelar;
	}
        
	/**
	 * This method initializes botaoEditar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBotaoEditar() {
		if (botaoEditar == null) {
			botaoEditar = new JButton();
			botaoEditar.setText("Editar");
			botaoEditar.setSize(new Dimension(90, 25));
			botaoEditar.setLocation(new Point(271, 14));
			botaoEditar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The combo box is the only control disabled at build time, in
					// getPainelConfigParametros; this handler also sets Aplicar and the checkbox
					// enabled.
					jComboBoxTempoGerenciamento.setEnabled(true);
					botaoAplicar.setEnabled(true);
					cbBotaoDesligar.setEnabled(true);
				}
			});
		}
		return botaoEditar;
	}
	
	/**
	 * Adiciona como subcomponente o JComboBox
	 * @return
	 * @throws IOException 
	 */
	private JPanel getPainelConfigParametros() throws IOException{
		// Painel das configurações de parâmetros		
		if (painelConfigParam == null) {
			painelConfigParam = new JPanel();
			painelConfigParam.setLayout(null);
			painelConfigParam.setBounds(new Rectangle(5, 4, 259, 180));
			painelConfigParam.setBorder(BorderFactory.createTitledBorder(null, "Aplicação", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.blue));
			painelConfigParam.add(labelTempo, null);
			painelConfigParam.add(labelSo, null);
			painelConfigParam.add(txtSo, null);
			painelConfigParam.add(getJComboBoxSupervisao(), null);
			// Disabled right after creation, so the period can only be changed after pressing
			// Editar.
			jComboBoxTempoGerenciamento.setEnabled(false);
		}
		return painelConfigParam;
	}
	
	/**
	 * Configura o JComboBox com os valores exibidos e pré-definidos para período de monitoramento
	 * 
	 * @return JComboBox
	 * @throws IOException
	 */
	private JComboBox getJComboBoxSupervisao() throws IOException {
		String[] tempos={"20000","30000"};
		int periodo = propriedades.getPeriodoSupervisao();
		// Stays 1 (30000, the default period) unless the stored period equals one of the values
		// in tempos.
		int indice = 1;
		String valor="";
		if(jComboBoxTempoGerenciamento == null){
			jComboBoxTempoGerenciamento = new JComboBox<Object>();
			jComboBoxTempoGerenciamento.setEditable(false);
			for (int i=0;i<tempos.length;i++){
				Integer temp = new Integer(tempos[i]);
				switch (temp) {
					case 20000: valor = "20 segundos";
			                 break;
			        case 30000: valor = "30 segundos";
			                 break;
				}
				jComboBoxTempoGerenciamento.addItem(valor);
				// Example: a stored period of 20000 matches at i=0, so "20 segundos" is
				// preselected.
				if (temp.intValue() == periodo)
					indice = i;
			}
			jComboBoxTempoGerenciamento.setSelectedIndex(indice);
			jComboBoxTempoGerenciamento.setBounds(new Rectangle(25, 43, 150, 20));
		}
		return jComboBoxTempoGerenciamento;
	}
	
}
