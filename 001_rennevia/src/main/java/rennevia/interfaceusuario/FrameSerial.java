/*
 * Modal Swing dialog that loads the single stored serial-port configuration through SerialDAO,
 * shows it in six combo boxes (port, baud rate, data bits, parity, stop bits, flow control), and
 * writes the user's choices back. The constructor loads the Serial object before building any
 * component, because every combo getter reads it to pick its initial selection. The combos and the
 * Salvar button start disabled, and Editar unlocks them. Salvar copies each selection into the
 * Serial object, persists it, logs the change and asks the socket server to reload the serial
 * settings, then closes the dialog whether the save succeeded or not.
 */
package rennevia.interfaceusuario;

import rennevia.constante.TipoAcao;
import rennevia.dao.SerialDAO;
import rennevia.dominio.Equipamento;
import rennevia.dominio.Serial;
import rennevia.singleton.Gerenciado;
import rennevia.singleton.LogApp;
import rennevia.singleton.Rs232;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import purejavacomm.CommPortIdentifier;
import purejavacomm.SerialPort;

/**
 * Esta classe representa a caixa de dialogo do serial. É responsável pela
 * configuração da porta serial definindo a porta, a taxa de transferencia, o
 * formato dos bits, paridade e controle de fluxo.
 * 
 */
