/*
 * Shows the live state of one monitored power unit in a fixed-layout Swing window and refreshes it
 * every ten seconds. A java.util.Timer starts 5 s after construction and hands each refresh to the
 * event dispatch thread. There atualizaDadosSupervisao reads flags from the active alarms, reloads
 * the managed equipment and paints voltages, currents, load, battery, temperature and alarm text
 * from its newest status history row; it then asks over ClienteSocket whether a shutdown is
 * pending. The communication mode parameter (SNMP or RS232) is re-read on every refresh and
 * decides which menu entries are enabled, whether the output on/off button shows and which
 * shutdown query is sent. The flags FALHACOMUNICACAO, FALTADEENERGIA and SAIDADESLIGADA are
 * written early in a refresh and read later in the same refresh, so the call order inside it
 * matters. Menus are built once, lazily, and each entry opens a configuration, log, history or
 * help window.
 */
package rennevia.interfaceusuario;

import rennevia.constante.ModoOperacao;
import rennevia.dados.GerenciadorClientesSupsdown;
import rennevia.dao.AgenteSnmpDAO;
import rennevia.dao.AlarmeAtivoDAO;
import rennevia.dao.EquipamentoDAO;
import rennevia.dao.HistoricoStatusDwttDAO;
import rennevia.dao.ParametrosDAO;
import rennevia.dominio.AgenteSNMP;
import rennevia.dominio.AlarmeAtivo;
import rennevia.dominio.Equipamento;
import rennevia.dominio.HistoricoStatusDWTT;
import rennevia.dominio.Parametros;
import rennevia.interfaceusuario.configuracao.FrameConfiguracaoAgenteSNMP;
import rennevia.interfaceusuario.configuracao.FrameConfiguracaoSNMP;
import rennevia.interfaceusuario.configuracao.FrameSMTP;
import rennevia.interfaceusuario.email.FrameEmail;
import rennevia.interfaceusuario.email.FrameEmailAlarme;
import rennevia.interfaceusuario.grafico.FrameHistoricoGrandezas;
import rennevia.interfaceusuario.log.FrameLogApp;
import rennevia.interfaceusuario.log.FrameLogEmails;
import rennevia.interfaceusuario.parametros.FrameParametro;
import rennevia.interfaceusuario.relatorio.FrameAlarmes;
import rennevia.interfaceusuario.relatorio.FrameEventos;
import rennevia.interfaceusuario.relatorio.FrameFaltas;
import rennevia.singleton.AplicacaoAtual;
import rennevia.singleton.Debug;
import rennevia.singleton.Gerenciado;
import rennevia.singleton.LogApp;
import rennevia.singleton.ParametrosGerais;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.supsdown.FrameSupsDownClients;
import rennevia.util.Mensagem;
import rennevia.util.TipoComunicacao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.Closeable;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class FrameSupervisao extends javax.swing.JFrame {

	// Cores status objetos de energia
	private Color colorEntrada = new Color(48, 67, 235);
	/**
	 * Same green and blue (colorEntrada above) as initComponents gives the output and input
	 * panels, so repainting them on a normal refresh leaves the look unchanged.
	 */
	private Color colorSaida = new Color(34, 171, 24);
	/**
	 * Used for a switched-off output and for the input side while a FaltaEnergia alarm is active;
	 * colorFalhaComunicacao is the separate gray for a communication failure.
	 */
	private Color colorDesligado = new Color(126, 126, 132);
	private Color colorFalhaComunicacao = new Color(160, 160, 160);
	/**
	 * Load percentages with no decimals. DecimalFormat rounds half-even, so a load of 44.5 shows
	 * as "44 %" and 45.5 as "46 %".
	 */
	private NumberFormat formatterZeroDecimais = new DecimalFormat("#0");
	/**
	 * One decimal for currents. The decimal separator follows the default locale, which is why
	 * every caller swaps ',' for '.', turning "12,3" into "12.3".
	 */
	private NumberFormat formatterCorrente = new DecimalFormat("#0.0");
	private NumberFormat formatter2Decimais = new DecimalFormat("#0.00");
	/**
	 * Static so the static verificaHabilitarConfiguracoesTraps can reach it; it is assigned only
	 * in the constructor, so that method needs a constructed frame first.
	 */
	private static AgenteSnmpDAO agenteDAO;
	/**
	 * The single AgenteSNMP record loaded by verificaHabilitarConfiguracoesTraps, or null when
	 * none is stored; atualizaModoComunicacao shows its IP in SNMP mode.
	 */
	private static AgenteSNMP agente;
	/**
	 * Mode value seen at the previous check. atualizaModoComunicacao compares the freshly read
	 * parameter against it to detect a switch, and AtualizarEquipamentoGerenciado reads it to
	 * choose how long to wait.
	 */
	private String modoComunicacaoAnterior;
	/**
	 * Mode parameter record, replaced on every atualizaModoComunicacao call. TratamentoSPW,
	 * avaliarShutdownSinalizado, the Shutdown item and the mode selection items read its value.
	 */
	private Parametros modoComunicacao;

	private HistoricoStatusDwttDAO historicoStatusDAO;
	/**
	 * Shared by the refresh, the voltage selector handlers and atualizaModoComunicacao; it must
	 * exist before the first refresh.
	 */
	private ParametrosDAO paramDao;

	private JMenuBar menu = null;
	private JMenu menuArquivo = null;
	private JMenuItem menuItemSair = null;
	private JMenu menuCadastro = null;
	private JMenuItem menuItemCadEmailDest = null;
	private JMenu menuConfiguracao = null;
	private JMenuItem menuItemParametros = null;
	private JMenuItem menuItemComunicacaoSerial = null;
	private JMenu menuItemConfSMTP = null;
	private JMenuItem menuItemFuncionalidadeConfiguraSMTP = null;
	private JMenuItem menuItemShutdown = null;
	private JMenuItem menuItemConfigDestinatarios = null;
	private JMenu menuItemSNMP = null;
	private JMenu menuItemConfiguraModoComunicacao = null;
	private JMenuItem menuItemSelecionaModoComunicacao;
	private JMenuItem menuItemAgenteSNMP = null;
	/**
	 * Static so verificaHabilitarConfiguracoesTraps can enable or disable it. It exists only after
	 * getMenu has built the SNMP submenu.
	 */
	private static JMenuItem menuItemTrapsSNMP = null;
	private JMenu menuSupsdown;
	private JMenuItem menuItemSupsdown;
	private JMenu menuLog = null;
	private JMenuItem menuItemLogApp = null;
	private JMenuItem menuItemLogEmailsEnviados = null;
	private JMenu menuAlarmes = null;
	private JMenu menuAlertas = null;
	private JMenu menuRelatorio = null;
	private JMenuItem menuItemAlarmes = null;
	private JMenuItem menuItemEventos = null;
	private JMenuItem menuItemFaltas = null;
	private JMenuItem menuItemGrandezas = null;
	private JMenu menuAjuda = null;
	private JMenuItem menuItemSobre = null;
	private JMenuItem menuItemAjudaAlarmes = null;
	private PanelAjuda painelAjudaSobre = null;
	private JFrame telaDescAlarmes = null;

	private static FramePrincipal instance = null;

	private static final long serialVersionUID = 1L;

	public static JLabel jLabelIcon = null;
	private FrameSerial telaSerial = null;
	private FrameParametro telaParamentos = null;
	private FrameShutdown telaShutdown = null;
	private FrameEmail telaCadEmail;
	private FrameEmailAlarme telaConfEmailAlarme;
	/**
	 * Kept between clicks so the Grandezas menu item can dispose the previous chart window before
	 * it opens a new one.
	 */
	private FrameHistoricoGrandezas HistGrandezas;
	private JFrame telaAjuda = null;

	private Date dNow = null;
	/**
	 * Its time zone is fixed in the constructor; format output feeds the status line only.
	 */
	private SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); // dd/MM/yyyy
	/**
	 * Milliseconds before the first timer run; later runs follow every 10000 ms.
	 */
	private int delay = 5000;
	private String sistemaOperacional = null;
	private JLabel lblLoad = new JLabel(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/carregando.gif")));

	/**
	 * Set by obterDadosEquipamento from the communication-failure alarm, set true when that method
	 * throws, and forced true by recuperaDadosTelaSupervisao when no history row exists.
	 * atualizaDadosSupervisao reads it afterwards to pick the status text.
	 */
	private boolean FALHACOMUNICACAO = false;
	/**
	 * Written by exibeAlarmesAtivos only when the alarm list is non-null, so a null list keeps the
	 * previous value. It grays the input panel and suppresses the shutdown query.
	 */
	private boolean FALTADEENERGIA = false;
	/**
	 * Set from the output-off alarm in obterDadosEquipamento; together with the history's on/off
	 * flag it decides the output panel color.
	 */
	private boolean SAIDADESLIGADA = false;
	/**
	 * Its single thread is not a daemon, so it keeps the JVM running while the window is merely
	 * hidden; the Sair item ends the process with System.exit.
	 */
	private Timer timer = new Timer();
	private Font fontMenu = new Font("Dialog", Font.PLAIN, 15);
	/**
	 * Source of the connected-client list that decides whether lblClientesSupsdown is visible.
	 */
	private GerenciadorClientesSupsdown gcs;

	/**
	 * Builds the window and wires its parts in an order later calls depend on: sistemaOperacional
	 * before getMenu, getMenu before verificaHabilitarConfiguracoesTraps and
	 * atualizaModoComunicacao (both dereference menu items it creates), the DAOs before any
	 * refresh, then one refresh right away and the timer for the rest.
	 */
	public FrameSupervisao() {
		// Status-line timestamps are always shown at UTC-3 whatever the machine's zone: 15:00 UTC
		// prints as 12:00:00.
		ft.setTimeZone(TimeZone.getTimeZone("GMT-3"));
		// Only the first three characters of os.name are tested: "Windows 10" gives "Win" and so
		// "Windows", while "Mac OS X" gives "Mac" and is classed as "Linux", as is every other
		// non-Windows name.
		sistemaOperacional = (System.getProperty("os.name").substring(0, 3).trim().equals("Win") ? "Windows" : "Linux");
		// Every component must exist before anything below touches it, including the listeners and
		// the first refresh.
		initComponents();

		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));

		// Replaces the title set inside initComponents; the frame size set next is larger than the
		// 900 x 650 content panel so the menu bar fits above it.
		this.setTitle("PowerSups One :: Empresa Exemplo");
		this.setSize(900, 680);
		// The alarm text is rewritten by every refresh, so the user only reads it.
		txtAlarmesAtivos.setEditable(false);
		// Besides building the bar, getMenu sets the look and feel and creates menuItemSNMP,
		// menuItemComunicacaoSerial and menuItemTrapsSNMP, which later calls dereference.
		setJMenuBar(getMenu());

		// Mouse listeners go on labels created by initComponents, so these calls must follow it.
		eventoLigaDesligaNoBreak();
		eventoClientesSupsdown();
		eventoAbreTelaDescricao();

		// Placeholder until the first refresh below replaces it with a timestamped message.
		lblMensagem.setText("Aguarde...");

		paramDao = new ParametrosDAO();
		agenteDAO = new AgenteSnmpDAO();
		// Needs agenteDAO from the line above and menuItemTrapsSNMP from getMenu; it also loads
		// the static agente that atualizaModoComunicacao reads a few lines later.
		verificaHabilitarConfiguracoesTraps();

		// Created before the first exibeOcultaClientesSupsdown call below, which dereferences it.
		gcs = new GerenciadorClientesSupsdown();
		historicoStatusDAO = new HistoricoStatusDwttDAO();
		// Seeds the previous mode with the stored value, so the first atualizaModoComunicacao sees
		// no change and skips the 5 to 15 s wait of AtualizarEquipamentoGerenciado.
		modoComunicacaoAnterior = paramDao.GetParametro("ModoComunicacaoMonitoramento").getValor();
		atualizaModoComunicacao();

		try {

			// Fixed-rate scheduling: first run after delay (5000 ms), then every 10000 ms counted
			// from the planned start times. A run held up by the modal shutdown dialog or the
			// mode-switch wait makes the missed runs start back to back: a run planned at 5 s that
			// blocks until 40 s leaves the runs due at 15, 25 and 35 s, which then start in quick
			// succession.
			timer.scheduleAtFixedRate(new java.util.TimerTask() {

				@Override
				public void run() {
					// The refresh changes the screen, so it runs on the event dispatch thread, and
					// the timer thread waits for it to end.
					try {
						SwingUtilities.invokeAndWait(() -> {
							atualizaDadosSupervisao();
							exibeOcultaClientesSupsdown();
						});
					} catch (Exception e) {
						// Catching here keeps the Timer alive, since an exception thrown out of
						// run ends its only thread and stops every later refresh. invokeAndWait
						// reports an exception escaping the refresh wrapped in
						// InvocationTargetException.
						System.out.println("[PWSO] Erro ao atualizar dados na tela de supervisão. " + e.getMessage());
					}
				}

				// Both overrides only delegate to TimerTask, so cancelling and the scheduled time
				// behave as inherited.
				@Override
				public boolean cancel() {
					return super.cancel();
				}

				@Override
				public long scheduledExecutionTime() {
					return super.scheduledExecutionTime();
				}
			}, delay, 10000);

			// First refresh right away on the calling thread, so the screen has data before the
			// first timer run 5 s later; when started from main this is the event dispatch thread.
			atualizaDadosSupervisao();

		} catch (Exception e1) {
			// nada a fazer
		}

		// Sets the clients label once for the initial state; each timer run repeats it after its
		// refresh.
		exibeOcultaClientesSupsdown();

		// On other platforms the JFrame default, hide on close, stays, so closing the window
		// leaves the process and its timer running until Sair calls System.exit.
		if (sistemaOperacional.equals("Linux")) {
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		}
	}

	/**
	 * Shows the connected-clients label only while GerenciadorClientesSupsdown lists at least one
	 * client; on an exception the label keeps its previous visibility.
	 */
	private void exibeOcultaClientesSupsdown() {

		try {
			if (gcs.GetListaClientes().size() > 0) {
				this.lblClientesSupsdown.setVisible(true);
			} else {
				this.lblClientesSupsdown.setVisible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One refresh cycle. obterDadosEquipamento sets the failure and output flags and the managed
	 * equipment, TratamentoSPW uses the current mode, and recuperaDadosTelaSupervisao paints from
	 * the newest history row and may force FALHACOMUNICACAO. Only then is the status text chosen,
	 * because a failure must override the colors just painted.
	 */
	private void atualizaDadosSupervisao() {

		try {

			// Resets the icon each cycle; the failure branches below swap in the alert icon.
			lblMensagem.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Status.png")));
			// Captured once so every message of this cycle shows the same time; the catch block
			// below also formats it.
			dNow = new Date();

			obterDadosEquipamento();// obtem equipamento gerenciado
			TratamentoSPW(); //controla posicao fixa 110V SPW
			recuperaDadosTelaSupervisao(Gerenciado.getEquipamentoGerenciado());// executa consulta historico e recupera
																				// dados supervisao

			if (!AplicacaoAtual.isServidorBancoAtivo()) { // verifica se servidor de banco está ativo e exibe mensagem
															// para usario
				lblMensagem.setText("Servidor de banco de dados inativo. Verificar serviço PowerSups One. Atualizado em " + ft.format(dNow));
			} else {
				// Checked after recuperaDadosTelaSupervisao, which may have painted normal colors
				// from the history it found while obterDadosEquipamento kept the previous
				// equipment; this branch repaints them gray.
				if (FALHACOMUNICACAO) {
					lblMensagem.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/alerta.png")));
					lblMensagem.setText("Falha na comunicação! Verifique suas configurações. " + ft.format(dNow));
					SetTelaFalhaComunicacao(); // seta componentes tela falha conexao
				} else {
					lblMensagem.setText("Atualizado em " + ft.format(dNow));
				}
			}
			// Runs even when the database is reported down or communication failed. An exception
			// from it, such as an unknown mode name, lands in the catch below and replaces the
			// status text just written.
			avaliarShutdownSinalizado();
		} catch (Exception e) {
			System.out.println("[PWSO] Erro ao atualizar dados na tela de supervisão. " + e.getMessage() + " - " + new Date());
			lblMensagem.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/alerta.png")));
			// Falls back to the no-argument alarm check, which takes no equipment id.
			if (AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao()) {
				lblMensagem.setText("Falha na comunicação! " + ft.format(dNow));
				SetTelaFalhaComunicacao();
			} else {
				// Reached when the exception came from something other than an active
				// communication-failure alarm.
				lblMensagem.setText("Não foi possível verificar status do equipamento. Verifique serviço PowerSups One.");
			}
		}
	}

	/**
	 * Shows the 110/220 V selector only for a managed equipment whose model is "SAFESERVER" while
	 * the mode is RS232, and sets it from the ChaveSeletoraSPW parameter on every refresh, so the
	 * display always returns to the stored value.
	 */
	private void TratamentoSPW() { // exibe a chave seletora de tensao apenas para SPW em RS232
		try {

			Equipamento eq = Gerenciado.getEquipamentoGerenciado();
			if ((eq != null) && (eq.getModelo() != null) && (eq.getModelo().equals("SAFESERVER")) && (modoComunicacao.getValor().equals("RS232"))) {

				// Default when the parameter is missing or not an integer: a stored "abc" fails
				// parseInt and keeps 110.
				int chave = 110;
				try {
					String val = paramDao.GetParametro("ChaveSeletoraSPW").getValor();
					chave = Integer.parseInt(val);
				} catch (Exception e) {
					// msg p/ usuario
					System.out.println("rennevia.interfaceusuario.FrameSupervisao.obterDadosEquipamento() " + e.getMessage());

				}

				// Made visible on every refresh that passes the test, since any other equipment or
				// mode hides it again.
				lblChaveSeletora.setVisible(true);
				rb110.setVisible(true);
				rb220.setVisible(true);

				if (chave == 220) { // qualquer outro valor mantem o padrao SPW de 110V
					// setSelected fires no ActionEvent, so these refresh-time changes never reach
					// rb110ActionPerformed or rb220ActionPerformed and never ask for confirmation.
					rb220.setSelected(true);
				} else {
					rb110.setSelected(true);
				}

			} else { //se eq não é SPW
				lblChaveSeletora.setVisible(false);
				rb110.setVisible(false);
				rb220.setVisible(false);
			}
		} catch (Exception e) { //se carga inicial e falha em GET modelo e comunicacao
			e.printStackTrace();
			// Any failure, such as modoComunicacao still being null, hides the whole selector.
			lblChaveSeletora.setVisible(false);
			rb110.setVisible(false);
			rb220.setVisible(false);
		}
	}

	/**
	 * Paints input, output and load gray (colorFalhaComunicacao). That gray differs from the
	 * colorDesligado used for a switched-off output, so a communication failure looks different.
	 * The next successful refresh restores the colors.
	 */
	private void SetTelaFalhaComunicacao() {
		panelSaida.setBackground(colorFalhaComunicacao);
		panelDescSaidaFaseR.setBackground(colorFalhaComunicacao);
		panelDescSaidaFaseS.setBackground(colorFalhaComunicacao);
		panelDescSaidaFaseT.setBackground(colorFalhaComunicacao);
		lblValorTensaoSaidaR.setBackground(colorFalhaComunicacao);
		lblValorTensaoSaidaS.setBackground(colorFalhaComunicacao);
		lblValorTensaoSaidaT.setBackground(colorFalhaComunicacao);
		lblCorrenteSaidaR.setBackground(colorFalhaComunicacao);
		lblCorrenteSaidaS.setBackground(colorFalhaComunicacao);
		lblCorrenteSaidaT.setBackground(colorFalhaComunicacao);

		panelEntrada.setBackground(colorFalhaComunicacao);
		panelDescEntradaFaseR.setBackground(colorFalhaComunicacao);
		panelDescEntradaFaseS.setBackground(colorFalhaComunicacao);
		panelDescEntradaFaseT.setBackground(colorFalhaComunicacao);
		lblValorTensaoEntradaR.setBackground(colorFalhaComunicacao);
		lblValorTensaoEntradaS.setBackground(colorFalhaComunicacao);
		lblValorTensaoEntradaT.setBackground(colorFalhaComunicacao);
		lblCorrenteEntradaR.setBackground(colorFalhaComunicacao);
		lblCorrenteEntradaS.setBackground(colorFalhaComunicacao);
		lblCorrenteEntradaT.setBackground(colorFalhaComunicacao);

		lblFaseR.setBackground(colorFalhaComunicacao);
		lblCargaSaidaR.setBackground(colorFalhaComunicacao);
		lblFaseS.setBackground(colorFalhaComunicacao);
		lblCargaSaidaS.setBackground(colorFalhaComunicacao);
		lblFaseT.setBackground(colorFalhaComunicacao);
		lblCargaSaidaT.setBackground(colorFalhaComunicacao);
		jPanel9.setBackground(colorFalhaComunicacao);
	}

	public void close() {
	}

	/**
	 * Builds every screen component with absolute positions. jPanel1 has no layout manager, so
	 * each child is placed by setBounds in pixels inside a 900 x 650 area; the small phase-tag
	 * panels use GroupLayout only to place their letter. Code elsewhere moves, resizes, hides and
	 * recolors several of these components at run time, so the values here are only the starting
	 * state.
	 */
	private void initComponents() {

		btnGrupoTensaoSPW = new javax.swing.ButtonGroup();
		jPanel1 = new javax.swing.JPanel();
		lblAlarmesAtivos = new javax.swing.JLabel();
		panelSaida = new javax.swing.JPanel();
		lblSaida = new javax.swing.JLabel();
		jLabel10 = new javax.swing.JLabel();
		lblModoOperacao = new javax.swing.JLabel();
		pnlEntradaS = new javax.swing.JPanel();
		panelDescEntradaFaseS = new javax.swing.JPanel();
		jPanel19 = new javax.swing.JPanel();
		jPanel20 = new javax.swing.JPanel();
		lblEntradaS = new javax.swing.JLabel();
		lblValorTensaoEntradaS = new javax.swing.JLabel();
		lblCorrenteEntradaS = new javax.swing.JLabel();
		pnlEntradaR = new javax.swing.JPanel();
		panelDescEntradaFaseR = new javax.swing.JPanel();
		lblEntradaR = new javax.swing.JLabel();
		lblCorrenteEntradaR = new javax.swing.JLabel();
		lblValorTensaoEntradaR = new javax.swing.JLabel();
		jLabel12 = new javax.swing.JLabel();
		lblStatus = new javax.swing.JLabel();
		jLabel7 = new javax.swing.JLabel();
		jLabel8 = new javax.swing.JLabel();
		jLabel13 = new javax.swing.JLabel();
		jLabel17 = new javax.swing.JLabel();
		jPanel9 = new javax.swing.JPanel();
		jLabel18 = new javax.swing.JLabel();
		lblImagemTemperatura = new javax.swing.JLabel();
		lblImagemBateria = new javax.swing.JLabel();
		lblChaveSeletora = new javax.swing.JLabel();
		lblTemperaturaDesc = new javax.swing.JLabel();
		lblAutonomia = new javax.swing.JLabel();
		lblTemperatura = new javax.swing.JLabel();
		lblDescricao = new javax.swing.JLabel();
		lblAgente = new javax.swing.JLabel();
		jLabel33 = new javax.swing.JLabel();
		jLabel34 = new javax.swing.JLabel();
		lblPotenciaNominal = new javax.swing.JLabel();
		lblComunicacao = new javax.swing.JLabel();
		lblFirmware = new javax.swing.JLabel();
		lblNumeroSerie = new javax.swing.JLabel();
		pnlCargaSaidaFaseS = new javax.swing.JPanel();
		jPanel28 = new javax.swing.JPanel();
		jPanel29 = new javax.swing.JPanel();
		jLabel43 = new javax.swing.JLabel();
		jPanel33 = new javax.swing.JPanel();
		jLabel46 = new javax.swing.JLabel();
		jPanel35 = new javax.swing.JPanel();
		jPanel36 = new javax.swing.JPanel();
		jLabel47 = new javax.swing.JLabel();
		jPanel37 = new javax.swing.JPanel();
		jLabel68 = new javax.swing.JLabel();
		jPanel39 = new javax.swing.JPanel();
		jPanel41 = new javax.swing.JPanel();
		jLabel69 = new javax.swing.JLabel();
		jPanel42 = new javax.swing.JPanel();
		jLabel70 = new javax.swing.JLabel();
		lblFaseS = new javax.swing.JLabel();
		lblCargaSaidaS = new javax.swing.JLabel();
		pnlCargaSaidaFaseR = new javax.swing.JPanel();
		lblFaseR = new javax.swing.JLabel();
		lblCargaSaidaR = new javax.swing.JLabel();
		pnlCargaSaidaFaseT = new javax.swing.JPanel();
		lblFaseT = new javax.swing.JLabel();
		lblCargaSaidaT = new javax.swing.JLabel();
		pnlEntradaT = new javax.swing.JPanel();
		panelDescEntradaFaseT = new javax.swing.JPanel();
		jPanel31 = new javax.swing.JPanel();
		jPanel38 = new javax.swing.JPanel();
		lblEntradaT = new javax.swing.JLabel();
		lblValorTensaoEntradaT = new javax.swing.JLabel();
		lblCorrenteEntradaT = new javax.swing.JLabel();
		panelStatus = new javax.swing.JPanel();
		lblMensagem = new javax.swing.JLabel();
		pnlSaidaS = new javax.swing.JPanel();
		panelDescSaidaFaseS = new javax.swing.JPanel();
		jPanel21 = new javax.swing.JPanel();
		jPanel22 = new javax.swing.JPanel();
		lblSaidaS = new javax.swing.JLabel();
		lblValorTensaoSaidaS = new javax.swing.JLabel();
		lblCorrenteSaidaS = new javax.swing.JLabel();
		pnlSaidaR = new javax.swing.JPanel();
		panelDescSaidaFaseR = new javax.swing.JPanel();
		lblSaidaR = new javax.swing.JLabel();
		lblCorrenteSaidaR = new javax.swing.JLabel();
		lblValorTensaoSaidaR = new javax.swing.JLabel();
		pnlSaidaT = new javax.swing.JPanel();
		panelDescSaidaFaseT = new javax.swing.JPanel();
		jPanel34 = new javax.swing.JPanel();
		jPanel40 = new javax.swing.JPanel();
		lblSaidaT = new javax.swing.JLabel();
		lblValorTensaoSaidaT = new javax.swing.JLabel();
		lblCorrenteSaidaT = new javax.swing.JLabel();
		jScrollPane1 = new javax.swing.JScrollPane();
		txtAlarmesAtivos = new javax.swing.JTextPane();
		panelEntrada = new javax.swing.JPanel();
		lblEntrada = new javax.swing.JLabel();
		lblLigaDesliga = new javax.swing.JLabel();
		lblImgAlarmeAtivo = new javax.swing.JLabel();
		lblClientesSupsdown = new javax.swing.JLabel();
		rb110 = new javax.swing.JRadioButton();
		rb220 = new javax.swing.JRadioButton();
		lblAutonomiaDesc = new javax.swing.JLabel();

		setTitle("PowerSupsOne :: Empresa Exemplo");
		// Minimum and maximum equal, matching the fixed 900 x 650 content panel.
		setMaximumSize(new java.awt.Dimension(900, 650));
		setMinimumSize(new java.awt.Dimension(900, 650));
		// With absolute pixel positions the content would not follow a resize, so the frame keeps
		// one size.
		setResizable(false);
		// The content pane holds the single jPanel1 along one axis.
		getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

		jPanel1.setBackground(new java.awt.Color(255, 255, 255));
		jPanel1.setMaximumSize(new java.awt.Dimension(900, 650));
		jPanel1.setMinimumSize(new java.awt.Dimension(900, 650));
		jPanel1.setPreferredSize(new java.awt.Dimension(900, 650));
		// No layout manager: every child below gets an explicit setBounds, and its position
		// changes only when code sets a new one.
		jPanel1.setLayout(null);

		lblAlarmesAtivos.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		// Starts at zero; exibeAlarmesAtivos rewrites it with the list size, for example "Alarmes
		// Ativos (2)".
		lblAlarmesAtivos.setText("Alarmes Ativos (0)");
		jPanel1.add(lblAlarmesAtivos);
		lblAlarmesAtivos.setBounds(70, 385, 230, 17);

		// Same green as colorSaida. Refreshes repaint it with colorSaida, colorDesligado or
		// colorFalhaComunicacao.
		panelSaida.setBackground(new java.awt.Color(34, 171, 24));
		panelSaida.setLayout(null);

		lblSaida.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
		lblSaida.setForeground(new java.awt.Color(255, 255, 255));
		lblSaida.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblSaida.setText("Saída");
		lblSaida.setToolTipText("Clique para visualizar detalhes");
		lblSaida.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		panelSaida.add(lblSaida);
		// The label fills the whole panel, so a click anywhere on it reaches the listener added by
		// eventoAbreTelaDescricao.
		lblSaida.setBounds(0, 0, 140, 118);

		jPanel1.add(panelSaida);
		// The output block sits right of the input block, which is placed at x 300 with the same
		// size.
		panelSaida.setBounds(455, 160, 140, 118);

		jLabel10.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jLabel10.setText("Modo de Operação");
		jPanel1.add(jLabel10);
		jLabel10.setBounds(155, 100, 190, 15);

		lblModoOperacao.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
		lblModoOperacao.setText("-");
		jPanel1.add(lblModoOperacao);
		lblModoOperacao.setBounds(155, 120, 280, 22);

		pnlEntradaS.setBackground(new java.awt.Color(255, 255, 255));
		pnlEntradaS.setPreferredSize(new java.awt.Dimension(321, 38));
		pnlEntradaS.setLayout(null);

		// Same blue as colorEntrada; setCorPainelEntrada and SetTelaFalhaComunicacao recolor these
		// tags.
		panelDescEntradaFaseS.setBackground(new java.awt.Color(48, 67, 235));
		panelDescEntradaFaseS.setPreferredSize(new java.awt.Dimension(68, 29));

		jPanel19.setBackground(new java.awt.Color(0, 51, 204));
		jPanel19.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel19Layout = new javax.swing.GroupLayout(jPanel19);
		jPanel19.setLayout(jPanel19Layout);
		jPanel19Layout.setHorizontalGroup(
			jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel19Layout.setVerticalGroup(
			jPanel19Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		jPanel20.setBackground(new java.awt.Color(0, 51, 204));
		jPanel20.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel20Layout = new javax.swing.GroupLayout(jPanel20);
		jPanel20.setLayout(jPanel20Layout);
		jPanel20Layout.setHorizontalGroup(
			jPanel20Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel20Layout.setVerticalGroup(
			jPanel20Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		lblEntradaS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		lblEntradaS.setForeground(new java.awt.Color(255, 255, 255));
		lblEntradaS.setText("S");

		javax.swing.GroupLayout panelDescEntradaFaseSLayout = new javax.swing.GroupLayout(panelDescEntradaFaseS);
		panelDescEntradaFaseS.setLayout(panelDescEntradaFaseSLayout);
		panelDescEntradaFaseSLayout.setHorizontalGroup(
			panelDescEntradaFaseSLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(panelDescEntradaFaseSLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblEntradaS)
					.addContainerGap(11, Short.MAX_VALUE))
		);
		panelDescEntradaFaseSLayout.setVerticalGroup(
			panelDescEntradaFaseSLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDescEntradaFaseSLayout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(lblEntradaS)
					.addContainerGap())
		);

		pnlEntradaS.add(panelDescEntradaFaseS);
		// Each input row holds the phase tag at x 0, the voltage at x 37 and the current at x 104,
		// each value 64 px wide.
		panelDescEntradaFaseS.setBounds(0, 0, 30, 39);

		lblValorTensaoEntradaS.setBackground(new java.awt.Color(48, 67, 235));
		lblValorTensaoEntradaS.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblValorTensaoEntradaS.setForeground(new java.awt.Color(255, 255, 255));
		lblValorTensaoEntradaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblValorTensaoEntradaS.setText("0 V");
		lblValorTensaoEntradaS.setMaximumSize(new java.awt.Dimension(64, 38));
		lblValorTensaoEntradaS.setMinimumSize(new java.awt.Dimension(0, 0));
		// Opaque so the background color set by each refresh is painted; a JLabel is transparent
		// by default and would ignore it.
		lblValorTensaoEntradaS.setOpaque(true);
		lblValorTensaoEntradaS.setPreferredSize(new java.awt.Dimension(64, 38));
		lblValorTensaoEntradaS.setVerifyInputWhenFocusTarget(false);
		pnlEntradaS.add(lblValorTensaoEntradaS);
		lblValorTensaoEntradaS.setBounds(37, 0, 64, 38);

		lblCorrenteEntradaS.setBackground(new java.awt.Color(48, 67, 235));
		lblCorrenteEntradaS.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCorrenteEntradaS.setForeground(new java.awt.Color(255, 255, 255));
		lblCorrenteEntradaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCorrenteEntradaS.setText("0 A");
		lblCorrenteEntradaS.setMaximumSize(new java.awt.Dimension(64, 38));
		lblCorrenteEntradaS.setMinimumSize(new java.awt.Dimension(0, 0));
		lblCorrenteEntradaS.setOpaque(true);
		lblCorrenteEntradaS.setPreferredSize(new java.awt.Dimension(64, 38));
		lblCorrenteEntradaS.setVerifyInputWhenFocusTarget(false);
		pnlEntradaS.add(lblCorrenteEntradaS);
		lblCorrenteEntradaS.setBounds(104, 0, 64, 38);

		jPanel1.add(pnlEntradaS);
		// Input rows stack at y 160 (R), 200 (S) and 240 (T); in single-phase mode only this S row
		// stays visible.
		pnlEntradaS.setBounds(110, 200, 180, 38);

		pnlEntradaR.setBackground(new java.awt.Color(255, 255, 255));
		pnlEntradaR.setPreferredSize(new java.awt.Dimension(321, 38));
		pnlEntradaR.setLayout(null);

		panelDescEntradaFaseR.setBackground(new java.awt.Color(48, 67, 235));
		panelDescEntradaFaseR.setPreferredSize(new java.awt.Dimension(68, 29));

		lblEntradaR.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		lblEntradaR.setForeground(new java.awt.Color(255, 255, 255));
		lblEntradaR.setText("R");

		javax.swing.GroupLayout panelDescEntradaFaseRLayout = new javax.swing.GroupLayout(panelDescEntradaFaseR);
		panelDescEntradaFaseR.setLayout(panelDescEntradaFaseRLayout);
		panelDescEntradaFaseRLayout.setHorizontalGroup(
			panelDescEntradaFaseRLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(panelDescEntradaFaseRLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblEntradaR)
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		panelDescEntradaFaseRLayout.setVerticalGroup(
			panelDescEntradaFaseRLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDescEntradaFaseRLayout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(lblEntradaR)
					.addContainerGap())
		);

		pnlEntradaR.add(panelDescEntradaFaseR);
		panelDescEntradaFaseR.setBounds(0, 0, 30, 38);

		lblCorrenteEntradaR.setBackground(new java.awt.Color(48, 67, 235));
		lblCorrenteEntradaR.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCorrenteEntradaR.setForeground(new java.awt.Color(255, 255, 255));
		lblCorrenteEntradaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCorrenteEntradaR.setText("0 A");
		lblCorrenteEntradaR.setMaximumSize(new java.awt.Dimension(64, 38));
		lblCorrenteEntradaR.setMinimumSize(new java.awt.Dimension(0, 0));
		lblCorrenteEntradaR.setOpaque(true);
		lblCorrenteEntradaR.setPreferredSize(new java.awt.Dimension(64, 38));
		lblCorrenteEntradaR.setVerifyInputWhenFocusTarget(false);
		pnlEntradaR.add(lblCorrenteEntradaR);
		lblCorrenteEntradaR.setBounds(104, 0, 64, 38);

		lblValorTensaoEntradaR.setBackground(new java.awt.Color(48, 67, 235));
		lblValorTensaoEntradaR.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblValorTensaoEntradaR.setForeground(new java.awt.Color(255, 255, 255));
		lblValorTensaoEntradaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblValorTensaoEntradaR.setText("0 V");
		lblValorTensaoEntradaR.setMaximumSize(new java.awt.Dimension(64, 38));
		lblValorTensaoEntradaR.setMinimumSize(new java.awt.Dimension(0, 0));
		lblValorTensaoEntradaR.setOpaque(true);
		lblValorTensaoEntradaR.setPreferredSize(new java.awt.Dimension(64, 38));
		lblValorTensaoEntradaR.setVerifyInputWhenFocusTarget(false);
		pnlEntradaR.add(lblValorTensaoEntradaR);
		lblValorTensaoEntradaR.setBounds(37, 0, 64, 38);

		jPanel1.add(pnlEntradaR);
		pnlEntradaR.setBounds(110, 160, 180, 38);

		jLabel12.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		jLabel12.setText("Status");
		jPanel1.add(jLabel12);
		jLabel12.setBounds(495, 100, 90, 15);

		lblStatus.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
		lblStatus.setText("-");
		jPanel1.add(lblStatus);
		lblStatus.setBounds(495, 120, 270, 22);

		jLabel7.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLabel7.setText("Descrição");
		jPanel1.add(jLabel7);
		jLabel7.setBounds(60, 5, 300, 15);

		jLabel8.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLabel8.setText("Firmware");
		jPanel1.add(jLabel8);
		jLabel8.setBounds(390, 50, 210, 15);

		jLabel13.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLabel13.setText("Agente");
		jPanel1.add(jLabel13);
		jLabel13.setBounds(660, 50, 190, 15);

		jLabel17.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLabel17.setText("Número de Série");
		jPanel1.add(jLabel17);
		jLabel17.setBounds(60, 50, 280, 15);

		// Header of the load rows; recolored together with the output side and grayed on a
		// communication failure.
		jPanel9.setBackground(new java.awt.Color(243, 249, 80));
		jPanel9.setMinimumSize(new java.awt.Dimension(125, 30));
		jPanel9.setPreferredSize(new java.awt.Dimension(125, 30));
		jPanel9.setLayout(null);

		jLabel18.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel18.setText("Carga na saída");
		jPanel9.add(jLabel18);
		jLabel18.setBounds(11, 6, 130, 17);

		jPanel1.add(jPanel9);
		jPanel9.setBounds(720, 420, 150, 30);

		// Starting icons; setImagemTermometro and setImagemBateria swap them on each refresh.
		lblImagemTemperatura.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/temperaturaN.png")));
		jPanel1.add(lblImagemTemperatura);
		lblImagemTemperatura.setBounds(470, 300, 64, 64);

		// Its x changes at run time between 280 and 380 depending on whether the temperature group
		// is shown.
		lblImagemBateria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/bateria75.png")));
		jPanel1.add(lblImagemBateria);
		lblImagemBateria.setBounds(280, 300, 64, 64);

		// Hidden or shown together with rb110 and rb220 by TratamentoSPW.
		lblChaveSeletora.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblChaveSeletora.setText("Posição chave seletora (SPW)");
		jPanel1.add(lblChaveSeletora);
		lblChaveSeletora.setBounds(55, 305, 180, 14);

		lblTemperaturaDesc.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblTemperaturaDesc.setText("Temp. Interna");
		jPanel1.add(lblTemperaturaDesc);
		lblTemperaturaDesc.setBounds(540, 300, 150, 15);

		// Starts at x 340; escreveDadosEquipamentoTela moves it to x 440 when the temperature
		// group is hidden.
		lblAutonomia.setFont(new java.awt.Font("Arial", 0, 24)); // NOI18N
		lblAutonomia.setText("-");
		jPanel1.add(lblAutonomia);
		lblAutonomia.setBounds(340, 320, 100, 30);

		lblTemperatura.setFont(new java.awt.Font("Arial", 0, 24)); // NOI18N
		lblTemperatura.setText("-");
		jPanel1.add(lblTemperatura);
		// Hidden for equipment whose description or serial number contains "VOLT".
		lblTemperatura.setBounds(540, 320, 190, 40);

		lblDescricao.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblDescricao.setText("-");
		jPanel1.add(lblDescricao);
		lblDescricao.setBounds(60, 25, 250, 15);

		lblAgente.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblAgente.setText("-");
		jPanel1.add(lblAgente);
		lblAgente.setBounds(660, 70, 180, 15);

		jLabel33.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLabel33.setText("Potência Nominal");
		jPanel1.add(jLabel33);
		jLabel33.setBounds(390, 5, 240, 15);

		jLabel34.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		jLabel34.setText("Comunicação");
		jPanel1.add(jLabel34);
		jLabel34.setBounds(660, 5, 200, 15);

		lblPotenciaNominal.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblPotenciaNominal.setText("-");
		jPanel1.add(lblPotenciaNominal);
		lblPotenciaNominal.setBounds(390, 25, 190, 15);

		lblComunicacao.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblComunicacao.setText("-");
		jPanel1.add(lblComunicacao);
		lblComunicacao.setBounds(660, 25, 210, 15);

		lblFirmware.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblFirmware.setText("-");
		jPanel1.add(lblFirmware);
		lblFirmware.setBounds(390, 70, 190, 15);

		lblNumeroSerie.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblNumeroSerie.setText("-");
		jPanel1.add(lblNumeroSerie);
		lblNumeroSerie.setBounds(60, 70, 190, 15);

		pnlCargaSaidaFaseS.setBackground(new java.awt.Color(255, 255, 255));
		pnlCargaSaidaFaseS.setLayout(null);

		jPanel28.setLayout(null);

		jPanel29.setBackground(new java.awt.Color(255, 255, 102));

		jLabel43.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		jLabel43.setText("  NN %");

		javax.swing.GroupLayout jPanel29Layout = new javax.swing.GroupLayout(jPanel29);
		jPanel29.setLayout(jPanel29Layout);
		jPanel29Layout.setHorizontalGroup(
			jPanel29Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel29Layout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel43)
					.addContainerGap())
		);
		jPanel29Layout.setVerticalGroup(
			jPanel29Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel29Layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(jLabel43))
		);

		jPanel28.add(jPanel29);
		jPanel29.setBounds(80, 0, 56, 17);

		jPanel33.setBackground(new java.awt.Color(255, 255, 102));

		jLabel46.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		jLabel46.setText("Fase R");

		javax.swing.GroupLayout jPanel33Layout = new javax.swing.GroupLayout(jPanel33);
		jPanel33.setLayout(jPanel33Layout);
		jPanel33Layout.setHorizontalGroup(
			jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel33Layout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel46)
					.addGap(20, 20, 20))
		);
		jPanel33Layout.setVerticalGroup(
			jPanel33Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel33Layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(jLabel46))
		);

		jPanel28.add(jPanel33);
		jPanel33.setBounds(10, 0, 66, 17);

		pnlCargaSaidaFaseS.add(jPanel28);
		jPanel28.setBounds(720, 490, 160, 20);

		jPanel35.setLayout(null);

		jPanel36.setBackground(new java.awt.Color(255, 255, 102));

		jLabel47.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		jLabel47.setText("  NN %");

		javax.swing.GroupLayout jPanel36Layout = new javax.swing.GroupLayout(jPanel36);
		jPanel36.setLayout(jPanel36Layout);
		jPanel36Layout.setHorizontalGroup(
			jPanel36Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel36Layout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel47)
					.addContainerGap())
		);
		jPanel36Layout.setVerticalGroup(
			jPanel36Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel36Layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(jLabel47))
		);

		jPanel35.add(jPanel36);
		jPanel36.setBounds(80, 0, 56, 17);

		jPanel37.setBackground(new java.awt.Color(255, 255, 102));

		jLabel68.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		jLabel68.setText("Fase R");

		javax.swing.GroupLayout jPanel37Layout = new javax.swing.GroupLayout(jPanel37);
		jPanel37.setLayout(jPanel37Layout);
		jPanel37Layout.setHorizontalGroup(
			jPanel37Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel37Layout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel68)
					.addGap(20, 20, 20))
		);
		jPanel37Layout.setVerticalGroup(
			jPanel37Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel37Layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(jLabel68))
		);

		jPanel35.add(jPanel37);
		jPanel37.setBounds(10, 0, 66, 17);

		jPanel39.setLayout(null);

		jPanel41.setBackground(new java.awt.Color(255, 255, 102));

		jLabel69.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		jLabel69.setText("  NN %");

		javax.swing.GroupLayout jPanel41Layout = new javax.swing.GroupLayout(jPanel41);
		jPanel41.setLayout(jPanel41Layout);
		jPanel41Layout.setHorizontalGroup(
			jPanel41Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel41Layout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel69)
					.addContainerGap())
		);
		jPanel41Layout.setVerticalGroup(
			jPanel41Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel41Layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(jLabel69))
		);

		jPanel39.add(jPanel41);
		jPanel41.setBounds(80, 0, 56, 17);

		jPanel42.setBackground(new java.awt.Color(255, 255, 102));

		jLabel70.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
		jLabel70.setText("Fase R");

		javax.swing.GroupLayout jPanel42Layout = new javax.swing.GroupLayout(jPanel42);
		jPanel42.setLayout(jPanel42Layout);
		jPanel42Layout.setHorizontalGroup(
			jPanel42Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel42Layout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(jLabel70)
					.addGap(20, 20, 20))
		);
		jPanel42Layout.setVerticalGroup(
			jPanel42Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel42Layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(jLabel70))
		);

		jPanel39.add(jPanel42);
		jPanel42.setBounds(10, 0, 66, 17);

		jPanel35.add(jPanel39);
		jPanel39.setBounds(720, 490, 160, 20);

		pnlCargaSaidaFaseS.add(jPanel35);
		jPanel35.setBounds(720, 490, 160, 20);

		lblFaseS.setBackground(new java.awt.Color(243, 249, 80));
		lblFaseS.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblFaseS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblFaseS.setText("Fase S");
		lblFaseS.setOpaque(true);
		pnlCargaSaidaFaseS.add(lblFaseS);
		// Each load row holds the phase name from x 10 to 85 and the percentage from x 95 to 160.
		lblFaseS.setBounds(10, 0, 75, 30);

		lblCargaSaidaS.setBackground(new java.awt.Color(243, 249, 80));
		lblCargaSaidaS.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCargaSaidaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCargaSaidaS.setText("0 %");
		lblCargaSaidaS.setOpaque(true);
		pnlCargaSaidaFaseS.add(lblCargaSaidaS);
		lblCargaSaidaS.setBounds(95, 0, 65, 30);

		jPanel1.add(pnlCargaSaidaFaseS);
		pnlCargaSaidaFaseS.setBounds(710, 495, 160, 30);

		pnlCargaSaidaFaseR.setBackground(new java.awt.Color(255, 255, 255));
		pnlCargaSaidaFaseR.setLayout(null);

		lblFaseR.setBackground(new java.awt.Color(243, 249, 80));
		lblFaseR.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblFaseR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblFaseR.setText("Fase R");
		lblFaseR.setOpaque(true);
		pnlCargaSaidaFaseR.add(lblFaseR);
		// In single-phase mode this label is hidden and lblCargaSaidaR moves to x 10 with width
		// 160 to take the row.
		lblFaseR.setBounds(10, 0, 75, 30);

		lblCargaSaidaR.setBackground(new java.awt.Color(243, 249, 80));
		lblCargaSaidaR.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCargaSaidaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCargaSaidaR.setText("0 %");
		lblCargaSaidaR.setOpaque(true);
		pnlCargaSaidaFaseR.add(lblCargaSaidaR);
		lblCargaSaidaR.setBounds(95, 0, 65, 30);

		jPanel1.add(pnlCargaSaidaFaseR);
		// Load rows stack at y 460 (R), 495 (S) and 530 (T); single-phase mode keeps only the R
		// row.
		pnlCargaSaidaFaseR.setBounds(710, 460, 160, 30);

		pnlCargaSaidaFaseT.setBackground(new java.awt.Color(255, 255, 255));
		pnlCargaSaidaFaseT.setLayout(null);

		lblFaseT.setBackground(new java.awt.Color(243, 249, 80));
		lblFaseT.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblFaseT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblFaseT.setText("Fase T");
		lblFaseT.setOpaque(true);
		pnlCargaSaidaFaseT.add(lblFaseT);
		lblFaseT.setBounds(10, 0, 75, 30);

		lblCargaSaidaT.setBackground(new java.awt.Color(243, 249, 80));
		lblCargaSaidaT.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCargaSaidaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCargaSaidaT.setText("0 %");
		lblCargaSaidaT.setOpaque(true);
		pnlCargaSaidaFaseT.add(lblCargaSaidaT);
		lblCargaSaidaT.setBounds(95, 0, 65, 30);

		jPanel1.add(pnlCargaSaidaFaseT);
		pnlCargaSaidaFaseT.setBounds(710, 530, 160, 30);

		pnlEntradaT.setBackground(new java.awt.Color(255, 255, 255));
		pnlEntradaT.setPreferredSize(new java.awt.Dimension(321, 38));
		pnlEntradaT.setLayout(null);

		panelDescEntradaFaseT.setBackground(new java.awt.Color(48, 67, 235));
		panelDescEntradaFaseT.setPreferredSize(new java.awt.Dimension(68, 29));

		jPanel31.setBackground(new java.awt.Color(0, 51, 204));
		jPanel31.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel31Layout = new javax.swing.GroupLayout(jPanel31);
		jPanel31.setLayout(jPanel31Layout);
		jPanel31Layout.setHorizontalGroup(
			jPanel31Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel31Layout.setVerticalGroup(
			jPanel31Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		jPanel38.setBackground(new java.awt.Color(0, 51, 204));
		jPanel38.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel38Layout = new javax.swing.GroupLayout(jPanel38);
		jPanel38.setLayout(jPanel38Layout);
		jPanel38Layout.setHorizontalGroup(
			jPanel38Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel38Layout.setVerticalGroup(
			jPanel38Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		lblEntradaT.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		lblEntradaT.setForeground(new java.awt.Color(255, 255, 255));
		lblEntradaT.setText("T");

		javax.swing.GroupLayout panelDescEntradaFaseTLayout = new javax.swing.GroupLayout(panelDescEntradaFaseT);
		panelDescEntradaFaseT.setLayout(panelDescEntradaFaseTLayout);
		panelDescEntradaFaseTLayout.setHorizontalGroup(
			panelDescEntradaFaseTLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(panelDescEntradaFaseTLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblEntradaT)
					.addContainerGap(11, Short.MAX_VALUE))
		);
		panelDescEntradaFaseTLayout.setVerticalGroup(
			panelDescEntradaFaseTLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDescEntradaFaseTLayout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(lblEntradaT)
					.addContainerGap())
		);

		pnlEntradaT.add(panelDescEntradaFaseT);
		panelDescEntradaFaseT.setBounds(0, 0, 30, 39);

		lblValorTensaoEntradaT.setBackground(new java.awt.Color(48, 67, 235));
		lblValorTensaoEntradaT.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblValorTensaoEntradaT.setForeground(new java.awt.Color(255, 255, 255));
		lblValorTensaoEntradaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblValorTensaoEntradaT.setText("0 V");
		lblValorTensaoEntradaT.setMaximumSize(new java.awt.Dimension(64, 38));
		lblValorTensaoEntradaT.setMinimumSize(new java.awt.Dimension(0, 0));
		lblValorTensaoEntradaT.setOpaque(true);
		lblValorTensaoEntradaT.setPreferredSize(new java.awt.Dimension(64, 38));
		lblValorTensaoEntradaT.setVerifyInputWhenFocusTarget(false);
		pnlEntradaT.add(lblValorTensaoEntradaT);
		lblValorTensaoEntradaT.setBounds(37, 0, 64, 38);

		lblCorrenteEntradaT.setBackground(new java.awt.Color(48, 67, 235));
		lblCorrenteEntradaT.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCorrenteEntradaT.setForeground(new java.awt.Color(255, 255, 255));
		lblCorrenteEntradaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCorrenteEntradaT.setText("0 A");
		lblCorrenteEntradaT.setMaximumSize(new java.awt.Dimension(64, 38));
		lblCorrenteEntradaT.setMinimumSize(new java.awt.Dimension(0, 0));
		lblCorrenteEntradaT.setOpaque(true);
		lblCorrenteEntradaT.setPreferredSize(new java.awt.Dimension(64, 38));
		lblCorrenteEntradaT.setVerifyInputWhenFocusTarget(false);
		pnlEntradaT.add(lblCorrenteEntradaT);
		lblCorrenteEntradaT.setBounds(104, 0, 64, 38);

		jPanel1.add(pnlEntradaT);
		pnlEntradaT.setBounds(110, 240, 180, 38);

		panelStatus.setBackground(new java.awt.Color(255, 255, 255));
		panelStatus.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		panelStatus.setLayout(null);

		lblMensagem.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		// Starting icon; atualizaDadosSupervisao swaps between this and alerta.png.
		lblMensagem.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Status.png")));
		panelStatus.add(lblMensagem);
		lblMensagem.setBounds(20, 5, 880, 16);

		jPanel1.add(panelStatus);
		// The bounds reach 10 px past both sides of the 900-px jPanel1, so the etched border's
		// side edges fall outside the visible area.
		panelStatus.setBounds(-10, 600, 920, 30);

		pnlSaidaS.setBackground(new java.awt.Color(255, 255, 255));
		pnlSaidaS.setPreferredSize(new java.awt.Dimension(321, 38));
		pnlSaidaS.setLayout(null);

		panelDescSaidaFaseS.setBackground(new java.awt.Color(34, 171, 24));
		panelDescSaidaFaseS.setPreferredSize(new java.awt.Dimension(68, 29));

		jPanel21.setBackground(new java.awt.Color(0, 51, 204));
		jPanel21.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel21Layout = new javax.swing.GroupLayout(jPanel21);
		jPanel21.setLayout(jPanel21Layout);
		jPanel21Layout.setHorizontalGroup(
			jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel21Layout.setVerticalGroup(
			jPanel21Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		jPanel22.setBackground(new java.awt.Color(0, 51, 204));
		jPanel22.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel22Layout = new javax.swing.GroupLayout(jPanel22);
		jPanel22.setLayout(jPanel22Layout);
		jPanel22Layout.setHorizontalGroup(
			jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel22Layout.setVerticalGroup(
			jPanel22Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		lblSaidaS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		lblSaidaS.setForeground(new java.awt.Color(255, 255, 255));
		lblSaidaS.setText("S");

		javax.swing.GroupLayout panelDescSaidaFaseSLayout = new javax.swing.GroupLayout(panelDescSaidaFaseS);
		panelDescSaidaFaseS.setLayout(panelDescSaidaFaseSLayout);
		panelDescSaidaFaseSLayout.setHorizontalGroup(
			panelDescSaidaFaseSLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(panelDescSaidaFaseSLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblSaidaS)
					.addContainerGap(11, Short.MAX_VALUE))
		);
		panelDescSaidaFaseSLayout.setVerticalGroup(
			panelDescSaidaFaseSLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDescSaidaFaseSLayout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(lblSaidaS)
					.addContainerGap())
		);

		pnlSaidaS.add(panelDescSaidaFaseS);
		// Output rows mirror the input rows: voltage at x 0, current at x 67 and the phase tag on
		// the right at x 141.
		panelDescSaidaFaseS.setBounds(141, 0, 30, 39);

		lblValorTensaoSaidaS.setBackground(new java.awt.Color(34, 171, 24));
		lblValorTensaoSaidaS.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblValorTensaoSaidaS.setForeground(new java.awt.Color(255, 255, 255));
		lblValorTensaoSaidaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblValorTensaoSaidaS.setText("0 V");
		lblValorTensaoSaidaS.setMaximumSize(new java.awt.Dimension(64, 38));
		lblValorTensaoSaidaS.setMinimumSize(new java.awt.Dimension(0, 0));
		lblValorTensaoSaidaS.setOpaque(true);
		lblValorTensaoSaidaS.setPreferredSize(new java.awt.Dimension(64, 38));
		lblValorTensaoSaidaS.setVerifyInputWhenFocusTarget(false);
		pnlSaidaS.add(lblValorTensaoSaidaS);
		lblValorTensaoSaidaS.setBounds(0, 0, 64, 38);

		lblCorrenteSaidaS.setBackground(new java.awt.Color(34, 171, 24));
		lblCorrenteSaidaS.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCorrenteSaidaS.setForeground(new java.awt.Color(255, 255, 255));
		lblCorrenteSaidaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCorrenteSaidaS.setText("0 A");
		lblCorrenteSaidaS.setMaximumSize(new java.awt.Dimension(64, 38));
		lblCorrenteSaidaS.setMinimumSize(new java.awt.Dimension(0, 0));
		lblCorrenteSaidaS.setOpaque(true);
		lblCorrenteSaidaS.setPreferredSize(new java.awt.Dimension(64, 38));
		lblCorrenteSaidaS.setVerifyInputWhenFocusTarget(false);
		pnlSaidaS.add(lblCorrenteSaidaS);
		lblCorrenteSaidaS.setBounds(67, 0, 64, 38);

		jPanel1.add(pnlSaidaS);
		// Output rows stack at the same heights as the input rows, y 160, 200 and 240.
		pnlSaidaS.setBounds(615, 200, 200, 38);

		pnlSaidaR.setBackground(new java.awt.Color(255, 255, 255));
		pnlSaidaR.setPreferredSize(new java.awt.Dimension(321, 38));
		pnlSaidaR.setLayout(null);

		panelDescSaidaFaseR.setBackground(new java.awt.Color(34, 171, 24));
		panelDescSaidaFaseR.setPreferredSize(new java.awt.Dimension(68, 29));

		lblSaidaR.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		lblSaidaR.setForeground(new java.awt.Color(255, 255, 255));
		lblSaidaR.setText("R");

		javax.swing.GroupLayout panelDescSaidaFaseRLayout = new javax.swing.GroupLayout(panelDescSaidaFaseR);
		panelDescSaidaFaseR.setLayout(panelDescSaidaFaseRLayout);
		panelDescSaidaFaseRLayout.setHorizontalGroup(
			panelDescSaidaFaseRLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(panelDescSaidaFaseRLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblSaidaR)
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		panelDescSaidaFaseRLayout.setVerticalGroup(
			panelDescSaidaFaseRLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDescSaidaFaseRLayout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(lblSaidaR)
					.addContainerGap())
		);

		pnlSaidaR.add(panelDescSaidaFaseR);
		panelDescSaidaFaseR.setBounds(141, 0, 30, 38);

		lblCorrenteSaidaR.setBackground(new java.awt.Color(34, 171, 24));
		lblCorrenteSaidaR.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCorrenteSaidaR.setForeground(new java.awt.Color(255, 255, 255));
		lblCorrenteSaidaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCorrenteSaidaR.setText("0 A");
		lblCorrenteSaidaR.setMaximumSize(new java.awt.Dimension(64, 38));
		lblCorrenteSaidaR.setMinimumSize(new java.awt.Dimension(0, 0));
		lblCorrenteSaidaR.setOpaque(true);
		lblCorrenteSaidaR.setPreferredSize(new java.awt.Dimension(64, 38));
		lblCorrenteSaidaR.setVerifyInputWhenFocusTarget(false);
		pnlSaidaR.add(lblCorrenteSaidaR);
		lblCorrenteSaidaR.setBounds(67, 0, 64, 38);

		lblValorTensaoSaidaR.setBackground(new java.awt.Color(34, 171, 24));
		lblValorTensaoSaidaR.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblValorTensaoSaidaR.setForeground(new java.awt.Color(255, 255, 255));
		lblValorTensaoSaidaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblValorTensaoSaidaR.setText("0 V");
		lblValorTensaoSaidaR.setMaximumSize(new java.awt.Dimension(64, 38));
		lblValorTensaoSaidaR.setMinimumSize(new java.awt.Dimension(0, 0));
		lblValorTensaoSaidaR.setOpaque(true);
		lblValorTensaoSaidaR.setPreferredSize(new java.awt.Dimension(64, 38));
		lblValorTensaoSaidaR.setVerifyInputWhenFocusTarget(false);
		pnlSaidaR.add(lblValorTensaoSaidaR);
		lblValorTensaoSaidaR.setBounds(0, 0, 64, 38);

		jPanel1.add(pnlSaidaR);
		pnlSaidaR.setBounds(615, 160, 200, 38);

		pnlSaidaT.setBackground(new java.awt.Color(255, 255, 255));
		pnlSaidaT.setPreferredSize(new java.awt.Dimension(321, 38));
		pnlSaidaT.setLayout(null);

		panelDescSaidaFaseT.setBackground(new java.awt.Color(34, 171, 24));
		panelDescSaidaFaseT.setPreferredSize(new java.awt.Dimension(68, 29));

		jPanel34.setBackground(new java.awt.Color(0, 51, 204));
		jPanel34.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel34Layout = new javax.swing.GroupLayout(jPanel34);
		jPanel34.setLayout(jPanel34Layout);
		jPanel34Layout.setHorizontalGroup(
			jPanel34Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel34Layout.setVerticalGroup(
			jPanel34Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		jPanel40.setBackground(new java.awt.Color(0, 51, 204));
		jPanel40.setPreferredSize(new java.awt.Dimension(68, 29));

		javax.swing.GroupLayout jPanel40Layout = new javax.swing.GroupLayout(jPanel40);
		jPanel40.setLayout(jPanel40Layout);
		jPanel40Layout.setHorizontalGroup(
			jPanel40Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);
		jPanel40Layout.setVerticalGroup(
			jPanel40Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGap(0, 0, Short.MAX_VALUE)
		);

		lblSaidaT.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
		lblSaidaT.setForeground(new java.awt.Color(255, 255, 255));
		lblSaidaT.setText("T");

		javax.swing.GroupLayout panelDescSaidaFaseTLayout = new javax.swing.GroupLayout(panelDescSaidaFaseT);
		panelDescSaidaFaseT.setLayout(panelDescSaidaFaseTLayout);
		panelDescSaidaFaseTLayout.setHorizontalGroup(
			panelDescSaidaFaseTLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(panelDescSaidaFaseTLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(lblSaidaT)
					.addContainerGap(11, Short.MAX_VALUE))
		);
		panelDescSaidaFaseTLayout.setVerticalGroup(
			panelDescSaidaFaseTLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelDescSaidaFaseTLayout.createSequentialGroup()
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(lblSaidaT)
					.addContainerGap())
		);

		pnlSaidaT.add(panelDescSaidaFaseT);
		panelDescSaidaFaseT.setBounds(141, 0, 30, 39);

		lblValorTensaoSaidaT.setBackground(new java.awt.Color(34, 171, 24));
		lblValorTensaoSaidaT.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblValorTensaoSaidaT.setForeground(new java.awt.Color(255, 255, 255));
		lblValorTensaoSaidaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblValorTensaoSaidaT.setText("0 V");
		lblValorTensaoSaidaT.setMaximumSize(new java.awt.Dimension(64, 38));
		lblValorTensaoSaidaT.setMinimumSize(new java.awt.Dimension(0, 0));
		lblValorTensaoSaidaT.setOpaque(true);
		lblValorTensaoSaidaT.setPreferredSize(new java.awt.Dimension(64, 38));
		lblValorTensaoSaidaT.setVerifyInputWhenFocusTarget(false);
		pnlSaidaT.add(lblValorTensaoSaidaT);
		lblValorTensaoSaidaT.setBounds(0, 0, 64, 38);

		lblCorrenteSaidaT.setBackground(new java.awt.Color(34, 171, 24));
		lblCorrenteSaidaT.setFont(new java.awt.Font("Arial", 0, 16)); // NOI18N
		lblCorrenteSaidaT.setForeground(new java.awt.Color(255, 255, 255));
		lblCorrenteSaidaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblCorrenteSaidaT.setText("0 A");
		lblCorrenteSaidaT.setMaximumSize(new java.awt.Dimension(64, 38));
		lblCorrenteSaidaT.setMinimumSize(new java.awt.Dimension(0, 0));
		lblCorrenteSaidaT.setOpaque(true);
		lblCorrenteSaidaT.setPreferredSize(new java.awt.Dimension(64, 38));
		lblCorrenteSaidaT.setVerifyInputWhenFocusTarget(false);
		pnlSaidaT.add(lblCorrenteSaidaT);
		lblCorrenteSaidaT.setBounds(67, 0, 64, 38);

		jPanel1.add(pnlSaidaT);
		pnlSaidaT.setBounds(615, 240, 200, 38);

		txtAlarmesAtivos.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
		txtAlarmesAtivos.setPreferredSize(new java.awt.Dimension(674, 140));
		// Filled by exibeAlarmesAtivos with one alarm description per line.
		jScrollPane1.setViewportView(txtAlarmesAtivos);

		jPanel1.add(jScrollPane1);
		jScrollPane1.setBounds(30, 420, 660, 140);

		panelEntrada.setBackground(new java.awt.Color(48, 67, 235));
		panelEntrada.setLayout(null);

		lblEntrada.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
		lblEntrada.setForeground(new java.awt.Color(255, 255, 255));
		lblEntrada.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblEntrada.setText("Entrada");
		lblEntrada.setToolTipText("Clique para visualizar detalhes");
		lblEntrada.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		panelEntrada.add(lblEntrada);
		// Fills the whole input panel, so a click anywhere on it opens the detailed view.
		lblEntrada.setBounds(0, 0, 140, 118);

		jPanel1.add(panelEntrada);
		panelEntrada.setBounds(300, 160, 140, 118);

		lblLigaDesliga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		// Starts as power.png. The click handler reads the icon's file name to decide between
		// switching off and on, so until a refresh sets the real state a click offers switching
		// off.
		lblLigaDesliga.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/power.png")));
		lblLigaDesliga.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		jPanel1.add(lblLigaDesliga);
		lblLigaDesliga.setBounds(460, 115, 30, 30);

		// Starts as the no-alarm icon; alteraImagemAlarmeAtivo switches it.
		lblImgAlarmeAtivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/okWarning.png")));
		jPanel1.add(lblImgAlarmeAtivo);
		lblImgAlarmeAtivo.setBounds(40, 381, 24, 24);

		lblClientesSupsdown.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblClientesSupsdown.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/network.png")));
		lblClientesSupsdown.setText("Clientes conectados");
		lblClientesSupsdown.setToolTipText("Clientes SupsDown conectados");
		lblClientesSupsdown.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		lblClientesSupsdown.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		lblClientesSupsdown.setRequestFocusEnabled(false);
		lblClientesSupsdown.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		jPanel1.add(lblClientesSupsdown);
		// Hidden or shown by exibeOcultaClientesSupsdown on every refresh; eventoClientesSupsdown
		// makes it clickable.
		lblClientesSupsdown.setBounds(730, 310, 160, 80);

		rb110.setBackground(new java.awt.Color(255, 255, 255));
		// Grouping makes rb110 and rb220 mutually exclusive, so selecting one clears the other.
		btnGrupoTensaoSPW.add(rb110);
		rb110.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		rb110.setText("110 V");
		rb110.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		rb110.setFocusable(false);
		// Each button forwards to its own handler, which asks for confirmation before storing the
		// value.
		rb110.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				rb110ActionPerformed(evt);
			}
		});
		jPanel1.add(rb110);
		rb110.setBounds(50, 330, 90, 19);

		rb220.setBackground(new java.awt.Color(255, 255, 255));
		btnGrupoTensaoSPW.add(rb220);
		rb220.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		rb220.setText("220 V");
		rb220.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		rb220.setFocusable(false);
		rb220.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				rb220ActionPerformed(evt);
			}
		});
		jPanel1.add(rb220);
		rb220.setBounds(150, 330, 90, 19);

		lblAutonomiaDesc.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
		lblAutonomiaDesc.setText("Autonomia");
		jPanel1.add(lblAutonomiaDesc);
		lblAutonomiaDesc.setBounds(340, 300, 120, 14);

		getContentPane().add(jPanel1);

		// pack sizes the frame from jPanel1's preferred 900 x 650, and setLocationRelativeTo(null)
		// centers it on the screen.
		pack();
		this.setLocationRelativeTo(null);
	}

	/**
	 * Runs when the user clicks the button. On Yes it stores "110" in the ChaveSeletoraSPW
	 * parameter, which the next TratamentoSPW reads back; on No it selects rb220 again and stores
	 * nothing.
	 */
	private void rb110ActionPerformed(java.awt.event.ActionEvent evt) {
		boolean respo = Mensagem.SimOuNao("Confirma a alteração da chave seletora para 110V?");
		if (respo) {
			// Loads the stored record, changes its value and saves it back through the same DAO.
			Parametros parametro = paramDao.GetParametro("ChaveSeletoraSPW");
			parametro.setValor("110");
			paramDao.SalvarAtualizar(parametro);
		} else {
			// Puts the selection back on the other button; the parameter stays as it was.
			rb220.setSelected(true);
		}
	}

	/**
	 * Mirror of rb110ActionPerformed: Yes stores "220", No selects rb110 again and stores nothing.
	 */
	private void rb220ActionPerformed(java.awt.event.ActionEvent evt) {
		boolean respo = Mensagem.SimOuNao("Confirma a alteração da chave seletora para 220V?");
		if (respo) {
			Parametros parametro = paramDao.GetParametro("ChaveSeletoraSPW");
			parametro.setValor("220");
			paramDao.SalvarAtualizar(parametro);
		} else {
			rb110.setSelected(true);
		}
	}

	/**
	 * Paints every output-related part, the load rows and their header included, with colorSaida
	 * when the output is on or colorDesligado when off; the text stays white either way. Called
	 * after SetTelaFalhaComunicacao by a later successful refresh, it replaces that gray on the
	 * output side.
	 */
	private void setCorPainelSaida(boolean saidaDesligada) {

		if (!saidaDesligada) {
			panelSaida.setBackground(colorSaida);

			panelDescSaidaFaseR.setBackground(colorSaida);
			panelDescSaidaFaseS.setBackground(colorSaida);
			panelDescSaidaFaseT.setBackground(colorSaida);
			lblValorTensaoSaidaR.setBackground(colorSaida);
			lblValorTensaoSaidaS.setBackground(colorSaida);
			lblValorTensaoSaidaT.setBackground(colorSaida);
			lblCorrenteSaidaR.setBackground(colorSaida);
			lblCorrenteSaidaS.setBackground(colorSaida);
			lblCorrenteSaidaT.setBackground(colorSaida);
			jPanel9.setBackground(colorSaida);

			lblFaseR.setBackground(colorSaida);
			lblCargaSaidaR.setBackground(colorSaida);
			lblFaseS.setBackground(colorSaida);
			lblCargaSaidaS.setBackground(colorSaida);
			lblFaseT.setBackground(colorSaida);
			lblCargaSaidaT.setBackground(colorSaida);
			jLabel18.setForeground(Color.WHITE);
			lblFaseR.setForeground(Color.WHITE);
			lblFaseS.setForeground(Color.WHITE);
			lblFaseT.setForeground(Color.WHITE);

			lblCargaSaidaR.setForeground(Color.WHITE);
			lblCargaSaidaS.setForeground(Color.WHITE);
			lblCargaSaidaT.setForeground(Color.WHITE);

		} else {
			// The switched-off branch uses the same components as the on branch, so the two always
			// cover the same set.
			panelSaida.setBackground(colorDesligado);
			panelDescSaidaFaseR.setBackground(colorDesligado);
			panelDescSaidaFaseS.setBackground(colorDesligado);
			panelDescSaidaFaseT.setBackground(colorDesligado);
			lblValorTensaoSaidaR.setBackground(colorDesligado);
			lblValorTensaoSaidaS.setBackground(colorDesligado);
			lblValorTensaoSaidaT.setBackground(colorDesligado);
			lblCorrenteSaidaR.setBackground(colorDesligado);
			lblCorrenteSaidaS.setBackground(colorDesligado);
			lblCorrenteSaidaT.setBackground(colorDesligado);
			jPanel9.setBackground(colorDesligado);

			lblFaseR.setBackground(colorDesligado);
			lblCargaSaidaR.setBackground(colorDesligado);
			lblFaseS.setBackground(colorDesligado);
			lblCargaSaidaS.setBackground(colorDesligado);
			lblFaseT.setBackground(colorDesligado);
			lblCargaSaidaT.setBackground(colorDesligado);
			jLabel18.setForeground(Color.WHITE);

			lblFaseR.setForeground(Color.WHITE);
			lblFaseS.setForeground(Color.WHITE);
			lblFaseT.setForeground(Color.WHITE);

			lblCargaSaidaR.setForeground(Color.WHITE);
			lblCargaSaidaS.setForeground(Color.WHITE);
			lblCargaSaidaT.setForeground(Color.WHITE);
		}
	}

	/**
	 * Input side only: colorEntrada normally, colorDesligado while FALTADEENERGIA is true. The
	 * load rows belong to the output side and are not touched.
	 */
	private void setCorPainelEntrada(boolean faltaEnergia) {
		if (!faltaEnergia) {
			panelEntrada.setBackground(colorEntrada);
			panelDescEntradaFaseR.setBackground(colorEntrada);
			panelDescEntradaFaseS.setBackground(colorEntrada);
			panelDescEntradaFaseT.setBackground(colorEntrada);
			lblValorTensaoEntradaR.setBackground(colorEntrada);
			lblValorTensaoEntradaS.setBackground(colorEntrada);
			lblValorTensaoEntradaT.setBackground(colorEntrada);
			lblCorrenteEntradaR.setBackground(colorEntrada);
			lblCorrenteEntradaS.setBackground(colorEntrada);
			lblCorrenteEntradaT.setBackground(colorEntrada);
		} else {
			panelEntrada.setBackground(colorDesligado);
			panelDescEntradaFaseR.setBackground(colorDesligado);
			panelDescEntradaFaseS.setBackground(colorDesligado);
			panelDescEntradaFaseT.setBackground(colorDesligado);
			lblValorTensaoEntradaR.setBackground(colorDesligado);
			lblValorTensaoEntradaS.setBackground(colorDesligado);
			lblValorTensaoEntradaT.setBackground(colorDesligado);
			lblCorrenteEntradaR.setBackground(colorDesligado);
			lblCorrenteEntradaS.setBackground(colorDesligado);
			lblCorrenteEntradaT.setBackground(colorDesligado);
		}
	}

	/**
	 * Five icons by ranges of autonomia: up to 5 gives bateria5, 6 to 25 gives bateria25, 26 to 50
	 * gives bateria50, 51 to 75 gives bateria75 and above 75 gives bateria100. For example 30
	 * gives bateria50. The value is the same minutes figure shown in lblAutonomia; zero or
	 * negative gives bateria5.
	 */
	private void setImagemBateria(int autonomia) {

		try {
			if (autonomia <= 5) {
				alteraImagemBateria("bateria5.png");
			} else if ((autonomia > 5) && (autonomia <= 25)) {
				alteraImagemBateria("bateria25.png");
			} else if ((autonomia > 25) && (autonomia <= 50)) {
				alteraImagemBateria("bateria50.png");
			} else if ((autonomia > 50) && (autonomia <= 75)) {
				alteraImagemBateria("bateria75.png");
			} else if (autonomia > 75) {
				alteraImagemBateria("bateria100.png");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Fallback icon when choosing one threw.
			alteraImagemBateria("bateria50.png");
		}
	}

	/**
	 * Posts the icon change to the event dispatch thread.
	 */
	private void alteraImagemBateria(String imagem) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				lblImagemBateria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/" + imagem)));
			}
		});
	}

	/**
	 * Queues the icon change to the event dispatch thread, so it applies after the current refresh
	 * returns. eventoLigaDesligaNoBreak reads this icon to know which action to offer.
	 */
	private void alteraImagemLigaDesliga(String imagem) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				lblLigaDesliga.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/" + imagem)));
			}
		});
	}

	/**
	 * Four icons by range of the float: up to 10 gives F, above 10 up to 26 gives N, above 26 up
	 * to 40 gives Q and above 40 gives MQ. lblTemperatura shows the value truncated to int, so
	 * 26.9 prints "26 ºC" with the Q icon. NaN matches no branch and keeps the previous icon.
	 */
	private void setImagemTermometro(float temp) {

		try {
			if (temp <= 10) {
				alteraImagemTemperatura("temperaturaF.png");
			} else if ((temp > 10) && (temp <= 26)) {
				alteraImagemTemperatura("temperaturaN.png");
			} else if ((temp > 26) && (temp <= 40)) {
				alteraImagemTemperatura("temperaturaQ.png");
			} else if (temp > 40) {
				alteraImagemTemperatura("temperaturaMQ.png");
			}
		} catch (Exception e) {
			e.printStackTrace();
			alteraImagemTemperatura("temperaturaN.png");
		}

	}

	/**
	 * Like the other icon setters, the change is queued and applied after the current event-thread
	 * task ends.
	 */
	private void alteraImagemTemperatura(String imagem) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				lblImagemTemperatura.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/" + imagem)));
			}
		});
	}

	/**
	 * warning.png when exibeAlarmesAtivos built some alarm text, okWarning.png otherwise.
	 */
	private void alteraImagemAlarmeAtivo(boolean temAlarme) {

		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				if (temAlarme) {
					lblImgAlarmeAtivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warning.png")));
				} else {
					lblImgAlarmeAtivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/okWarning.png")));
				}
			}
		});
	}

	/**
	 * Builds the menu bar once and returns the same bar on later calls. It sets the global look
	 * and feel just before creating the menus, so the menus and any component created afterwards
	 * use it.
	 */
	private JMenuBar getMenu() {
		if (menu == null) {
			// System look and feel only when os.name is exactly "Windows 7" or the platform was
			// classed as Linux, which includes every non-Windows name. Any other Windows name,
			// such as "Windows 10", gets Metal.
			if (System.getProperty("os.name").equals("Windows 7") || sistemaOperacional.equals("Linux")) {
				try {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
					Mensagem.Error("Problemas com Look and Feel. " + e.getMessage());
				}
			} else {
				try {
					UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
				} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
					Mensagem.Error("Problemas com Look and Feel. " + e.getMessage());
				}
			}

			// Top-level order is Arquivo, Históricos, Log, Configurações and Ajuda.
			menu = new JMenuBar();
			menu.setPreferredSize(new Dimension(89, 23));
			menu.add(getMenuArquivo());
			menu.add(getMenuRelatorio());
			menu.add(getMenuLog());
			menu.add(getMenuConfiguracao());
			menu.add(getMenuAjuda());
			menu.setBackground(Color.WHITE);
		}
		return menu;
	}

	private JMenu getMenuSupsDown() {
		if (menuSupsdown == null) {
			menuSupsdown = new JMenu();
			menuSupsdown.setText("SuspDown");
			menuSupsdown.setMnemonic('d');
			menuSupsdown.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuSupsdown.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/network16.png")));

			menuSupsdown.add(GetItemMenuSuspsdown());
		}
		return menuSupsdown;
	}

	private JMenuItem GetItemMenuSuspsdown() {
		if (menuItemSupsdown == null) {
			menuItemSupsdown = new JMenuItem();
			menuItemSupsdown.setText("Clientes");
			menuItemSupsdown.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/smtp-icon.png")));
			menuItemSupsdown.setMnemonic('m');
			menuItemSupsdown.addActionListener(e -> {
				FrameSupsDownClients supsd = new FrameSupsDownClients();
				supsd.setVisible(true);

			});
		}
		return menuItemSupsdown;
	}

	/**
	 * Holds the communication, parameters, shutdown, SMTP and alarm notification entries. Building
	 * it creates menuItemSNMP and menuItemComunicacaoSerial, which atualizaModoComunicacao later
	 * enables or disables.
	 */
	private JMenu getMenuConfiguracao() {
		if (menuConfiguracao == null) {
			menuConfiguracao = new JMenu();
			menuConfiguracao.setText("Configurações");
			menuConfiguracao.setMnemonic('c');
			menuConfiguracao.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuConfiguracao.setFont(fontMenu);

			menuConfiguracao.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings6.png")));
			menuConfiguracao.add(GetItemMenuSelecionaModoComunicacao());
			menuConfiguracao.add(GetItemMenuParametro());
			menuConfiguracao.add(GetItemMenuShutdown());
			menuConfiguracao.add(GetItemMenuConfSMTP());
			menuConfiguracao.add(getMenuAlarmes());

		}
		return menuConfiguracao;
	}

	/**
	 * Two entries, each opening a new log window on every click.
	 */
	private JMenu getMenuLog() {
		if (menuLog == null) {
			menuLog = new JMenu();
			menuLog.setText("Log");
			menuLog.setMnemonic('g');
			menuLog.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuLog.setFont(fontMenu);
			menuLog.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/log2.png")));
			menuLog.add(GetItemMenuLogApp());
			menuLog.add(GetItemMenuLogEmailsEnviados());
		}
		return menuLog;
	}

	private JMenuItem GetItemMenuLogApp() {
		if (menuItemLogApp == null) {
			menuItemLogApp = new JMenuItem();
			menuItemLogApp.setText("Log de Aplicação");
			menuItemLogApp.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemLogApp.setFont(fontMenu);
			menuItemLogApp.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/log-icon.png")));
			menuItemLogApp.setMnemonic('a');
			menuItemLogApp.setOpaque(true);
			menuItemLogApp.setBackground(Color.WHITE);
			// A new FrameLogApp per click, so repeated clicks leave several windows open.
			menuItemLogApp.addActionListener(e -> {
				FrameLogApp logApp = new FrameLogApp();
				logApp.setVisible(true);
			});

		}
		return menuItemLogApp;
	}

	private JMenuItem GetItemMenuLogEmailsEnviados() {
		if (menuItemLogEmailsEnviados == null) {
			menuItemLogEmailsEnviados = new JMenuItem();
			menuItemLogEmailsEnviados.setText("E-mails de Alarmes Enviados");
			menuItemLogEmailsEnviados.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemLogEmailsEnviados.setFont(fontMenu);
			menuItemLogEmailsEnviados.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/email-send-icon.png")));
			menuItemLogEmailsEnviados.setMnemonic('e');
			menuItemLogEmailsEnviados.setOpaque(true);
			menuItemLogEmailsEnviados.setBackground(Color.WHITE);
			menuItemLogEmailsEnviados.addActionListener(e -> {
				FrameLogEmails logEmail = new FrameLogEmails();
				logEmail.setVisible(true);
			});

		}
		return menuItemLogEmailsEnviados;
	}

	/**
	 * Submenu under Configurações holding only the alarm notification entry.
	 */
	private JMenu getMenuAlarmes() {
		if (menuAlarmes == null) {
			menuAlarmes = new JMenu();
			menuAlarmes.setText("Alarmes");
			menuAlarmes.setMnemonic('m');

			menuAlarmes.setOpaque(true);
			menuAlarmes.setBackground(Color.WHITE);
			menuAlarmes.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuAlarmes.setFont(fontMenu);
			menuAlarmes.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/alarm.png")));

			menuAlarmes.add(GetItemMenuConfDestinatarios());
		}
		return menuAlarmes;
	}

	/**
	 * The four history windows; each entry opens a new window per click except Grandezas, which
	 * keeps one.
	 */
	private JMenu getMenuRelatorio() {
		if (menuRelatorio == null) {
			menuRelatorio = new JMenu();
			menuRelatorio.setText("Históricos");
			menuRelatorio.setMnemonic('r');
			menuRelatorio.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuRelatorio.setFont(fontMenu);
			menuRelatorio.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/historicos.png")));
			menuRelatorio.add(GetMenuItemAlarmes());
			menuRelatorio.add(GetMenuItemEventos());
			menuRelatorio.add(GetMenuItemFaltas());
			menuRelatorio.add(GetMenuItemGrandezas());
		}
		return menuRelatorio;
	}

	/**
	 * A new FrameAlarmes per click.
	 */
	private JMenuItem GetMenuItemAlarmes() {
		if (menuItemAlarmes == null) {
			menuItemAlarmes = new JMenuItem();
			menuItemAlarmes.setText("Histórico de Alarmes");
			menuItemAlarmes.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemAlarmes.setFont(fontMenu);
			menuItemAlarmes.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/alarm2.png")));
			menuItemAlarmes.setMnemonic('a');
			menuItemAlarmes.setOpaque(true);
			menuItemAlarmes.setBackground(Color.WHITE);
			menuItemAlarmes.addActionListener(e -> {
				FrameAlarmes relAlarmes = new FrameAlarmes();
				relAlarmes.setVisible(true);
			});
		}
		return menuItemAlarmes;
	}

	private JMenuItem GetMenuItemFaltas() {
		if (menuItemFaltas == null) {
			menuItemFaltas = new JMenuItem();
			menuItemFaltas.setText("Histórico de Faltas");
			menuItemFaltas.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemFaltas.setFont(fontMenu);
			menuItemFaltas.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/calendar.png")));
			menuItemFaltas.setMnemonic('f');
			menuItemFaltas.setOpaque(true);
			menuItemFaltas.setBackground(Color.WHITE);
			menuItemFaltas.addActionListener(e -> {
				FrameFaltas relFaltas = new FrameFaltas();
				relFaltas.setVisible(true);
			});
		}
		return menuItemFaltas;
	}

	private JMenuItem GetMenuItemEventos() {
		if (menuItemEventos == null) {
			menuItemEventos = new JMenuItem();
			menuItemEventos.setText("Histórico de Eventos");
			menuItemEventos.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemEventos.setFont(fontMenu);
			menuItemEventos.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/eventos.png")));
			menuItemEventos.setMnemonic('v');
			menuItemEventos.setOpaque(true);
			menuItemEventos.setBackground(Color.WHITE);
			menuItemEventos.addActionListener(e -> {
				FrameEventos RelEventos = new FrameEventos();
				RelEventos.setVisible(true);
			});
		}
		return menuItemEventos;
	}

	/**
	 * The Grandezas entry is the only history entry that remembers its window.
	 */
	private JMenuItem GetMenuItemGrandezas() {
		if (menuItemGrandezas == null) {
			menuItemGrandezas = new JMenuItem();
			menuItemGrandezas.setText("Histórico de Grandezas");
			menuItemGrandezas.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemGrandezas.setFont(fontMenu);
			menuItemGrandezas.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/line16.png")));
			menuItemGrandezas.setMnemonic('g');
			menuItemGrandezas.setOpaque(true);
			menuItemGrandezas.setBackground(Color.WHITE);
			menuItemGrandezas.addActionListener(e -> {
				// Disposes the earlier chart window first, so this menu leaves at most one open.
				if (HistGrandezas != null) {
					HistGrandezas.dispose();
				}
				HistGrandezas = new FrameHistoricoGrandezas();
				HistGrandezas.setVisible(true);
			});
		}
		return menuItemGrandezas;
	}

	/**
	 * Help entries: the alarm description window and the about window.
	 */
	private JMenu getMenuAjuda() {
		if (menuAjuda == null) {
			menuAjuda = new JMenu();
			menuAjuda.setText("Ajuda");
			menuAjuda.setMnemonic('d');
			menuAjuda.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuAjuda.setFont(fontMenu);
			menuAjuda.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/help3.png")));
			menuAjuda.add(getMenuItemDescAlarme());
			menuAjuda.add(getMenuItemSobre());
		}
		return menuAjuda;
	}

	/**
	 * Opens a new FrameAjudaDescricaoAlarmes per click.
	 */
	private JMenuItem getMenuItemDescAlarme() {
		if (menuItemAjudaAlarmes == null) {
			menuItemAjudaAlarmes = new JMenuItem();
			menuItemAjudaAlarmes.setText("Alarmes");
			menuItemAjudaAlarmes.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemAjudaAlarmes.setFont(fontMenu);
			menuItemAjudaAlarmes.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/alert1.png")));
			menuItemAjudaAlarmes.setMnemonic('a');
			menuItemAjudaAlarmes.setOpaque(true);
			menuItemAjudaAlarmes.setBackground(Color.WHITE);
			menuItemAjudaAlarmes.addActionListener(e -> {
				FrameAjudaDescricaoAlarmes ajudaAlarmes = new FrameAjudaDescricaoAlarmes();
				ajudaAlarmes.setVisible(true);
			});

		}
		return menuItemAjudaAlarmes;
	}

	/**
	 * Opens a new FrameAjuda per click.
	 */
	private JMenuItem getMenuItemSobre() {
		if (menuItemSobre == null) {
			menuItemSobre = new JMenuItem();
			menuItemSobre.setText("Sobre");
			menuItemSobre.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemSobre.setFont(fontMenu);
			menuItemSobre.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/help.png")));
			menuItemSobre.setMnemonic('b');
			menuItemSobre.setOpaque(true);
			menuItemSobre.setBackground(Color.WHITE);
			menuItemSobre.addActionListener(e -> {
				FrameAjuda ajuda = new FrameAjuda();
				ajuda.setVisible(true);
			});

		}
		return menuItemSobre;
	}

	/**
	 * Listed inside the SMTP submenu, not at the top level; telaCadEmail is replaced by a new
	 * FrameEmail on each click.
	 */
	private JMenuItem getMenuItemEmailDestinatario() {
		if (menuItemCadEmailDest == null) {
			menuItemCadEmailDest = new JMenuItem();
			menuItemCadEmailDest.setText("Destinatários");
			menuItemCadEmailDest.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemCadEmailDest.setFont(fontMenu);
			menuItemCadEmailDest.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/Mail-icon.png")));
			menuItemCadEmailDest.setMnemonic('d');
			menuItemCadEmailDest.setOpaque(true);
			menuItemCadEmailDest.setBackground(Color.WHITE);
			menuItemCadEmailDest.setOpaque(true);
			menuItemCadEmailDest.setBackground(Color.WHITE);
			menuItemCadEmailDest.addActionListener(e -> {
				telaCadEmail = new FrameEmail();
				telaCadEmail.setVisible(true);
			});
		}
		return menuItemCadEmailDest;
	}

	/**
	 * Holds only the Sair entry.
	 */
	private JMenu getMenuArquivo() {
		if (menuArquivo == null) {
			menuArquivo = new JMenu();
			menuArquivo.setText("Arquivo");
			menuArquivo.setMnemonic('a');
			menuArquivo.setFont(fontMenu);
			menuArquivo.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreak.png")));
			menuArquivo.add(getMenuItemSair());
		}

		return menuArquivo;
	}

	/**
	 * Passes the mode value current at click time to FrameShutdown, so the window is set up for
	 * SNMP or RS232 as modoComunicacao holds then.
	 */
	private JMenuItem GetItemMenuShutdown() {
		if (menuItemShutdown == null) {
			menuItemShutdown = new JMenuItem();
			menuItemShutdown.setText("Shutdown");
			menuItemShutdown.setFont(fontMenu);
			menuItemShutdown.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/TurnOff.png")));
			menuItemShutdown.setMnemonic('d');
			menuItemShutdown.setOpaque(true);
			menuItemShutdown.setBackground(Color.WHITE);
			menuItemShutdown.addActionListener(e -> {
				telaShutdown = new FrameShutdown(modoComunicacao.getValor());
				telaShutdown.setVisible(true);
				telaShutdown.setResizable(false);
				telaShutdown.setLocationRelativeTo(null);
			});

		}
		return menuItemShutdown;
	}

	/**
	 * Opens the alarm notification window; telaConfEmailAlarme is replaced on each click.
	 */
	private JMenuItem GetItemMenuConfDestinatarios() {
		if (menuItemConfigDestinatarios == null) {
			menuItemConfigDestinatarios = new JMenuItem();
			menuItemConfigDestinatarios.setText("Notificação de Alarmes");
			menuItemConfigDestinatarios.setFont(fontMenu);
			menuItemConfigDestinatarios.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/Email-icon.png")));
			menuItemConfigDestinatarios.setMnemonic('N');
			menuItemConfigDestinatarios.setOpaque(true);
			menuItemConfigDestinatarios.setBackground(Color.WHITE);
			menuItemConfigDestinatarios.addActionListener(e -> {
				telaConfEmailAlarme = new FrameEmailAlarme();
				telaConfEmailAlarme.setVisible(true);
			});

		}
		return menuItemConfigDestinatarios;
	}

	/**
	 * A submenu, not an item, holding the SMTP configuration and recipient entries.
	 */
	private JMenu GetItemMenuConfSMTP() {
		if (menuItemConfSMTP == null) {
			menuItemConfSMTP = new JMenu();
			menuItemConfSMTP.setText("SMTP");
			menuItemConfSMTP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/smtp-icon.png")));
			menuItemConfSMTP.setMnemonic('m');
			menuItemConfSMTP.setOpaque(true);
			menuItemConfSMTP.setBackground(Color.WHITE);
			menuItemConfSMTP.setFont(fontMenu);
			menuItemConfSMTP.add(getItemMenuConfiguraSMTP());
			menuItemConfSMTP.add(getMenuItemEmailDestinatario());
		}
		return menuItemConfSMTP;
	}

	/**
	 * Opens a new FrameSMTP per click.
	 */
	private JMenuItem getItemMenuConfiguraSMTP() {
		if (menuItemFuncionalidadeConfiguraSMTP == null) {
			menuItemFuncionalidadeConfiguraSMTP = new JMenuItem();
			menuItemFuncionalidadeConfiguraSMTP.setText("Configurar");
			menuItemFuncionalidadeConfiguraSMTP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings2.png")));
			menuItemFuncionalidadeConfiguraSMTP.setMnemonic('m');
			menuItemFuncionalidadeConfiguraSMTP.setOpaque(true);
			menuItemFuncionalidadeConfiguraSMTP.setBackground(Color.WHITE);
			menuItemFuncionalidadeConfiguraSMTP.setFont(fontMenu);

			menuItemFuncionalidadeConfiguraSMTP.addActionListener(e -> {
				FrameSMTP smtp = new FrameSMTP();
				smtp.setVisible(true);
			});
		}

		return menuItemFuncionalidadeConfiguraSMTP;
	}

	/**
	 * Submenu enabled only in SNMP mode by atualizaModoComunicacao, which also gives it a check
	 * icon. The Gerentes item inside is further disabled by verificaHabilitarConfiguracoesTraps
	 * while no agent is stored.
	 */
	private JMenu GetItemMenuConfSNMP() {
		if (menuItemSNMP == null) {
			menuItemSNMP = new JMenu();
			menuItemSNMP.setText("SNMP");
			menuItemSNMP.setMnemonic('m');
			menuItemSNMP.setOpaque(true);
			menuItemSNMP.setBackground(Color.WHITE);
			menuItemSNMP.setFont(fontMenu);
			menuItemSNMP.add(GetItemConfiguracaoAgenteSNMP());
			menuItemSNMP.add(GetItemConfiguracaoTraps());
		}
		return menuItemSNMP;
	}

	/**
	 * Builds the Comunicação submenu with Alterar, the SNMP submenu and the Serial item, in that
	 * order.
	 */
	private JMenu GetItemMenuSelecionaModoComunicacao() {
		if (menuItemConfiguraModoComunicacao == null) {
			menuItemConfiguraModoComunicacao = new JMenu();
			menuItemConfiguraModoComunicacao.setText("Comunicação");
			menuItemConfiguraModoComunicacao.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/usb.png")));
			menuItemConfiguraModoComunicacao.setMnemonic('c');
			menuItemConfiguraModoComunicacao.setOpaque(true);
			menuItemConfiguraModoComunicacao.setBackground(Color.WHITE);

			menuItemConfiguraModoComunicacao.add(GetItemMenuSelecaoModoConfiguracao());
			menuItemConfiguraModoComunicacao.add(GetItemMenuConfSNMP());
			menuItemConfiguraModoComunicacao.add(GetItemMenuSerial());

			menuItemConfiguraModoComunicacao.setFont(fontMenu);

			menuItemConfiguraModoComunicacao.addActionListener(e -> {
				String valor = "";
				if (modoComunicacao != null) {
					valor = modoComunicacao.getValor();
				}
				FrameSelecionaModoComunicacao modoCom;
				if (!valor.isEmpty()) {
					modoCom = new FrameSelecionaModoComunicacao(valor, this);
				} else {
					modoCom = new FrameSelecionaModoComunicacao("SNMP", this);
				}
				modoCom.setVisible(true);
			});

		}
		return menuItemConfiguraModoComunicacao;

	}

	/**
	 * Builds a new item on every call, unlike the other getters; it is called only inside the
	 * once-only block of GetItemMenuSelecionaModoComunicacao, so one item exists.
	 */
	private JMenuItem GetItemMenuSelecaoModoConfiguracao() {
		menuItemSelecionaModoComunicacao = new JMenuItem();
		menuItemSelecionaModoComunicacao.setText("Alterar");
		menuItemSelecionaModoComunicacao.setFont(fontMenu);
		menuItemSelecionaModoComunicacao.setMnemonic('c');
		menuItemSelecionaModoComunicacao.setOpaque(true);
		menuItemSelecionaModoComunicacao.setBackground(Color.WHITE);
		menuItemSelecionaModoComunicacao.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/edit-icon.png")));

		// Opens the mode selection window preset to the current mode, or to "SNMP" when
		// modoComunicacao is null or its value is empty, and hands it this frame.
		menuItemSelecionaModoComunicacao.addActionListener(e -> {
			String valor = "";
			if (modoComunicacao != null) {
				valor = modoComunicacao.getValor();
			}
			FrameSelecionaModoComunicacao modoCom;
			if (!valor.isEmpty()) {
				modoCom = new FrameSelecionaModoComunicacao(valor, this);
			} else {
				modoCom = new FrameSelecionaModoComunicacao("SNMP", this);
			}
			modoCom.setVisible(true);
		});
		return menuItemSelecionaModoComunicacao;
	}

	/**
	 * Opens a new FrameConfiguracaoAgenteSNMP per click.
	 */
	private JMenuItem GetItemConfiguracaoAgenteSNMP() {
		if (menuItemAgenteSNMP == null) {
			menuItemAgenteSNMP = new JMenuItem();
			menuItemAgenteSNMP.setText("Agente SNMP");
			menuItemAgenteSNMP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/agente.png")));
			menuItemAgenteSNMP.setMnemonic('m');
			menuItemAgenteSNMP.setOpaque(true);
			menuItemAgenteSNMP.setBackground(Color.WHITE);
			menuItemAgenteSNMP.setFont(fontMenu);

			menuItemAgenteSNMP.addActionListener(e -> {
				FrameConfiguracaoAgenteSNMP snmp = new FrameConfiguracaoAgenteSNMP();
				snmp.setVisible(true);
			});
		}
		return menuItemAgenteSNMP;

	}

	/**
	 * Builds the Gerentes item once; verificaHabilitarConfiguracoesTraps enables it only while an
	 * AgenteSNMP record exists.
	 */
	private JMenuItem GetItemConfiguracaoTraps() {
		if (menuItemTrapsSNMP == null) {
			menuItemTrapsSNMP = new JMenuItem();
			menuItemTrapsSNMP.setText("Gerentes");
			menuItemTrapsSNMP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/gerentes.png")));
			menuItemTrapsSNMP.setMnemonic('m');
			menuItemTrapsSNMP.setOpaque(true);
			menuItemTrapsSNMP.setBackground(Color.WHITE);
			menuItemTrapsSNMP.setFont(fontMenu);

			menuItemTrapsSNMP.addActionListener(e -> {
				FrameConfiguracaoSNMP snmp = new FrameConfiguracaoSNMP();
				snmp.setVisible(true);
			});
		}
		return menuItemTrapsSNMP;

	}

	/**
	 * Opens the parameters window and then reloads ParametrosGerais.
	 */
	private JMenuItem GetItemMenuParametro() {
		if (menuItemParametros == null) {
			menuItemParametros = new JMenuItem();
			menuItemParametros.setText("Parâmetros");
			menuItemParametros.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemParametros.setFont(fontMenu);
			menuItemParametros.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings4.png")));
			menuItemParametros.setMnemonic('p');
			menuItemParametros.setOpaque(true);
			menuItemParametros.setBackground(Color.WHITE);
			menuItemParametros.addActionListener(e -> {
				telaParamentos = new FrameParametro();
				telaParamentos.setVisible(true);
				// Reloads the shared parameters right after showing the window; the RS232 branch
				// of atualizaModoComunicacao reads isAtivarDesligar from them.
				ParametrosGerais.Recarregar();
			});
		}
		return menuItemParametros;
	}

	/**
	 * Serial settings item, enabled only in RS232 mode by atualizaModoComunicacao.
	 */
	private JMenuItem GetItemMenuSerial() {
		if (menuItemComunicacaoSerial == null) {
			menuItemComunicacaoSerial = new JMenuItem();
			menuItemComunicacaoSerial.setText("Serial");
			menuItemComunicacaoSerial.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			menuItemComunicacaoSerial.setFont(fontMenu);
			menuItemComunicacaoSerial.setMnemonic('s');
			menuItemComunicacaoSerial.setOpaque(true);
			menuItemComunicacaoSerial.setBackground(Color.WHITE);

			menuItemComunicacaoSerial.addActionListener(e -> {
				telaSerial = new FrameSerial();
				telaSerial.setVisible(true);
				telaSerial = null;
			});
		}

		return menuItemComunicacaoSerial;
	}

	/**
	 * Builds the Sair item once; a failure while building it is shown to the user and the field
	 * may stay null.
	 */
	private JMenuItem getMenuItemSair() {
		try {
			if (menuItemSair == null) {
				menuItemSair = new JMenuItem();
				menuItemSair.setText("Sair");
				menuItemSair.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
				menuItemSair.setFont(fontMenu);
				menuItemSair.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/close.png")));
				menuItemSair.setMnemonic('r');
				menuItemSair.setOpaque(true);
				menuItemSair.setBackground(Color.WHITE);
				menuItemSair.addActionListener((java.awt.event.ActionEvent e1) -> {
					close();
					setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
					// Ends the whole process on every platform, including the non-daemon timer
					// thread that would otherwise keep it alive.
					System.exit(0);
				});
			}

		} catch (Exception e) {
			Mensagem.Informacao("Erro ao criar menu. " + e.getMessage());
		}
		return menuItemSair;
	}

	/**
	 * Public and static, so it can be called without a frame reference. It still needs agenteDAO
	 * and menuItemTrapsSNMP, which exist only once a FrameSupervisao constructor has passed
	 * getMenu. It reloads the static agente, which atualizaModoComunicacao shows.
	 */
	public static void verificaHabilitarConfiguracoesTraps() {
		// Replaces the shared agente on every call, so the IP shown in SNMP mode follows the last
		// check.
		agente = agenteDAO.Consultar(AgenteSNMP.class);
		if (agente == null) {
			menuItemTrapsSNMP.setEnabled(false);
		} else {
			menuItemTrapsSNMP.setEnabled(true);
		}
	}

	/**
	 * Paints the screen from the newest history row of the equipment; with no equipment nothing
	 * changes. With equipment but no history row, the layout is set for its phase count, the
	 * screen is grayed and FALHACOMUNICACAO is set, so the caller shows the failure message.
	 */
	private void recuperaDadosTelaSupervisao(Equipamento equipamento) {
		boolean ligado = false;
		if (equipamento != null) {

			int numeroFases = equipamento.getNumeroFases();
			escreveDadosEquipamentoTela(equipamento);
			// Re-reads the mode parameter on every refresh, so a mode switch made in another
			// window reaches this screen within one cycle.
			atualizaModoComunicacao();

			HistoricoStatusDWTT historico = HistoricoStatusDwttDAO.obterHistoricoEquipamento(equipamento);
			// Must run before the coloring step below: it writes FALTADEENERGIA, which
			// setCorPainelEntrada reads.
			exibeAlarmesAtivos();

			if (historico != null) {
				ligado = historico.isLigado();

				int modoOperacao = historico.getModoOperacao();
				atualizaModoOperacao(modoOperacao);
				int autonomia = historico.getAutonomia();
				float temperatura = historico.getTemperaturaInterna();
				// Truncated toward zero for the label: 31.8 shows as 31.
				int temp = ((int) temperatura);

				lblStatus.setText(ligado ? ("Ligado") : ("Desligado"));

				if (ligado) {
					alteraImagemLigaDesliga("power.png");
					lblLigaDesliga.setToolTipText("Desligar saída");
				} else {
					alteraImagemLigaDesliga("poweroff.png");
					lblLigaDesliga.setToolTipText("Ligar saída");
				}
				// Each of the three calls sets the layout for numeroFases itself, so a change
				// between one and three phases is applied on the next refresh.
				recuperaDadosSupervisaoEntrada(historico, numeroFases);
				recuperaDadosSupervisaoSaida(historico, numeroFases);
				recuperaDadosCargaSaida(historico, numeroFases);
				lblAutonomia.setText(autonomia + " Min.");
				lblTemperatura.setText(temp + " ºC");

				// Icons follow the same values the labels just showed.
				setImagemBateria(autonomia);
				setImagemTermometro(temperatura);

				// Input color depends only on the FaltaEnergia alarm, not on the history's on/off
				// flag.
				setCorPainelEntrada(FALTADEENERGIA);

				// The output shows as on only when there is no output-off alarm and the history
				// reports on; either signal alone grays it. With ligado true and SAIDADESLIGADA
				// true the panel is gray.
				if (!SAIDADESLIGADA && ligado) {
					setCorPainelSaida(false);
				} else {
					setCorPainelSaida(true);
				}

			} else { // historico nulo equipamento já gerenciado mas em falha de comunicação / RS232
				// Without readings only the phase layout is set; the values keep their last text.
				TratamentoEquipamentoSemHistorico(numeroFases);
				SetTelaFalhaComunicacao(); // seta componentes tela onde sem comunicacao
				FALHACOMUNICACAO = true;
			}
		}
	}

	/**
	 * Header labels plus a layout switch. When the description or serial number contains "VOLT",
	 * the temperature group is hidden and the battery icon and autonomy labels move 100 px right
	 * (280 to 380, 340 to 440) into the freed space; otherwise the original positions are
	 * restored, which matters when the managed equipment changes.
	 */
	private void escreveDadosEquipamentoTela(Equipamento equipamento) {
		if (equipamento != null) {
			lblDescricao.setText(equipamento.getDescricao());
			lblNumeroSerie.setText(equipamento.getNumeroSerie());
			lblPotenciaNominal.setText(equipamento.getPotenciaNominal());
			lblFirmware.setText(equipamento.getVersao());

			try { // nobreaks que nao possuem temperatura
				if (lblDescricao.getText().contains("VOLT") || lblNumeroSerie.getText().contains("VOLT")) {
					lblTemperaturaDesc.setVisible(false);
					lblTemperatura.setVisible(false);
					lblImagemTemperatura.setVisible(false);
					// Only x changes; the y set in initComponents stays.
					lblImagemBateria.setLocation(380, lblImagemBateria.getLocation().y);
					lblAutonomiaDesc.setLocation(440, lblAutonomiaDesc.getLocation().y);
					lblAutonomia.setLocation(440, lblAutonomia.getLocation().y);
				} else {
					// Restores the original layout for equipment that has a temperature reading.
					lblTemperaturaDesc.setVisible(true);
					lblTemperatura.setVisible(true);
					lblImagemTemperatura.setVisible(true);
					lblImagemBateria.setLocation(280, lblImagemBateria.getLocation().y);
					lblAutonomiaDesc.setLocation(340, lblAutonomiaDesc.getLocation().y);
					lblAutonomia.setLocation(340, lblAutonomia.getLocation().y);
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Sets only the phase layout when there are no readings. One phase keeps just the S column of
	 * input and output, hides its phase tag and widens the R load label to the full row; any other
	 * count shows all three phases.
	 */
	private void TratamentoEquipamentoSemHistorico(int numeroFases) {

		try {
			if (numeroFases == 1) {

				pnlEntradaR.setVisible(false);
				pnlEntradaT.setVisible(false);
				panelDescEntradaFaseS.setVisible(false);

				pnlSaidaR.setVisible(false);
				pnlSaidaT.setVisible(false);
				panelDescSaidaFaseS.setVisible(false);
				pnlCargaSaidaFaseS.setVisible(false);
				pnlCargaSaidaFaseT.setVisible(false);

				lblFaseR.setVisible(false);
				// x 10 and width 160 let the single load value cover the space of the hidden
				// lblFaseR.
				lblCargaSaidaR.setLocation(10, 0);
				lblCargaSaidaR.setSize(160, 30);

			} else {
				pnlEntradaR.setVisible(true);
				pnlEntradaT.setVisible(true);
				panelDescEntradaFaseS.setVisible(true);

				pnlSaidaR.setVisible(true);
				pnlSaidaT.setVisible(true);
				panelDescSaidaFaseS.setVisible(true);
				pnlCargaSaidaFaseS.setVisible(true);
				pnlCargaSaidaFaseT.setVisible(true);
				lblFaseR.setVisible(true);

				lblCargaSaidaR.setLocation(95, 0);
				lblCargaSaidaR.setSize(65, 30);
			}
		} catch (Exception e) {
			System.err.println("TratamentoEquipamentoSemHistorico() " + e.getMessage());
		}

	}

	/**
	 * Writes input voltage and current. Single-phase fields are single numbers shown in the S row;
	 * three-phase fields are ";"-separated R;S;T strings such as "220;221;219". A phase count
	 * other than 1 or 3 changes nothing.
	 */
	private void recuperaDadosSupervisaoEntrada(HistoricoStatusDWTT historico, int numeroFases) {

		try {
			if (numeroFases == 1) {

				pnlEntradaR.setVisible(false);
				pnlEntradaT.setVisible(false);
				panelDescEntradaFaseS.setVisible(false);

				// The voltage string is shown as stored, without parsing.
				lblValorTensaoEntradaS.setText(historico.getTensaoEntrada() + " V");
				double corrente = 0;

				try {
					corrente = Float.parseFloat(historico.getCorrenteEntrada().trim());
					// Currents are stored in tenths of an ampere: a raw "123" becomes 12.3 and
					// shows as "12.3 A". A value that does not parse leaves 0 and shows "0.0 A".
					corrente = corrente * 0.1;
				} catch (Exception e) {
				}

				lblCorrenteEntradaS.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

			} else if (numeroFases == 3) {

				// A voltage string with fewer than three parts throws at the missing index; the
				// outer catch logs it and the remaining labels keep their old text.
				String dados = historico.getTensaoEntrada();
				String[] valores = dados.split(";");

				lblEntradaS.setText("S");

				pnlEntradaR.setVisible(true);
				pnlEntradaT.setVisible(true);
				panelDescEntradaFaseS.setVisible(true);

				lblValorTensaoEntradaR.setText(valores[0] + " V");
				lblValorTensaoEntradaS.setText(valores[1] + " V");
				lblValorTensaoEntradaT.setText(valores[2] + " V");

				dados = historico.getCorrenteEntrada();
				valores = dados.split(";");

				// Each phase parses on its own, so one bad part shows "0.0 A" for that phase only;
				// "105; x ;98" gives 10.5, 0.0 and 9.8.
				double corrente = 0;
				try {
					corrente = Float.parseFloat(valores[0].trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
				}

				lblCorrenteEntradaR.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

				try {
					corrente = Float.parseFloat(valores[1].trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
					corrente = 0;
				}

				lblCorrenteEntradaS.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

				try {
					corrente = Float.parseFloat(valores[2].trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
					corrente = 0;
				}

				lblCorrenteEntradaT.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

				dados = historico.getPotenciaEntrada();
				valores = dados.split(";");
				dados = historico.getFrequenciaEntrada();
				valores = dados.split(";");
			}
		} catch (Exception e) {
			System.err.println("recuperaDadosSupervisaoEntrada() " + e.getMessage());
		}
	}

	/**
	 * Same parsing as the input side, applied to the output fields: single-phase values in the S
	 * row, three-phase R;S;T strings, currents in tenths of an ampere.
	 */
	private void recuperaDadosSupervisaoSaida(HistoricoStatusDWTT historico, int numeroFases) {
		try {
			if (numeroFases == 1) {
				pnlSaidaR.setVisible(false);
				pnlSaidaT.setVisible(false);
				panelDescSaidaFaseS.setVisible(false);

				// Shown as stored, like the input voltage.
				lblValorTensaoSaidaS.setText(historico.getTensaoSaida() + " V");

				double corrente = 0;

				try {
					// Example: a raw "87" shows as "8.7 A".
					corrente = Float.parseFloat(historico.getCorrenteSaida().trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
				}

				lblCorrenteSaidaS.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

			} else if (numeroFases == 3) {
				String dados = historico.getTensaoSaida();

				pnlSaidaR.setVisible(true);
				pnlSaidaT.setVisible(true);
				panelDescSaidaFaseS.setVisible(true);

				// A string such as "220;220" has no third part and ends the method at the T
				// voltage, leaving the currents from the last refresh.
				String[] valores = dados.split(";");
				lblSaidaS.setText("S");

				lblValorTensaoSaidaR.setText(valores[0] + " V");
				lblValorTensaoSaidaS.setText(valores[1] + " V");
				lblValorTensaoSaidaT.setText(valores[2] + " V");

				dados = historico.getCorrenteSaida();
				valores = dados.split(";");

				double corrente = 0;
				try {
					corrente = Float.parseFloat(valores[0].trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
				}

				lblCorrenteSaidaR.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

				try {
					corrente = Float.parseFloat(valores[1].trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
					corrente = 0;
				}

				lblCorrenteSaidaS.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

				try {
					corrente = Float.parseFloat(valores[2].trim());
					corrente = corrente * 0.1;
				} catch (Exception e) {
					corrente = 0;
				}

				lblCorrenteSaidaT.setText(formatterCorrente.format(corrente).replace(',', '.') + " A");

				dados = historico.getPotenciaAparente();
				valores = dados.split(";");
				dados = historico.getFrequenciaSaida();
				valores = dados.split(";");
			}
		} catch (Exception e) {
			System.err.println("recuperaDadosSupervisaoSaida() " + e.getMessage());
		}
	}

	/**
	 * Load in percent with no decimals. Single-phase: the one value goes into the R label, which
	 * takes the whole row with lblFaseR hidden. Three-phase: R;S;T values, each falling back to 0
	 * when it does not parse, and the R label returns to its 65-px slot. "45.6;50;12.4" shows "46
	 * %", "50 %" and "12 %".
	 */
	private void recuperaDadosCargaSaida(HistoricoStatusDWTT historico, int numeroFases) {
		try {
			String cargaSaida = historico.getCargaSaida();
			double carga = 0;
			if (numeroFases == 1) {
				pnlCargaSaidaFaseS.setVisible(false);
				pnlCargaSaidaFaseT.setVisible(false);

				try {
					// A value that does not parse, or a null field, shows "0 %".
					carga = Double.parseDouble(cargaSaida);
				} catch (Exception e) {
				}

				// Example: "72.5" rounds half-even to "72 %".
				lblCargaSaidaR.setText(formatterZeroDecimais.format(carga).replace(',', '.') + " %");
				lblFaseR.setVisible(false);
				lblCargaSaidaR.setLocation(10, 0);
				lblCargaSaidaR.setSize(160, 30);

			} else if (numeroFases == 3) {
				pnlCargaSaidaFaseS.setVisible(true);
				pnlCargaSaidaFaseT.setVisible(true);
				lblFaseR.setVisible(true);
				lblCargaSaidaR.setLocation(95, 0);
				lblCargaSaidaR.setSize(65, 30);

				// Split once; a missing part throws inside its own try and shows 0.
				String[] valores = cargaSaida.split(";");

				try {
					carga = Double.parseDouble(valores[0]);
				} catch (Exception e) {
				}

				lblCargaSaidaR.setText(formatterZeroDecimais.format(carga).replace(',', '.') + " %");

				try {
					carga = Double.parseDouble(valores[1]);
				} catch (Exception e) {
					carga = 0;
				}

				lblCargaSaidaS.setText(formatterZeroDecimais.format(carga).replace(',', '.') + " %");

				try {
					carga = Double.parseDouble(valores[2]);
				} catch (Exception e) {
					carga = 0;
				}

				lblCargaSaidaT.setText(formatterZeroDecimais.format(carga).replace(',', '.') + " %");
			}
		} catch (Exception e) {
			System.err.println("recuperaDadosCargaSaida() " + e.getMessage());
		}
	}

	/**
	 * Lists the descriptions of the managed equipment's active alarms, one per line, and sets the
	 * count and the warning icon; it also sets FALTADEENERGIA. A null list leaves all of this, the
	 * flag included, as it was, while an empty list shows "Nenhum alarme ativo." and the no-alarm
	 * icon.
	 */
	private void exibeAlarmesAtivos() {
		try {
			String textoAlarmes = "";
			// Looked up by the id of the equipment held in Gerenciado, which obterDadosEquipamento
			// may have kept from an earlier cycle.
			List<AlarmeAtivo> alarmesAtivos = AlarmeAtivoDAO.obterAlarmesAtivos(Gerenciado.getIdEquipamento());

			if (alarmesAtivos != null) {
				lblAlarmesAtivos.setText("Alarmes Ativos (" + alarmesAtivos.size() + ")");
				// Written here, before recuperaDadosTelaSupervisao colors the input panel and
				// before the shutdown query reads it.
				FALTADEENERGIA = AlarmeAtivoDAO.possuiAlarmeFaltaEnergia(Gerenciado.getIdEquipamento());

				for (AlarmeAtivo alarmeAtivo : alarmesAtivos) {
					alarmeAtivo.getAlarme().getDescricao();
					// Each description ends with a newline, so two alarms give "A\nB\n".
					textoAlarmes = textoAlarmes.concat(alarmeAtivo.getAlarme().getDescricao() + "\n");
				}

				// The choice rests on the built text; an empty list leaves it empty.
				if (textoAlarmes.isEmpty()) {
					txtAlarmesAtivos.setText("Nenhum alarme ativo.");
					alteraImagemAlarmeAtivo(false);
				} else {
					txtAlarmesAtivos.setText(textoAlarmes);
					alteraImagemAlarmeAtivo(true);
				}
			}
		} catch (Exception e) {
			System.err.println("exibeAlarmesAtivos() " + e.getMessage());
		}
	}

	/**
	 * Reads the communication-failure and output-off flags from active alarms and, only when there
	 * is no communication failure, reloads the active equipment into Gerenciado. During a failure
	 * the earlier equipment stays in Gerenciado, so later steps keep drawing it. Any exception
	 * counts as a communication failure.
	 */
	private void obterDadosEquipamento() {
		lblMensagem.setText("Verificando status do equipamento...");
		try {
			// Checked against the id of the equipment already managed, before any reload.
			FALHACOMUNICACAO = AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao(Gerenciado.getIdEquipamento());
			SAIDADESLIGADA = AlarmeAtivoDAO.possuiAlarmeSaidaNobreakDesligada();

			// The equipment is reloaded on every healthy cycle, so a change of active equipment
			// shows within one refresh.
			if (!FALHACOMUNICACAO) {
				EquipamentoDAO equipamentoDAO = new EquipamentoDAO();
				Equipamento equip = equipamentoDAO.BuscarEquipamentoAtivo();
				Gerenciado.setEquipamentoGerenciado(equip);
			} else {
				System.out.println("Falha na comunicação com equipamento.");
			}
		} catch (Exception ex) {
			System.out.println("[Falha de comunicacao: verifique as configurações selecionadas.");
			FALHACOMUNICACAO = true;
		}
	}

	/**
	 * Waits before reloading the active equipment after a mode switch: 15 s from SNMP to RS232, 5
	 * s for any other switch. The wait blocks the calling thread; from the timer refresh that is
	 * the event dispatch thread, so the window does not repaint meanwhile and the missed timer
	 * runs start back to back afterwards.
	 */
	private void AtualizarEquipamentoGerenciado() {
		try {
			// Reads the old mode from modoComunicacaoAnterior, which the caller updates only after
			// this method returns.
			if (modoComunicacaoAnterior.equals("SNMP") && modoComunicacao.getValor().equals("RS232")) {
				Thread.sleep(15000);
			} else {
				Thread.sleep(5000);
			}
			// A failed reload is printed and leaves Gerenciado as it was.
			EquipamentoDAO equipamentoDAO = new EquipamentoDAO();
			Equipamento equip = equipamentoDAO.BuscarEquipamentoAtivo();
			Gerenciado.setEquipamentoGerenciado(equip);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads the mode parameter. On a change it reloads the managed equipment (with its wait)
	 * and records the new value, then updates the mode label, the on/off button and the SNMP and
	 * Serial menu entries. A value that is not a TipoComunicacao name makes valueOf throw, which
	 * is logged and leaves the menus as they were.
	 */
	public void atualizaModoComunicacao() {
		try {
			modoComunicacao = paramDao.GetParametro("ModoComunicacaoMonitoramento");
			if (!modoComunicacao.getValor().equals(modoComunicacaoAnterior)) {
				AtualizarEquipamentoGerenciado();
				// Updated after the reload because AtualizarEquipamentoGerenciado reads the old
				// value to choose its wait.
				modoComunicacaoAnterior = modoComunicacao.getValor();
			}
			if (modoComunicacao != null) {
				String valor = modoComunicacao.getValor();
				lblComunicacao.setText(modoComunicacao.getValor());
				// trim accepts surrounding spaces, so " RS232 " still matches; the case must match
				// the constant name exactly.
				TipoComunicacao tipo = TipoComunicacao.valueOf(valor.trim());

				switch (tipo) {
					case SNMP:
						// The on/off button exists only in RS232 mode.
						lblLigaDesliga.setVisible(false);
						menuItemSNMP.setEnabled(true);
						menuItemSNMP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/ok-apply-icon.png")));
						menuItemComunicacaoSerial.setEnabled(false);
						menuItemComunicacaoSerial.setIcon(null);
						// agente comes from the last verificaHabilitarConfiguracoesTraps call, so
						// an agent saved later shows only after that method runs again.
						if (agente != null) {
							lblAgente.setText(agente.getIp());
						} else {
							lblAgente.setText("-");
						}
						break;
					case RS232:
						lblLigaDesliga.setVisible(true);
						menuItemComunicacaoSerial.setEnabled(true);
						menuItemComunicacaoSerial.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/ok-apply-icon.png")));
						menuItemSNMP.setEnabled(false);
						menuItemSNMP.setIcon(null);
						lblAgente.setText("-");
						// The final visibility depends on ParametrosGerais: the button shows only
						// when isAtivarDesligar is true, whatever the line above set.
						if (ParametrosGerais.getInstance().isAtivarDesligar()) {
							lblLigaDesliga.setVisible(true);
						} else {
							lblLigaDesliga.setVisible(false);
						}
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			Debug.getInstance().GravarLog("Problema em atualizar o modo de comunicação \n" + e.getMessage());
		}
	}

	private void DesabilitaTodosBotoes(Boolean opcao) {
		menuRelatorio.setEnabled(!opcao);
		menuItemShutdown.setEnabled(!opcao);
		menuItemConfSMTP.setEnabled(!opcao);

	}

	private void DesabilitaBotoesFalhaComunicacao(Boolean opcao) {
		menuItemParametros.setEnabled(!opcao);
		menuRelatorio.setEnabled(!opcao);
		menuItemShutdown.setEnabled(!opcao);
		menuAlarmes.setEnabled(!opcao);
		menuItemEventos.setEnabled(!opcao);
	}

	/**
	 * Sends the pending-shutdown query that matches the mode, SNMP or RS232. The mode comes from
	 * the last atualizaModoComunicacao, so a null modoComunicacao or an unknown name throws into
	 * the caller's catch.
	 */
	private void avaliarShutdownSinalizado() {
		String valor = modoComunicacao.getValor();
		lblComunicacao.setText(modoComunicacao.getValor());
		// Same conversion as in atualizaModoComunicacao; any other value throws
		// IllegalArgumentException here.
		TipoComunicacao tipo = TipoComunicacao.valueOf(valor.trim());
		switch (tipo) {
			case SNMP:
				avaliarShutdownSinalizadoSNMP();
				break;
			case RS232:
				avaliarShutdownSinalizadoSerial();
				break;
			default:
				break;
		}
	}

	/**
	 * Asks the local service over the socket whether a shutdown is pending in serial mode, and
	 * lets the user cancel it. A failed cancel request is shown; every other exception, including
	 * a failed check, is swallowed.
	 */
	private void avaliarShutdownSinalizadoSerial() {
		try {
			// Skipped while no equipment is managed or possuiAlarmeFaltaEnergia reported an alarm,
			// so the cancel offer appears only without that alarm.
			if (Gerenciado.getEquipamentoGerenciado() != null && !FALTADEENERGIA) {
				List<Object> parametros = new ArrayList<>();
				// The request list's only element is the request type; ClienteSocket returns the
				// reply as text.
				parametros.add(rennevia.socket.TipoSolicitacao.VerificarShutDownSinalizado);
				String resposta = ClienteSocket.executarRequisicao(parametros);
				String message = "";

				// A substring test: any reply containing "SIM" counts as a pending shutdown, and
				// any other reply ends the check silently.
				if (resposta.contains("SIM")) {
					message = "Deseja cancelar o desligamento programado?";
					String title = "PowerSups One - Atenção";
					// A modal dialog with no parent. It blocks the refresh, which runs on the event
					// dispatch thread, until the user answers, and no refresh runs meanwhile.
					int reply = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION);

					if (reply == JOptionPane.YES_OPTION) {
						// The same list is reused for the cancel request after clearing the query
						// type.
						parametros.clear();
						parametros.add(rennevia.socket.TipoSolicitacao.CancelarShutDown);
						try {
							resposta = ClienteSocket.executarRequisicao(parametros);
						} catch (Exception e) {
							Mensagem.Error("Não foi possível cancelar o desligamento. " + e.getMessage());
							return;
						}
						// A reply containing SHUTDOWNNOBREAK means the equipment-side shutdown can
						// no longer be cancelled. Any other reply text is shown to the user as is,
						// and the cancellation is logged.
						if (resposta.contains("SHUTDOWNNOBREAK")) {
							Mensagem.Warning("Não foi possível cancelar o desligameto.\n No-Break já foi programado para ser desligado.");
						} else {
							// Logged only when the reply does not report that the equipment
							// shutdown is already programmed.
							LogApp.Gravar("Shutdown local cancelado pelo usuário");
							Mensagem.Informacao(resposta);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * SNMP counterpart of avaliarShutdownSinalizadoSerial. Only the request types differ.
	 */
	private void avaliarShutdownSinalizadoSNMP() {
		try {
			// Same guard as the serial version: no equipment or a FaltaEnergia alarm skips the
			// query.
			if (Gerenciado.getEquipamentoGerenciado() != null && !FALTADEENERGIA) {
				List<Object> parametros = new ArrayList<>();
				parametros.add(rennevia.socket.TipoSolicitacao.VerificarShutDownSinalizadoSNMP);
				String resposta = ClienteSocket.executarRequisicao(parametros);
				String message = "";

				if (resposta.contains("SIM")) {
					message = "Deseja cancelar o desligamento programado?";
					String title = "PowerSups One - Atenção";
					// Modal as in the serial version, so the refresh and every later timer run
					// wait for the answer.
					int reply = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION);

					if (reply == JOptionPane.YES_OPTION) {
						parametros.clear();
						parametros.add(rennevia.socket.TipoSolicitacao.CancelarShutDownSNMP);
						try {
							resposta = ClienteSocket.executarRequisicao(parametros);
						} catch (Exception e) {
							Mensagem.Error("Não foi possível cancelar o desligamento. " + e.getMessage());
							return;
						}
						// Same reply test as the serial version.
						if (resposta.contains("SHUTDOWNNOBREAK")) {
							Mensagem.Warning("Não foi possível cancelar o desligameto.\n No-Break já foi programado para ser desligado.");
						} else {
							LogApp.Gravar("Shutdown local cancelado pelo usuário");
							Mensagem.Informacao(resposta);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Maps the history's operating mode number to text. The number indexes ModoOperacao.values(),
	 * so it is the constant's position in the enum declaration and reordering the enum changes
	 * every mapping. An index outside the range throws and shows "-"; a constant none of the six
	 * tests match shows "Eco Mode".
	 */
	private void atualizaModoOperacao(int modoOperacao) {
		try {
			// Negative numbers and numbers at or beyond the count of constants throw
			// ArrayIndexOutOfBoundsException here.
			ModoOperacao modoVerificado = ModoOperacao.values()[modoOperacao];
			if (modoVerificado == ModoOperacao.BATERIA) {
				lblModoOperacao.setText("Bateria");

			} else if (modoVerificado == ModoOperacao.BYPASS) {
				lblModoOperacao.setText("Bypass");

			} else if (modoVerificado == ModoOperacao.BYPASS_AUTOMATICO) {
				lblModoOperacao.setText("Bypass automático");

			} else if (modoVerificado == ModoOperacao.DUPLA_CONVERSAO) {
				lblModoOperacao.setText("Dupla conversão");

			} else if (modoVerificado == ModoOperacao.ECO_MODE) {
				lblModoOperacao.setText("Eco Mode");

			} else if (modoVerificado == ModoOperacao.REDE) {
				lblModoOperacao.setText("Rede");
			} else { // NAO REMOVER
				lblModoOperacao.setText("Eco Mode"); // NAO REMOVER
			} // NAO REMOVER

		} catch (Exception e) {
			Debug.getInstance().GravarLog("atualizaModoOperacao() - Problema em verificar modo operação");
			lblModoOperacao.setText("-");
		}
	}

	private void escutaRequisicaoExecutaScript() {
	}

	private void AtualizarDadosLabel(javax.swing.JComponent label, String textoLabel) {
		JLabel lblTela = (JLabel) label;
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				lblTela.setText(textoLabel);
			}
		});
	}

	/**
	 * Click handler for the on/off button. The action follows the icon file name set by the last
	 * refresh: power.png offers switching the output off and poweroff.png offers switching it on,
	 * each after confirmation, through ExecutaOnOffSaida. The screen changes only when a later
	 * refresh reads the new state.
	 */
	private void eventoLigaDesligaNoBreak() {
		lblLigaDesliga.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				// An ImageIcon built from a URL returns that URL from toString, so the text after
				// the last '/' is the file name: ".../aplicacao/power.png" gives "power.png".
				String iconfilename = lblLigaDesliga.getIcon().toString();
				String fileName = iconfilename.substring(iconfilename.lastIndexOf("/") + 1);

				// Two separate tests rather than if/else, but one file name can match only one of
				// them.
				if (fileName.equals("power.png")) {
					if (Mensagem.SimOuNao("Deseja realmente desligar a saída do equipamento?")) {
						ExecutaOnOffSaida(TipoSolicitacao.DesligarSaidaNoBreak);
					}
				}
				if (fileName.equals("poweroff.png")) {
					if (Mensagem.SimOuNao("Deseja realmente ligar a saída do equipamento?")) {
						// The reply is printed to the console only; an empty reply means
						// ExecutaOnOffSaida already showed an error.
						String resposta = ExecutaOnOffSaida(TipoSolicitacao.LigarSaidaNoBreak);
						System.out.println("ligar:::: " + resposta);

					}
				}
			}
		});
	}

	/**
	 * Each click on the clients label opens a new FrameSupsDownClients.
	 */
	private void eventoClientesSupsdown() {
		lblClientesSupsdown.addMouseListener(new java.awt.event.MouseAdapter() {
					@Override
					public void mouseClicked(java.awt.event.MouseEvent e) {
						FrameSupsDownClients supsd = new FrameSupsDownClients();
						supsd.setVisible(true);

					}
				});
	}

	private void executaScriptWindows(String command) throws IOException {
	}

	private void secureClose(Closeable resource) throws IOException {
		try {
			if (resource != null) {
				resource.close();
			}
		} catch (IOException ex) {
			throw (ex);
		}
	}

	/**
	 * Sends a switch-on or switch-off request to the local service and returns its reply. A
	 * failure is shown to the user and returns the empty string.
	 */
	public static String ExecutaOnOffSaida(TipoSolicitacao tipocomando) {
		String retorno = "";
		try {
			List<Object> parametros = new ArrayList<>();
			parametros.add(tipocomando);
			retorno = ClienteSocket.executarRequisicao(parametros);
		} catch (Exception ex) {
			System.err.println("[PWSO] Erro ao executar comando de ligar/desligar saída.");
			Mensagem.Error("Erro ao executar comando de ligar/desligar saída. " + ex.getMessage());
		}
		return retorno;
	}

	/**
	 * Both the input and the output panel open the same kind of detailed window, a new one per
	 * click.
	 */
	private void eventoAbreTelaDescricao() {
		lblEntrada.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				FrameSupervisaoDetalhada frameDetalhes = new FrameSupervisaoDetalhada();
				frameDetalhes.setVisible(true);
			}

		});
		lblSaida.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				FrameSupervisaoDetalhada frameDetalhes = new FrameSupervisaoDetalhada();
				frameDetalhes.setVisible(true);
			}
		});
	}

	/**
	 * Sets Nimbus when it is installed, then creates and shows the frame on the event dispatch
	 * thread, so the constructor and its first refresh run there. getMenu, called by the
	 * constructor, sets the look and feel again.
	 */
	public static void main(String args[]) {
		try {
			// Searches the installed look-and-feel list by name; when Nimbus is absent nothing
			// changes.
			for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(FrameSupervisao.class.getName()).log(Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(FrameSupervisao.class.getName()).log(Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(FrameSupervisao.class.getName()).log(Level.SEVERE, null, ex);
		} catch (UnsupportedLookAndFeelException ex) {
			Logger.getLogger(FrameSupervisao.class.getName()).log(Level.SEVERE, null, ex);
		}

		// Creating the frame on the event dispatch thread keeps all Swing construction there,
		// matching the thread the timer refreshes use.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new FrameSupervisao().setVisible(true);
			}
		});
	}

	/**
	 * Groups rb110 and rb220 so only one voltage is selected at a time.
	 */
	private javax.swing.ButtonGroup btnGrupoTensaoSPW;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel17;
	private javax.swing.JLabel jLabel18;
	private javax.swing.JLabel jLabel33;
	private javax.swing.JLabel jLabel34;
	private javax.swing.JLabel jLabel43;
	private javax.swing.JLabel jLabel46;
	private javax.swing.JLabel jLabel47;
	private javax.swing.JLabel jLabel68;
	private javax.swing.JLabel jLabel69;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel70;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel19;
	private javax.swing.JPanel jPanel20;
	private javax.swing.JPanel jPanel21;
	private javax.swing.JPanel jPanel22;
	private javax.swing.JPanel jPanel28;
	private javax.swing.JPanel jPanel29;
	private javax.swing.JPanel jPanel31;
	private javax.swing.JPanel jPanel33;
	private javax.swing.JPanel jPanel34;
	private javax.swing.JPanel jPanel35;
	private javax.swing.JPanel jPanel36;
	private javax.swing.JPanel jPanel37;
	private javax.swing.JPanel jPanel38;
	private javax.swing.JPanel jPanel39;
	private javax.swing.JPanel jPanel40;
	private javax.swing.JPanel jPanel41;
	private javax.swing.JPanel jPanel42;
	private javax.swing.JPanel jPanel9;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JLabel lblAgente;
	private javax.swing.JLabel lblAlarmesAtivos;
	private javax.swing.JLabel lblAutonomia;
	private javax.swing.JLabel lblAutonomiaDesc;
	private javax.swing.JLabel lblCargaSaidaR;
	private javax.swing.JLabel lblCargaSaidaS;
	private javax.swing.JLabel lblCargaSaidaT;
	private javax.swing.JLabel lblChaveSeletora;
	private javax.swing.JLabel lblClientesSupsdown;
	private javax.swing.JLabel lblComunicacao;
	private javax.swing.JLabel lblCorrenteEntradaR;
	private javax.swing.JLabel lblCorrenteEntradaS;
	private javax.swing.JLabel lblCorrenteEntradaT;
	private javax.swing.JLabel lblCorrenteSaidaR;
	private javax.swing.JLabel lblCorrenteSaidaS;
	private javax.swing.JLabel lblCorrenteSaidaT;
	private javax.swing.JLabel lblDescricao;
	private javax.swing.JLabel lblEntrada;
	private javax.swing.JLabel lblEntradaR;
	private javax.swing.JLabel lblEntradaS;
	private javax.swing.JLabel lblEntradaT;
	private javax.swing.JLabel lblFaseR;
	private javax.swing.JLabel lblFaseS;
	private javax.swing.JLabel lblFaseT;
	private javax.swing.JLabel lblFirmware;
	private javax.swing.JLabel lblImagemBateria;
	private javax.swing.JLabel lblImagemTemperatura;
	private javax.swing.JLabel lblImgAlarmeAtivo;
	private javax.swing.JLabel lblLigaDesliga;
	private javax.swing.JLabel lblMensagem;
	private javax.swing.JLabel lblModoOperacao;
	private javax.swing.JLabel lblNumeroSerie;
	private javax.swing.JLabel lblPotenciaNominal;
	private javax.swing.JLabel lblSaida;
	private javax.swing.JLabel lblSaidaR;
	private javax.swing.JLabel lblSaidaS;
	private javax.swing.JLabel lblSaidaT;
	private javax.swing.JLabel lblStatus;
	private javax.swing.JLabel lblTemperatura;
	private javax.swing.JLabel lblTemperaturaDesc;
	private javax.swing.JLabel lblValorTensaoEntradaR;
	private javax.swing.JLabel lblValorTensaoEntradaS;
	private javax.swing.JLabel lblValorTensaoEntradaT;
	private javax.swing.JLabel lblValorTensaoSaidaR;
	private javax.swing.JLabel lblValorTensaoSaidaS;
	private javax.swing.JLabel lblValorTensaoSaidaT;
	private javax.swing.JPanel panelDescEntradaFaseR;
	private javax.swing.JPanel panelDescEntradaFaseS;
	private javax.swing.JPanel panelDescEntradaFaseT;
	private javax.swing.JPanel panelDescSaidaFaseR;
	private javax.swing.JPanel panelDescSaidaFaseS;
	private javax.swing.JPanel panelDescSaidaFaseT;
	private javax.swing.JPanel panelEntrada;
	private javax.swing.JPanel panelSaida;
	private javax.swing.JPanel panelStatus;
	private javax.swing.JPanel pnlCargaSaidaFaseR;
	private javax.swing.JPanel pnlCargaSaidaFaseS;
	private javax.swing.JPanel pnlCargaSaidaFaseT;
	private javax.swing.JPanel pnlEntradaR;
	private javax.swing.JPanel pnlEntradaS;
	private javax.swing.JPanel pnlEntradaT;
	private javax.swing.JPanel pnlSaidaR;
	private javax.swing.JPanel pnlSaidaS;
	private javax.swing.JPanel pnlSaidaT;
	private javax.swing.JRadioButton rb110;
	private javax.swing.JRadioButton rb220;
	private javax.swing.JTextPane txtAlarmesAtivos;
}