public class FrameSerial extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JPanel painelConfigPorta = null;

	private JLabel labelPorta = null;

	private JLabel labelRate = null;

	private JLabel labelBits = null;

	private JLabel labelParidade = null;

	private JLabel labelBitsParada = null;

	private JLabel labelFluxo = null;

	private JComboBox jComboBoxPorta = null;

	private JComboBox jComboBoxRate = null;

	private JComboBox jComboBoxDados = null;

	private JComboBox jComboBoxFluxo = null;

	private JComboBox jComboBoxParidade = null;

	private JComboBox jComboBoxParada = null;

	private JButton botaoSerialAplicar = null;

	private JButton botaoSerialCancelar = null;

	private JButton botaoSerialEditar = null;

	private SerialDAO sDao = null;

	/**
	 * Configuration being edited, shared by every combo getter, which reads it for the initial
	 * selection, and by the Salvar listener, which writes the chosen values into it; it is set
	 * before any component exists.
	 */
	private Serial serial = null;

	/**
	 * This is the default constructor
	 */
	public FrameSerial() {
		super();
		// Must run before initialize(): getJContentPane() builds the combos, which dereference
		// serial, so reversing these two calls would throw a NullPointerException.
		CarregarInformacoes();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The fixed size matches the absolute bounds used below, since both panels use a null
		// layout; the dialog is also made non-resizable so nothing is clipped.
		this.setSize(390, 270);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/rennevia/imagens/menu/serial.png")));
		this.setContentPane(getJContentPane());
		this.setTitle("PowerSups One :: Configurar Porta Serial");
		// botaoSerialAplicar is non-null here only because getJContentPane() above created it;
		// saving stays impossible until Editar enables the button.
		botaoSerialAplicar.setEnabled(false);
		this.setModal(true);
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.getContentPane().setBackground(new java.awt.Color(255, 255, 255));
	}

	/**
	 * Recupera do banco de dados as informações referentes a serial ou inicia um novo objeto para
	 * ser salvo com as informações dos campos.
	 */
	private void CarregarInformacoes() {
		sDao = new SerialDAO();
		serial = sDao.Consultar(Serial.class);

		// With nothing stored, a fresh Serial is edited and saving it creates the record.
		if (serial == null)
			serial = new Serial();
		
		// An id of 0 is treated as a new record (Inclusao) and any other id as an update
		// (Alteracao); finalizarHistorico() is called only after a successful save.
		serial.iniciarHistorico(serial.getIdSerial() == 0 ? TipoAcao.Inclusao : TipoAcao.Alteracao);
	}

	/**
	 * Destroi a instancia deste FrameSerial.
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
		// Built once and reused; the labels are created first because getPainelConfigPorta() adds
		// them by field reference and would add nulls if called earlier.
		if (jContentPane == null) {
						
			labelFluxo = new JLabel();
			labelFluxo.setText("Controle de Fluxo:");
			labelFluxo.setBounds(new Rectangle(7, 173, 115, 16));
			labelFluxo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelBitsParada = new JLabel();
			labelBitsParada.setText("Bits de parada:");
			labelBitsParada.setBounds(new Rectangle(7, 143, 106, 16));
			labelBitsParada.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelParidade = new JLabel();
			labelParidade.setText("Paridade:");
			labelParidade.setBounds(new Rectangle(7, 113, 106, 16));
			labelParidade.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelBits = new JLabel();
			labelBits.setText("Bits de dados:");
			labelBits.setBounds(new Rectangle(7, 83, 106, 16));
			labelBits.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelRate = new JLabel();
			labelRate.setText("Baudrate:");
			labelRate.setBounds(new Rectangle(7, 53, 106, 16));
			labelRate.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelPorta = new JLabel();
			labelPorta.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelPorta.setBounds(new Rectangle(7, 23, 106, 16));
			labelPorta.setText("Porta:");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getBotaoSerialAplicar(), null);
			jContentPane.add(getBotaoSerialCancelar(), null);
			jContentPane.add(getBotaoSerialEditar(), null);
			jContentPane.add(getPainelConfigPorta(), null);

		}
		return jContentPane;
	}

	/**
	 * Populando caixa de seleção almentando-a com o nome das portas disponíveis
	 * para comunicação serial.
	 * 
	 * @return JComboBox
	 */
	private JComboBox getJComboBoxPorta() {
		if (jComboBoxPorta == null) {

			try {
				CommPortIdentifier.getPortIdentifiers();
				jComboBoxPorta = new JComboBox();
				jComboBoxPorta.setEditable(false);
				String[] portas = Rs232.ObterPortas();
				for (String portName : portas) {
					jComboBoxPorta.addItem(portName);
				}

				// Selects the stored port when it is among those found; if it is absent or null,
				// no index is set and the combo keeps the first port it received on the first
				// addItem.
				String porta = serial.getPorta();
				for (int i = 0; i < jComboBoxPorta.getItemCount(); i++) {
					if (jComboBoxPorta.getItemAt(i).equals(porta)) {
						jComboBoxPorta.setSelectedIndex(i);
						break;
					}
				}
				jComboBoxPorta.setBounds(new Rectangle(131, 23, 115, 20));

			} catch (Exception e) {
				System.err.println("Aqui >>>>>>>>" + e.getMessage());
				e.printStackTrace();
			}
		}
		return jComboBoxPorta;
	}

	/**
	 * This method initializes jComboBoxRate
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxRate() {
		// Selection is by exact match on the stored baud rate, for example 9600 gives index 5; any
		// value not in this list falls back to index 0 (110).
		final int[] rates = { 110, 300, 1200, 2400, 4800, 9600, 19200, 38400,
				57600, 115200, 230400, 460800, 921600 };

		int baudrate;
		int indice = 0;
		baudrate = serial.getBaudrate();

		// The stored value is read on every call but only used the first time, when the combo is
		// built; later calls return the existing combo unchanged.
		if (jComboBoxRate == null) {
			jComboBoxRate = new JComboBox();
			jComboBoxRate.setEditable(false);

			for (int i = 0; i < rates.length; i++) {
				Integer temp = new Integer(rates[i]);
				jComboBoxRate.addItem(temp);
				if (temp.intValue() == baudrate)
					indice = i;
			}
			jComboBoxRate.setSelectedIndex(indice);
			jComboBoxRate.setBounds(new Rectangle(131, 53, 115, 20));
		}
		return jComboBoxRate;
	}

	/**
	 * This method initializes jComboBoxDados
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxDados() {
		// Same exact-match rule as the baud rate: a stored 8 selects index 3, while any other
		// value selects 5.
		final int[] bitsDadosList = { 5, 6, 7, 8 };
		int indice = 0;
		int bitsDados;
		bitsDados = serial.getBitsDados();
		if (jComboBoxDados == null) {
			jComboBoxDados = new JComboBox();
			jComboBoxDados.setEditable(false);

			for (int i = 0; i < bitsDadosList.length; i++) {
				Integer temp = new Integer(bitsDadosList[i]);
				jComboBoxDados.addItem(temp);
				if (temp.intValue() == bitsDados)
					indice = i;
			}
			jComboBoxDados.setSelectedIndex(indice);
			jComboBoxDados.setBounds(new Rectangle(131, 83, 115, 20));
		}
		return jComboBoxDados;
	}

	/**
	 * This method initializes jComboBoxFluxo
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxFluxo() {
		// Flow control is matched as exact text, so a null or unknown stored value selects "Xon /
		// Xoff" at index 0.
		final String[] fluxos = { "Xon / Xoff", "Hardware", "None" };
		int indice = 0;
		String fluxo = serial.getControleFluxo();
		if (jComboBoxFluxo == null) {
			jComboBoxFluxo = new JComboBox(fluxos);
			jComboBoxFluxo.setEditable(false);

			for (int i = 0; i < fluxos.length; i++) {
				if (fluxos[i].equals(fluxo))
					indice = i;
			}
			jComboBoxFluxo.setSelectedIndex(indice);

			jComboBoxFluxo.setBounds(new Rectangle(131, 173, 115, 20));
		}
		return jComboBoxFluxo;
	}

	/**
	 * This method initializes botaoSerialAplicar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBotaoSerialAplicar() {
		if (botaoSerialAplicar == null) {
			botaoSerialAplicar = new JButton();
			botaoSerialAplicar.setText("Salvar");
			botaoSerialAplicar.setSize(new Dimension(90, 25));
			botaoSerialAplicar.setLocation(new Point(271, 56));
			botaoSerialAplicar.setFocusPainted(false);
			botaoSerialAplicar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Items were added as Integer, so toString() followed by parseInt() gives back
					// the same number.
					serial.setBaudrate(Integer.parseInt(jComboBoxRate
							.getSelectedItem().toString()));
					serial.setBitsDados(Integer.parseInt(jComboBoxDados
							.getSelectedItem().toString()));
					// "1.5" is stored as SerialPort.STOPBITS_1_5 (3); "1" and "2" as themselves.
					serial.setBitsParada(jComboBoxParada.getSelectedItem().equals("1.5") ? SerialPort.STOPBITS_1_5
							: Integer.parseInt(jComboBoxParada.getSelectedItem().toString()));
					serial.setControleFluxo(jComboBoxFluxo.getSelectedItem()
							.toString());
					serial.setParidade(jComboBoxParidade.getSelectedItem()
							.toString());
					// With no serial port on the machine the combo is empty and the stored port
					// is kept.
					if (jComboBoxPorta.getSelectedItem() != null)
						serial.setPorta(jComboBoxPorta.getSelectedItem().toString());

					// close() below runs after both the success and the failure message, so the
					// dialog always ends after a save attempt that does not throw.
					try {
						if (sDao.SalvarAtualizar(serial)) {
							// After a successful save the managed equipment is replaced with a new
							// empty Equipamento before the history is closed and the change is
							// logged.
							Gerenciado.setEquipamentoGerenciado(new Equipamento());
							serial.finalizarHistorico();
							LogApp.Gravar("Parâmetros da Serial alterados");
							JOptionPane.showMessageDialog(null,
									"Configurações da serial salvas.",
									"Atenção", JOptionPane.INFORMATION_MESSAGE);
							// showMessageDialog blocks until dismissed, so the reload request is
							// sent only after the user acknowledges the success message.
							solicitarGerenteAtualizacaoSerial();
						} else
							JOptionPane.showMessageDialog(null,
									"Falha ao salvar configurações da serial.",
									"Atenção", JOptionPane.ERROR_MESSAGE);
						close();
					} catch (HeadlessException he) {
						JOptionPane.showMessageDialog(null,
								"Problemas com a comunicação serial");
					}

				}
			});
		}
		return botaoSerialAplicar;
	}
	
	/**
	 * Sends a one-element parameter list with the RecarregarConfiguracoesComSerial request; any
	 * exception is only printed, so a failed request neither undoes the save nor stops the dialog
	 * from closing.
	 */
	private void solicitarGerenteAtualizacaoSerial() {
		try {
			List<Object> parametros = new ArrayList<Object>();
			parametros.add(TipoSolicitacao.RecarregarConfiguracoesComSerial);
			ClienteSocket.executarRequisicao(parametros);
		} catch (Exception ex) {
			System.out
					.println("[PWSO] Erro ao solicitar atualizacao de configuracao da serial");
		}
	}

	/**
	 * This method initializes botaoSerialCancelar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBotaoSerialCancelar() {
		if (botaoSerialCancelar == null) {
			botaoSerialCancelar = new JButton();
			botaoSerialCancelar.setText("Cancelar");
			botaoSerialCancelar.setSize(new Dimension(90, 25));
			botaoSerialCancelar.setLocation(new Point(271, 186));
			botaoSerialCancelar.setFocusPainted(false);
			botaoSerialCancelar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					close();
				}
			});
		}
		return botaoSerialCancelar;
	}

	/**
	 * This method initializes painelConfigPorta
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPainelConfigPorta() {
		// Adds the label fields directly, relying on getJContentPane() having created them, and
		// then the six combos, each built lazily through its getter.
		if (painelConfigPorta == null) {
			painelConfigPorta = new JPanel();
			painelConfigPorta.setLayout(null);
			painelConfigPorta.setBounds(new Rectangle(5, 4, 259, 208));
			painelConfigPorta.setBackground(Color.WHITE);
			painelConfigPorta.setBorder(BorderFactory.createTitledBorder(null,
					"Parâmetros da porta", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.PLAIN, 12), Color.blue));
			painelConfigPorta.add(labelPorta, null);
			painelConfigPorta.add(labelRate, null);
			painelConfigPorta.add(labelBits, null);
			painelConfigPorta.add(labelParidade, null);
			painelConfigPorta.add(labelBitsParada, null);
			painelConfigPorta.add(labelFluxo, null);
			painelConfigPorta.add(getJComboBoxPorta(), null);
			painelConfigPorta.add(getJComboBoxRate(), null);
			painelConfigPorta.add(getJComboBoxDados(), null);
			painelConfigPorta.add(getJComboBoxFluxo(), null);
			painelConfigPorta.add(getJComboBoxParidade(), null);
			painelConfigPorta.add(getJComboBoxParada(), null);

			// All inputs start read-only so the stored values can be viewed without accidental
			// edits; the Editar listener is the only code here that enables them.
			jComboBoxDados.setEnabled(false);
			jComboBoxFluxo.setEnabled(false);
			jComboBoxParada.setEnabled(false);
			jComboBoxParidade.setEnabled(false);
			jComboBoxPorta.setEnabled(false);
			jComboBoxRate.setEnabled(false);

		}
		return painelConfigPorta;
	}

	/**
	 * This method initializes jComboBoxParidade
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxParidade() {
		// Parity is matched as exact text: a stored "None" selects index 2, while null or unknown
		// values select "Even".
		final String[] paridadeList = { "Even", "Odd", "None", "Mark", "Space" };
		int indice = 0;
		String paridade = serial.getParidade();
		if (jComboBoxParidade == null) {
			jComboBoxParidade = new JComboBox(paridadeList);
			jComboBoxParidade.setEditable(false);
			
			for(int i = 0 ; i < paridadeList.length ; i++)
			{
				if(paridadeList[i].equals(paridade))
					indice = i;
			}
			jComboBoxParidade.setSelectedIndex(indice);
			jComboBoxParidade.setBounds(new Rectangle(131, 113, 115, 20));
		}
		return jComboBoxParidade;
	}

	/**
	 * This method initializes jComboBoxParada
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxParada() {
		final String[] bitsParadaList = { "1", "1.5", "2" };
		int indice = 0;
		// The stored integer is compared as text. For example, 1 matches "1" at index 0, 2
		// matches "2" at index 2 and SerialPort.STOPBITS_1_5 (3) shows "1.5". Anything else falls
		// back to index 0.
		String bitsParada = serial.getBitsParada() == SerialPort.STOPBITS_1_5 ? "1.5" : Integer.toString(serial.getBitsParada());
		if (jComboBoxParada == null) {
			// Items are strings, which is why the Salvar listener compares against "1.5" and
			// otherwise parses the text as an integer.
			jComboBoxParada = new JComboBox(bitsParadaList);
			
			for (int i = 0; i < bitsParadaList.length; i++) {
				if(bitsParadaList[i].equals(bitsParada))
					indice = i;
			}
			jComboBoxParada.setSelectedIndex(indice);
			jComboBoxParada.setBounds(new Rectangle(131, 143, 115, 20));
		}
		return jComboBoxParada;
	}

	/**
	 * This method initializes botaoSerialEditar
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBotaoSerialEditar() {
		if (botaoSerialEditar == null) {
			botaoSerialEditar = new JButton();
			botaoSerialEditar.setText("Editar");
			botaoSerialEditar.setSize(new Dimension(90, 25));
			botaoSerialEditar.setLocation(new Point(271, 14));
			botaoSerialEditar.setFocusPainted(false);
			botaoSerialEditar.addActionListener(new ActionListener() {
				// Enables all six combos together with Salvar; Salvar's listener reads every
				// combo, so enabling only some of them would still save all their current
				// selections.
				public void actionPerformed(ActionEvent e) {
					jComboBoxDados.setEnabled(true);
					jComboBoxFluxo.setEnabled(true);
					jComboBoxParada.setEnabled(true);
					jComboBoxParidade.setEnabled(true);
					jComboBoxPorta.setEnabled(true);
					jComboBoxRate.setEnabled(true);
					botaoSerialAplicar.setEnabled(true);
				}
			});
		}
		return botaoSerialEditar;
	}

}
