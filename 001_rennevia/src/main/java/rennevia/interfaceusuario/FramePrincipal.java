/*
 * Main window of a desktop program that monitors one piece of equipment. It builds a menu bar
 * whose items open configuration, history, log and help windows, and it lays out an identity panel
 * at the top, a status panel below it and a message strip at the bottom, all at fixed coordinates.
 * A java.util.Timer started in the constructor runs a refresh on the event dispatch thread at a
 * fixed rate. Each refresh checks for an active communication-failure alarm, loads the active
 * equipment into Gerenciado when none is set, swaps in fresh identity and status panels, and
 * enables or disables the menu items that depend on equipment data. When a power-failure alarm
 * goes away, the refresh asks a socket service whether a shutdown was signalled and lets the user
 * cancel it.
 */
package rennevia.interfaceusuario;

import rennevia.dao.AgenteSnmpDAO;
import rennevia.dao.AlarmeAtivoDAO;
import rennevia.dao.EquipamentoDAO;
import rennevia.dao.ParametrosDAO;
import rennevia.dominio.AgenteSNMP;
import rennevia.dominio.Equipamento;
import rennevia.dominio.IdentidadeEquipamento;
import rennevia.dominio.StatusEquipamento;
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
import rennevia.singleton.Gerenciado;
import rennevia.singleton.ParametrosGerais;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.ConstantesAlarmes;
import rennevia.util.Mensagem;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * getInstance creates and caches one instance on first use. The constructor is public, so nothing
 * else stops a second frame from being built, and every piece of the layout is placed with
 * absolute bounds inside an 800x600 frame that cannot be resized.
 */
public class FramePrincipal extends javax.swing.JFrame {

  private JMenuBar menu = null;
  private JMenu menuArquivo = null;
  private JMenuItem menuItemSair = null;

  private JMenu menuCadastro = null;
  private JMenuItem menuItemCadEmailDest = null;

  private JMenu menuConfiguracao = null;
  private JMenuItem menuItemParametros = null;
  private JMenuItem menuItemComunicacaoSerial = null;
  private JMenuItem menuItemConfSMTP = null;
  private JMenuItem menuItemShutdown = null;
  private JMenuItem menuItemConfigDestinatarios = null;
  private JMenu menuItemSNMP = null;
  private JMenuItem menuItemAgenteSNMP = null;
  /**
   * Static so that the static verificaHabilitarConfiguracoesTraps can reach it. It is assigned by
   * GetItemConfiguracaoTraps while initialize builds the menu, so it stays null until the first
   * frame has been constructed.
   */
  private static JMenuItem menuItemTrapsSNMP = null;

  private JMenu menuSupsdown = null;
  private JMenuItem menuItemSupsdown = null;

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

  /**
   * Holds the frame returned by getInstance. It is set only on that method's first call.
   */
  private static FramePrincipal instance;
  private static final long serialVersionUID = 1L;

  private JPanel jContentPane = null;
  private JPanel painelBotoes = null;
  private JButton botaoConfig = null;
  private JPanel painelMSG = null;
  private JLabel labelMsg = null;
  /**
   * Public and static, but assigned only when getPainelMSG builds the message strip during
   * initialize.
   */
  public static JLabel jLabelIcon = null;
  /**
   * Both fields are static. The constructor assigns agenteDAO, and agente keeps the result of the
   * latest lookup made by verificaHabilitarConfiguracoesTraps.
   */
  private static AgenteSnmpDAO agenteDAO;
  private static AgenteSNMP agente;

  private JDesktopPane desktop = null;
  private JPanel painelCentral = null;
  private JPanel painelStatus = null;

  /**
   * Created with the field, and it starts its thread at that point. The constructor schedules the
   * periodic refresh on it, and the thread keeps running while the window is only hidden.
   */
  private Timer timer = new Timer();
  
  private FrameSerial telaSerial = null;
  private FrameParametro telaParamentos = null;
  private FrameShutdown telaShutdown = null;
  private FrameEmail telaCadEmail;
  private FrameEmailAlarme telaConfEmailAlarme;
  private FrameHistoricoGrandezas HistGrandezas;
  private JFrame telaAjuda = null;

  /**
   * Time stamp of the current refresh. It is shown in every status message of that cycle.
   */
  private Date dNow = null;
  /**
   * SimpleDateFormat is not thread-safe. Here it is only used inside the invokeAndWait block, so
   * every use runs on the event dispatch thread.
   */
  private SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

  /**
   * Initial delay in milliseconds before the first refresh, which gives the placeholder panels
   * five seconds on screen.
   */
  private int delay = 5000;

  /**
   * Holds "Windows" or "Linux". It is set in the constructor before initialize, because both
   * initialize and getMenu compare it.
   */
  private String sistemaOperacional = null;
  private JLabel lblLoad = new JLabel(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/carregando.gif")));

  /**
   * Recomputed on every refresh from the alarm table. It picks which text the status strip shows.
   */
  private boolean FALHACOMUNICACAO = false;
  /**
   * Remembers whether the previous status had the power-failure alarm, so that
   * avaliarShutdownSinalizado acts only on the step from present to absent.
   */
  private boolean FALTADEENERGIA = false;

  public FramePrincipal() {

    // Only the first three characters of os.name are checked. "Windows 10" gives "Win", so the
    // result is "Windows". Any other system, for example "Mac OS X", falls into "Linux".
    this.sistemaOperacional = System.getProperty("os.name").substring(0, 3).trim().equals("Win") ? "Windows" : "Linux";
    // Builds the menu and the message strip. Everything below needs them: the trap check needs
    // menuItemTrapsSNMP, the enable and disable helpers need the menu items, and labelMsg must
    // exist before its text is set.
    this.initialize();
    // Must be assigned before the static check on the next line, which calls this DAO.
    agenteDAO = new AgenteSnmpDAO();
    
    verificaHabilitarConfiguracoesTraps();
    
    lblLoad.setSize(200, 200);
    lblLoad.setLocation(300, 150);
    labelMsg.setText("Aguarde...");
    // Placeholder identity and status panels with empty data stay on screen until the first
    // refresh replaces them. GetPainelStatusVazio also swaps Gerenciado's equipment for a new
    // Equipamento if one is already set.
    jContentPane.add(this.GetPainelIdentidadeVazio());
    jContentPane.add(this.GetPainelStatusVazio(false));
    // The data-dependent menu items start disabled. exibirStatus enables them after the first
    // refresh that builds a real status panel.
    DesBotoesFalhaComunicacao(true);
    DesabilitaTodosBotoes(true);

    try {
      // Fixed-rate schedule: the first run comes after delay ms, then one run every period seconds
      // times 1000 ms. For example, a period of 10 gives 10000 ms. The period is read only once,
      // here. A period of zero or less makes scheduleAtFixedRate throw IllegalArgumentException,
      // which the outer catch reports. If one run is held up, for example by the confirm dialog,
      // the Timer runs the missed executions in quick succession afterwards.
      timer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
          // The refresh changes the screen, so it runs on the event dispatch thread, and the
          // timer thread waits for it to end.
          try {
            javax.swing.SwingUtilities.invokeAndWait(() -> {
              try {
                dNow = new Date();

                // Sets the label to a "checking" text and may replace both panels. The branch
                // below then overwrites that text with the final message.
                obterGrandezasEquipamento();
                jContentPane.repaint();

                // Message priority: an inactive database server wins over a communication failure,
                // which wins over the plain time stamp.
                if (!AplicacaoAtual.isServidorBancoAtivo()) {
                  labelMsg.setText("Servidor de banco de dados inativo. Verificar serviço PowerSups One. "
                      + "Atualizado em " + ft.format(dNow));
                } else {
                  if (FALHACOMUNICACAO) {
                    labelMsg.setText("Verifique as configurações da porta serial e/ou o cabo de comunicação. "
                            + "Atualizado em " + ft.format(dNow));
                  } else {
                    labelMsg.setText("Atualizado em " + ft.format(dNow));
                  }
                }

              } catch (Exception e) {
                // Errors in one refresh are only logged, and the panel is repainted so the screen
                // stays consistent.
                System.out.println("[PWSO] Erro no gerenciamento " + e.getMessage() + " - " + new Date());
                jContentPane.repaint();
              }
            });
          } catch (Exception e) {
            // Catches the InterruptedException or InvocationTargetException from invokeAndWait. An
            // exception that left run() would end the Timer thread and stop all later refreshes.
            System.out.println("[PWSO] Erro no gerenciamento " + e.getMessage() + " - " + new Date());
          }
        }

        @Override
        public boolean cancel() {
          return super.cancel();
        }

        @Override
        public long scheduledExecutionTime() {
          return super.scheduledExecutionTime();
        }

      }, delay, ParametrosGerais.getInstance().getPeriodoGerenciamento() * 1000);

    } catch (Exception e) {
      Mensagem.Error("Erro na execução da tarefa. " + e.getMessage());
    }
  }
  
  /**
   * Enables the "Gerentes" managers item only when the DAO returns a stored AgenteSNMP, and
   * disables it otherwise. It needs a constructed frame, because both agenteDAO and
   * menuItemTrapsSNMP are set up there.
   */
  public static void verificaHabilitarConfiguracoesTraps(){
    agente = agenteDAO.Consultar(AgenteSNMP.class);
    if (agente == null) {
      menuItemTrapsSNMP.setEnabled(false);
    }
    else {
      menuItemTrapsSNMP.setEnabled(true);
    }
  }

  /**
   * Shows a status panel whose only alarm is the communication failure, and disables the
   * data-dependent menu items. Through GetPainelStatusVazio it also replaces the managed equipment
   * with a new Equipamento.
   */
  private void ExibePainelFalhaComunicacao() {
    this.jContentPane.add(GetPainelStatusVazio(true));
    DesBotoesFalhaComunicacao(true);
    jContentPane.repaint();
  }

  /**
   * One refresh cycle. It first checks the alarm table for the current equipment id. With no
   * failure alarm it makes sure an equipment is loaded and rebuilds the status panel. Any
   * exception in that path, including the one exibirStatus rethrows, ends in the failure panel.
   */
  private void obterGrandezasEquipamento() {
    labelMsg.setText("Verificando status do equipamento...");
    try {

      this.FALHACOMUNICACAO = AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao(Gerenciado.getIdEquipamento());

      if (!this.FALHACOMUNICACAO) {

        // An id of 0 means no equipment is loaded yet. Only in that case is the active equipment
        // fetched and stored, and the identity panel rebuilt. Otherwise the identity panel from an
        // earlier cycle stays in place.
        if (Gerenciado.getIdEquipamento() == 0) {

          Equipamento equip = new EquipamentoDAO().BuscarEquipamentoAtivo();
          Gerenciado.setEquipamentoGerenciado(equip);

          if (equip != null) {
            this.jContentPane.add(getPainelIdentidade());
          } else {
            // No active equipment is treated like a communication failure. The early return skips
            // the repaint below, but ExibePainelFalhaComunicacao repaints on its own.
            ExibePainelFalhaComunicacao();
            return;
          }
        }

        exibirStatus();
      } else {
        ExibePainelFalhaComunicacao();
      }    

      jContentPane.repaint();
    } catch (Exception ex) {
      ExibePainelFalhaComunicacao();
    }
  }

  /**
   * Adds the new status panel and enables the menu items that both helpers control. The Exception
   * it rethrows has no message or cause, so the caller only learns that building the panel failed.
   */
  private void exibirStatus() throws Exception {
    try {
      this.jContentPane.add(getPainelStatus());
      DesBotoesFalhaComunicacao(false);
      DesabilitaTodosBotoes(false);
    } catch (Exception e) {
      throw new Exception();
    }
  }

  /**
   * Lazy creation with no synchronization. main calls it on the event dispatch thread.
   */
  public static FramePrincipal getInstance() throws NumberFormatException, UnknownHostException, IOException {
    if (instance == null) {
      instance = new FramePrincipal();
    }
    return instance;
  }

  private void initialize() {
    this.setSize(800, 600);
    this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
    // Closing the window only hides it, as windowClosing calls close, which also just hides it.
    // The process and the refresh timer keep running, and only the Sair menu item ends the
    // program.
    this.setDefaultCloseOperation(javax.swing.JFrame.HIDE_ON_CLOSE);
    this.setName("framePrincipal");
    // Null layout: every child is placed with setBounds or setLocation, and these coordinates
    // assume the fixed 800x600 size set above.
    this.setLayout(null);
    this.setResizable(false);
    this.setLocationRelativeTo(null);
    // getMenu sets the look and feel before it creates the menus, so the menus pick it up. It also
    // creates every menu item that DesabilitaTodosBotoes touches a few lines below.
    this.setJMenuBar(getMenu());
    this.setTitle("PowerSups One - Rennevia Engenharia Eletrônica");
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      @Override
      public void windowClosing(java.awt.event.WindowEvent e) {
        FramePrincipal.this.close();
      }
    });

    this.jContentPane = new JPanel();
    this.jContentPane.setLayout(null);
    this.jContentPane.add(getPainelMSG(), null);
    this.setContentPane(this.jContentPane);
    DesabilitaTodosBotoes(true);

    // setLookAndFeel does not restyle components that already exist, so on Linux this second call
    // affects only components created after this point.
    if (this.sistemaOperacional.equals("Linux")) {
      try {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      } catch (ClassNotFoundException e) {
        Mensagem.Error("Classe não encontrada. " + e.getMessage());
      } catch (InstantiationException e) {
        Mensagem.Error("Erro de instanciação. " + e.getMessage());
      } catch (IllegalAccessException e) {
        Mensagem.Error("Argumento ilegal. " + e.getMessage());
      } catch (UnsupportedLookAndFeelException e) {
        Mensagem.Error("Erro no look and feel. " + e.getMessage());
      }
    }
  }

  /**
   * Builds an identity panel from a default IdentidadeEquipamento. Any previous central panel is
   * removed first, so the content pane never holds more than one. The caller must add the returned
   * panel.
   */
  private JPanel GetPainelIdentidadeVazio() {

    IdentidadeEquipamento ident = new IdentidadeEquipamento();

    if (this.painelCentral != null) {
      this.jContentPane.remove(this.painelCentral);
    }

    this.painelCentral = new PanelIdentidade(ident);
    this.painelCentral.setName("central");

    this.painelCentral.setSize(new Dimension(791, 100));
    this.painelCentral.setVisible(true);
    this.painelCentral.setLocation(2, 4);

    return this.painelCentral;
  }

  /**
   * Same steps as GetPainelIdentidadeVazio, but with the identity of the equipment stored in
   * Gerenciado. The refresh calls it again whenever it loads the active equipment, and the removal
   * step keeps panels from stacking.
   */
  private JPanel getPainelIdentidade() throws Exception {

    IdentidadeEquipamento identidade = new IdentidadeEquipamento(Gerenciado.getEquipamentoGerenciado());

    if (this.painelCentral != null) {
      this.jContentPane.remove(this.painelCentral);
    }

    this.painelCentral = new PanelIdentidade(identidade);
    this.painelCentral.setName("central");

    this.painelCentral.setSize(new Dimension(791, 100));
    this.painelCentral.setVisible(true);
    this.painelCentral.setLocation(2, 4);

    return this.painelCentral;
  }

  /**
   * Passing true disables and false enables: parameters, the history menu (which also holds the
   * events item), shutdown and the alarm notification menu. This is the set that depends on live
   * equipment data.
   */
  private void DesBotoesFalhaComunicacao(Boolean opcao) {
    menuItemParametros.setEnabled(!opcao);
    menuRelatorio.setEnabled(!opcao);
    menuItemShutdown.setEnabled(!opcao);
    menuAlarmes.setEnabled(!opcao);
    menuItemEventos.setEnabled(!opcao);

  }

  /**
   * Toggles only the history menu, shutdown and SMTP, where the first two overlap with
   * DesBotoesFalhaComunicacao. Because ExibePainelFalhaComunicacao calls only the other helper,
   * the SMTP item stays enabled after the first successful refresh has enabled it.
   */
  private void DesabilitaTodosBotoes(Boolean opcao) {
    menuRelatorio.setEnabled(!opcao);
    menuItemShutdown.setEnabled(!opcao);
    menuItemConfSMTP.setEnabled(!opcao);
  }

  /**
   * Builds the bottom strip once, at y=525 across the full width, with the status icon at the left
   * and labelMsg beside it. labelMsg is created only here, so initialize must call this before the
   * constructor or the timer set any text.
   */
  private JPanel getPainelMSG() {
    if (this.painelMSG == null) {

      this.jLabelIcon = new JLabel();
      this.jLabelIcon.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Status.png")));
      this.jLabelIcon.setSize(new java.awt.Dimension(24, 23));
      this.jLabelIcon.setText("");
      this.jLabelIcon.setLocation(new java.awt.Point(10, 2));

      this.labelMsg = new JLabel();
      this.labelMsg.setText("");
      this.labelMsg.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
      this.labelMsg.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      this.labelMsg.setBounds(new java.awt.Rectangle(35, 5, 700, 16));
      this.painelMSG = new JPanel();
      this.painelMSG.setLayout(null);
      this.painelMSG.setBounds(new java.awt.Rectangle(-2, 525, 800, 27));
      this.painelMSG.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.gray, 1));
      this.painelMSG.add(labelMsg, null);
      this.painelMSG.add(jLabelIcon, null);
    }
    return this.painelMSG;
  }

  /**
   * The look and feel is set once, when the menu bar is first built. The system look and feel is
   * used when os.name is exactly "Windows 7" or the system was classed as Linux. Any other name,
   * such as "Windows 10", gets Metal.
   */
  private JMenuBar getMenu() {

    if (this.menu == null) {

      if (System.getProperty("os.name").equals("Windows 7") || this.sistemaOperacional.equals("Linux")) {
        try {
          UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException |
                 UnsupportedLookAndFeelException e) {
          Mensagem.Error("Problemas com Look and Feel. " + e.getMessage());
        }
      } else {
        try {
          UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException |
                 UnsupportedLookAndFeelException e) {
          Mensagem.Error("Problemas com Look and Feel. " + e.getMessage());
        }
      }

      this.menu = new JMenuBar();
      this.menu.setPreferredSize(new java.awt.Dimension(89, 23));

      // Menus appear in this order: Arquivo, Históricos, Log, Configurações, Ajuda.
      this.menu.add(getMenuArquivo());
      this.menu.add(getMenuRelatorio());
      this.menu.add(getMenuLog());
      this.menu.add(getMenuConfiguracao());
      this.menu.add(getMenuAjuda());
    }
    return this.menu;
  }

  /**
   * Building this menu creates the parameters, shutdown, serial, SMTP, alarm and WBRC items. The
   * enable and disable helpers later refer to them through their fields.
   */
  private JMenu getMenuConfiguracao() {

    if (this.menuConfiguracao == null) {

      this.menuConfiguracao = new JMenu();
      this.menuConfiguracao.setText("Configurações");
      this.menuConfiguracao.setMnemonic('c');
      this.menuConfiguracao.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuConfiguracao.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings6.png")));

      this.menuConfiguracao.add(this.GetItemMenuParametro());
      this.menuConfiguracao.add(this.GetItemMenuShutdown());
      this.menuConfiguracao.add(this.GetItemMenuSerial());
      this.menuConfiguracao.add(this.GetItemMenuConfSMTP());
      this.menuConfiguracao.add(getMenuAlarmes());
      this.menuConfiguracao.add(GetItemMenuConfSNMP());
    }

    return this.menuConfiguracao;
  }

  private JMenu getMenuLog() {
    if (this.menuLog == null) {
      this.menuLog = new JMenu();
      this.menuLog.setText("Log");
      this.menuLog.setMnemonic('g');
      this.menuLog.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuLog.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/log2.png")));
      this.menuLog.add(this.GetItemMenuLogApp());
      this.menuLog.add(this.GetItemMenuLogEmailsEnviados());
    }

    return this.menuLog;
  }

  /**
   * Like most items here, it is built once and lazily, but each click opens a new log window
   * instead of reusing the last one.
   */
  private JMenuItem GetItemMenuLogApp() {
    if (this.menuItemLogApp == null) {
      this.menuItemLogApp = new JMenuItem();
      this.menuItemLogApp.setText("Log de Aplicação");
      this.menuItemLogApp.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemLogApp.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/log-icon.png")));
      this.menuItemLogApp.setMnemonic('a');

      this.menuItemLogApp.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameLogApp logApp = new FrameLogApp();
        logApp.setVisible(true);
      });
    }
    return this.menuItemLogApp;
  }

  private JMenuItem GetItemMenuLogEmailsEnviados() {
    if (this.menuItemLogEmailsEnviados == null) {
      this.menuItemLogEmailsEnviados = new JMenuItem();
      this.menuItemLogEmailsEnviados.setText("E-mails de Alarmes Enviados");
      this.menuItemLogEmailsEnviados.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemLogEmailsEnviados.setIcon(new ImageIcon(
              getClass().getResource("/rennevia/imagens/menu/email-send-icon.png")));
      this.menuItemLogEmailsEnviados.setMnemonic('e');

      // Each click creates and shows a new FrameLogEmails.
      this.menuItemLogEmailsEnviados.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameLogEmails logEmail = new FrameLogEmails();
        logEmail.setVisible(true);
      });
    }
    return this.menuItemLogEmailsEnviados;
  }

  /**
   * Submenu holding the alarm-notification and recipient items. The communication-failure helper
   * toggles the whole submenu.
   */
  private JMenu getMenuAlarmes() {
    if (this.menuAlarmes == null) {
      this.menuAlarmes = new JMenu();
      this.menuAlarmes.setText("Alarmes");
      this.menuAlarmes.setMnemonic('m');
      this.menuAlarmes.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuAlarmes.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/alarm.png")));
      this.menuAlarmes.add(this.GetItemMenuConfDestinatarios());
      this.menuAlarmes.add(this.getMenuItemEmailDestinatario());
    }
    return this.menuAlarmes;
  }

  /**
   * Each item below opens a new history window on every click. The exception is the quantities
   * history, which replaces the previous one.
   */
  private JMenu getMenuRelatorio() {
    if (this.menuRelatorio == null) {
      this.menuRelatorio = new JMenu();

      this.menuRelatorio.setText("Históricos");
      this.menuRelatorio.setMnemonic('r');
      this.menuRelatorio.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuRelatorio.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/historicos.png")));

      this.menuRelatorio.add(this.GetMenuItemAlarmes());
      this.menuRelatorio.add(this.GetMenuItemEventos());
      this.menuRelatorio.add(this.GetMenuItemFaltas());
      this.menuRelatorio.add(this.GetMenuItemGrandezas());
    }

    return this.menuRelatorio;
  }

  private JMenuItem GetMenuItemAlarmes() {
    if (this.menuItemAlarmes == null) {
      this.menuItemAlarmes = new JMenuItem();
      this.menuItemAlarmes.setText("Histórico de Alarmes");
      this.menuItemAlarmes.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemAlarmes.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/alarm2.png")));
      this.menuItemAlarmes.setMnemonic('a');

      this.menuItemAlarmes.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameAlarmes relAlarmes = new FrameAlarmes();
        relAlarmes.setVisible(true);
      });
    }
    return this.menuItemAlarmes;
  }

  private JMenuItem GetMenuItemFaltas() {
    if (this.menuItemFaltas == null) {
      this.menuItemFaltas = new JMenuItem();
      this.menuItemFaltas.setText("Histórico de Faltas");
      this.menuItemFaltas.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemFaltas.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/calendar.png")));
      this.menuItemFaltas.setMnemonic('f');

      this.menuItemFaltas.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameFaltas relFaltas = new FrameFaltas();
        relFaltas.setVisible(true);
      });
    }
    return this.menuItemFaltas;
  }

  private JMenuItem GetMenuItemEventos() {
    if (this.menuItemEventos == null) {
      this.menuItemEventos = new JMenuItem();
      this.menuItemEventos.setText("Histórico de Eventos");
      this.menuItemEventos.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemEventos.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/eventos.png")));
      this.menuItemEventos.setMnemonic('v');

      this.menuItemEventos.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameEventos RelEventos = new FrameEventos();
        RelEventos.setVisible(true);
      });
    }
    return this.menuItemEventos;
  }

  private JMenuItem GetMenuItemGrandezas() {
    if (this.menuItemGrandezas == null) {
      this.menuItemGrandezas = new JMenuItem();
      this.menuItemGrandezas.setText("Histórico de Grandezas");
      this.menuItemGrandezas.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemGrandezas.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/line16.png")));
      this.menuItemGrandezas.setMnemonic('g');

      // The previous window is disposed before a new one is created, so at most one quantities
      // history window is open at a time.
      this.menuItemGrandezas.addActionListener((java.awt.event.ActionEvent e) -> {
        if (HistGrandezas != null) {
          HistGrandezas.dispose();
        }

        HistGrandezas = new FrameHistoricoGrandezas();
        HistGrandezas.setVisible(true);
      });
    }
    return this.menuItemGrandezas;
  }

  private JMenu getMenuAjuda() {

    if (this.menuAjuda == null) {

      this.menuAjuda = new JMenu();
      this.menuAjuda.setText("Ajuda");
      this.menuAjuda.setMnemonic('d');
      this.menuAjuda.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuAjuda.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/help3.png")));
      this.menuAjuda.add(getMenuItemDescAlarme());
      this.menuAjuda.add(getMenuItemSobre());
    }

    return this.menuAjuda;
  }

  /**
   * The first click builds a help frame showing the bundled HTML page of alarm descriptions.
   * Because that frame uses HIDE_ON_CLOSE, later clicks only show the same frame again.
   */
  private JMenuItem getMenuItemDescAlarme() {

    if (this.menuItemAjudaAlarmes == null) {
      this.menuItemAjudaAlarmes = new JMenuItem();
      this.menuItemAjudaAlarmes.setText("Alarmes");
      this.menuItemAjudaAlarmes.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemAjudaAlarmes.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/alert1.png")));
      this.menuItemAjudaAlarmes.setMnemonic('a');
      this.menuItemAjudaAlarmes.addActionListener((java.awt.event.ActionEvent e) -> {
        if (telaDescAlarmes == null) {

          telaDescAlarmes = new JFrame();
          telaDescAlarmes.setDefaultCloseOperation(javax.swing.JFrame.HIDE_ON_CLOSE);
          telaDescAlarmes.setSize(710, 530);
          // The frame is made visible before its content is added, so the scroll pane shows up
          // only after the page has been loaded into it.
          telaDescAlarmes.setVisible(true);
          telaDescAlarmes.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource(
                  "/rennevia/imagens/menu/alert1.png")));
          telaDescAlarmes.setLocationRelativeTo(null);
          telaDescAlarmes.setTitle("PowerSups One: Descrição de Alarmes");

          URL urlAlarmes = FramePrincipal.class.getResource("/rennevia/html/DescricaoAlarmes.html");

          JEditorPane edit = null;
          JScrollPane sp1 = null;

          try {

            // create the editor pane
            edit = new JEditorPane();
            // setPage loads the page from the classpath resource URL, and an IOException from it
            // is only logged.
            edit.setPage(urlAlarmes);

            // create a scrollpane
            sp1 = new JScrollPane(edit);

          } catch (IOException ex) {
            System.out.println("[PWSO] Erro ao abrir tela de ajuda de alarmes. " + ex.getMessage());
          }

          edit.setEditable(false);
          telaDescAlarmes.add(sp1);
        } else {
          telaDescAlarmes.setVisible(true);
        }
      });
    }
    return this.menuItemAjudaAlarmes;
  }

  /**
   * Each click opens a new FrameAjuda.
   */
  private JMenuItem getMenuItemSobre() {
    if (this.menuItemSobre == null) {
      this.menuItemSobre = new JMenuItem();
      this.menuItemSobre.setText("Sobre");
      this.menuItemSobre.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemSobre.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/help.png")));
      this.menuItemSobre.setMnemonic('b');
      this.menuItemSobre.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameAjuda ajuda = new FrameAjuda();
        ajuda.setVisible(true);
      });
    }

    return this.menuItemSobre;
  }

  /**
   * Each click creates and shows a new FrameEmail, and telaCadEmail keeps the latest one.
   */
  private JMenuItem getMenuItemEmailDestinatario() {
    if (this.menuItemCadEmailDest == null) {
      this.menuItemCadEmailDest = new JMenuItem();
      this.menuItemCadEmailDest.setText("Destinatários");
      this.menuItemCadEmailDest.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemCadEmailDest.setIcon(new ImageIcon(getClass().getResource(
              "/rennevia/imagens/menu/Mail-icon.png")));
      this.menuItemCadEmailDest.setMnemonic('d');

      this.menuItemCadEmailDest.addActionListener((java.awt.event.ActionEvent e) -> {
        telaCadEmail = new FrameEmail();
        telaCadEmail.setVisible(true);
      });

    }
    return this.menuItemCadEmailDest;
  }

  /**
   * The File menu holds only the exit item.
   */
  private JMenu getMenuArquivo() {
    if (this.menuArquivo == null) {
      this.menuArquivo = new JMenu();
      this.menuArquivo.setText("Arquivo");
      this.menuArquivo.setMnemonic('a');
      this.menuArquivo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuArquivo.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreak.png")));

      this.menuArquivo.add(getMenuItemSair());
      this.menuArquivo.setBackground(java.awt.Color.BLACK);
    }

    return this.menuArquivo;
  }

  /**
   * Only hides the frame. The timer keeps refreshing the hidden window.
   */
  public void close() {
    this.setVisible(false);
  }

  private JMenuItem getMenuItemSair() {
    try {
      if (this.menuItemSair == null) {
        this.menuItemSair = new JMenuItem();
        this.menuItemSair.setText("Sair");
        this.menuItemSair.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
        this.menuItemSair.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/close.png")));
        this.menuItemSair.setMnemonic('r');
        // Ends the JVM with System.exit, which is the only shown path that stops the refresh
        // timer's thread.
        this.menuItemSair.addActionListener((java.awt.event.ActionEvent e1) -> {
          this.close();
          this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
          System.exit(0);
        });
      }
    } catch (Exception e) {
      Mensagem.Informacao("Erro ao criar menu. " + e.getMessage());
    }
    return this.menuItemSair;
  }

  private JDesktopPane getJDesktopPane() {
    if (this.desktop == null) {
      this.desktop = new JDesktopPane();
      this.desktop.setBounds(new java.awt.Rectangle(0, 55, 793, 466));
      this.desktop.setBackground(java.awt.Color.gray);
    }
    return this.desktop;
  }

  /**
   * Builds a new status panel for the equipment in Gerenciado. The model "VOLT" gets
   * PanelStatusVolt and every other model gets PanelStatus. If no equipment is set, it returns the
   * current status panel unchanged and skips the shutdown check. A null model or any other failure
   * is rethrown as a bare Exception.
   */
  private JPanel getPainelStatus() throws Exception {

    try {
      if (Gerenciado.getEquipamentoGerenciado() != null) {
        StatusEquipamento statusEquipamento = new StatusEquipamento(Gerenciado.getEquipamentoGerenciado());

        if (this.painelStatus != null) {
          this.jContentPane.remove(this.painelStatus);
        }

        if (Gerenciado.getEquipamentoGerenciado().getModelo().equals("VOLT")) {
          this.painelStatus = new PanelStatusVolt(statusEquipamento);
        } else {
          this.painelStatus = new PanelStatus(statusEquipamento);
        }

        // Runs on every refresh that builds a real status panel, so the power-failure transition
        // is tracked once per cycle.
        avaliarShutdownSinalizado(statusEquipamento);

        this.painelStatus.setName("status");
        this.painelStatus.setSize(new Dimension(791, 400));
        this.painelStatus.setVisible(true);
        this.painelStatus.setLocation(2, 100);

      }
    } catch (Exception e) {
      throw new Exception();
    }

    return this.painelStatus;
  }

  /**
   * Builds a status panel with an empty StatusEquipamento. With true, its alarm list is the
   * communication-failure list from ConstantesAlarmes. It removes the old status panel first, so
   * the caller must add the returned one.
   */
  private JPanel GetPainelStatusVazio(boolean comFalhaComunicacao) {

    StatusEquipamento stEqui = new StatusEquipamento();

    if (comFalhaComunicacao) {
      stEqui.setAlarmList(ConstantesAlarmes.GetListaAlarmesAl(ConstantesAlarmes.FALHA_COMUNICACAO_AL));
    }

    // Any managed equipment is replaced with a new Equipamento, so no data from the previous
    // equipment is shown while the failure or placeholder state lasts.
    if (Gerenciado.getEquipamentoGerenciado() != null) {
      Gerenciado.setEquipamentoGerenciado(new Equipamento());
    }

    if (this.painelStatus != null) {
      this.jContentPane.remove(this.painelStatus);
    }

    this.painelStatus = new PanelStatus(stEqui);

    this.painelStatus.setName("status");
    this.painelStatus.setSize(new Dimension(791, 400));
    this.painelStatus.setVisible(true);
    this.painelStatus.setLocation(2, 100);

    return this.painelStatus;
  }

  private JMenuItem GetItemMenuShutdown() {
    if (this.menuItemShutdown == null) {
      this.menuItemShutdown = new JMenuItem();
      this.menuItemShutdown.setText("Desligamento");
      this.menuItemShutdown.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemShutdown.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/TurnOff.png")));
      this.menuItemShutdown.setMnemonic('d');
      this.menuItemShutdown.addActionListener((java.awt.event.ActionEvent e) -> {
        // The "ModoComunicacaoMonitoramento" parameter is read from the database on each click and
        // passed to FrameShutdown. The window is then shown, locked to its size and centered.
        telaShutdown = new FrameShutdown(new ParametrosDAO().GetParametro("ModoComunicacaoMonitoramento").getValor());
        telaShutdown.setVisible(true);
        telaShutdown.setResizable(false);
        telaShutdown.setLocationRelativeTo(null);
      });
    }
    return this.menuItemShutdown;
  }

  private JMenuItem GetItemMenuConfDestinatarios() {
    if (this.menuItemConfigDestinatarios == null) {
      this.menuItemConfigDestinatarios = new JMenuItem();
      this.menuItemConfigDestinatarios.setText("Notificação de Alarmes");
      this.menuItemConfigDestinatarios.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemConfigDestinatarios.setIcon(new ImageIcon(getClass().getResource(
              "/rennevia/imagens/menu/Email-icon.png")));
      this.menuItemConfigDestinatarios.setMnemonic('N');

      // Each click creates and shows a new FrameEmailAlarme.
      this.menuItemConfigDestinatarios.addActionListener((java.awt.event.ActionEvent e) -> {
        telaConfEmailAlarme = new FrameEmailAlarme();
        telaConfEmailAlarme.setVisible(true);
      });
    }
    return this.menuItemConfigDestinatarios;
  }

  private JMenuItem GetItemMenuConfSMTP() {
    if (this.menuItemConfSMTP == null) {
      this.menuItemConfSMTP = new JMenuItem();
      this.menuItemConfSMTP.setText("SMTP");
      this.menuItemConfSMTP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/smtp-icon.png")));
      this.menuItemConfSMTP.setMnemonic('m');
      // Each click creates and shows a new FrameSMTP.
      this.menuItemConfSMTP.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameSMTP smtp = new FrameSMTP();
        smtp.setVisible(true);
      });

    }
    return this.menuItemConfSMTP;
  }

  /**
   * The submenu labelled "WBRC" holds the SNMP agent item and the managers item. The managers item
   * is enabled or disabled by verificaHabilitarConfiguracoesTraps.
   */
  private JMenu GetItemMenuConfSNMP() {
    if (this.menuItemSNMP == null) {
      this.menuItemSNMP = new JMenu();
      this.menuItemSNMP.setText("WBRC");
      this.menuItemSNMP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/serial.png")));
      this.menuItemSNMP.setMnemonic('m');
      this.menuItemSNMP.add(GetItemConfiguracaoAgenteSNMP());
      this.menuItemSNMP.add(GetItemConfiguracaoTraps());
    }
    return this.menuItemSNMP;
  }

  private JMenuItem GetItemConfiguracaoAgenteSNMP() {
    if (this.menuItemAgenteSNMP == null) {
      this.menuItemAgenteSNMP = new JMenuItem();
      this.menuItemAgenteSNMP.setText("Agente SNMP");
      this.menuItemAgenteSNMP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/log-icon.png")));
      this.menuItemAgenteSNMP.setMnemonic('m');
      this.menuItemAgenteSNMP.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameConfiguracaoAgenteSNMP snmp = new FrameConfiguracaoAgenteSNMP();
        snmp.setVisible(true);
      });

    }
    return this.menuItemAgenteSNMP;
  }

  /**
   * menuItemTrapsSNMP is static, so this null check is shared across all instances and the item is
   * built only once per JVM.
   */
  private JMenuItem GetItemConfiguracaoTraps() {
    if (this.menuItemTrapsSNMP == null) {
      this.menuItemTrapsSNMP = new JMenuItem();
      this.menuItemTrapsSNMP.setText("Gerentes");
      this.menuItemTrapsSNMP.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/serial.png")));
      this.menuItemTrapsSNMP.setMnemonic('m');
      this.menuItemTrapsSNMP.addActionListener((java.awt.event.ActionEvent e) -> {
        FrameConfiguracaoSNMP snmp = new FrameConfiguracaoSNMP();
        snmp.setVisible(true);
      });

    }
    return this.menuItemTrapsSNMP;
  }

  private JMenuItem GetItemMenuParametro() {
    if (this.menuItemParametros == null) {
      this.menuItemParametros = new JMenuItem();
      this.menuItemParametros.setText("Parâmetros");
      this.menuItemParametros.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemParametros.setIcon(new ImageIcon(getClass().getResource(
              "/rennevia/imagens/menu/Settings4.png")));
      this.menuItemParametros.setMnemonic('p');

      // ParametrosGerais.Recarregar runs right after setVisible returns. The refresh period
      // already passed to the timer is not read again.
      this.menuItemParametros.addActionListener((java.awt.event.ActionEvent e) -> {
        telaParamentos = new FrameParametro();
        telaParamentos.setVisible(true);

        ParametrosGerais.Recarregar();
      });
    }
    return this.menuItemParametros;
  }

  private JMenuItem GetItemMenuSerial() {
    if (this.menuItemComunicacaoSerial == null) {
      this.menuItemComunicacaoSerial = new JMenuItem();
      this.menuItemComunicacaoSerial.setText("Serial");
      this.menuItemComunicacaoSerial.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
      this.menuItemComunicacaoSerial.setIcon(new ImageIcon(getClass().getResource(
              "/rennevia/imagens/menu/serial.png")));
      this.menuItemComunicacaoSerial.setMnemonic('s');

      // Each click creates and shows a new FrameSerial.
      this.menuItemComunicacaoSerial.addActionListener((java.awt.event.ActionEvent e) -> {
        telaSerial = new FrameSerial();
        telaSerial.setVisible(true);

      });
    }
    return this.menuItemComunicacaoSerial;
  }

  /**
   * Detects when the power-failure alarm goes from present to absent. For example, refresh 1 lists
   * "Falta de energia", so the flag is set. Refresh 2 does not list it, so the flag is cleared and
   * the socket service is asked whether a shutdown was signalled. Refresh 3 does nothing. The flag
   * is cleared before the request, so a failed request is not retried on a later refresh.
   */
  private void avaliarShutdownSinalizado(StatusEquipamento statusEquipamento) {
    try {
      if (statusEquipamento.getAlarmList().contains("Falta de energia")) {
        this.FALTADEENERGIA = true;
      } else {
        if (this.FALTADEENERGIA) {
          // energia restabelecida: oferece cancelar o desligamento programado
          this.FALTADEENERGIA = false;
          List<Object> parametros = new ArrayList<>();
          parametros.add(TipoSolicitacao.VerificarShutDownSinalizado);
          String resposta = ClienteSocket.executarRequisicao(parametros);

          String message = "";
          // Only a reply containing "SIM" leads to the question. Any other reply ends the check
          // without a message.
          if (resposta.contains("SIM")) {
            message = "Deseja cancelar o desligamento programado?";
            String title = "PowerSups One - Atenção";
            // The confirm dialog blocks the refresh, which runs on the event dispatch thread, so
            // no further status refreshes run until the user answers.
            int reply = JOptionPane.showConfirmDialog(null, message, title, JOptionPane.YES_NO_OPTION);

            if (reply == JOptionPane.YES_OPTION) {
              parametros.clear();
              parametros.add(TipoSolicitacao.CancelarShutDown);
              try {
                resposta = ClienteSocket.executarRequisicao(parametros);
              } catch (Exception e) {
                Mensagem.Error("Não foi possível cancelar o desligamento. " + e.getMessage());
                return;
              }

              // A reply containing "SHUTDOWNNOBREAK" means the service refused to cancel, so a
              // warning is shown. Any other reply is shown to the user as given.
              if (resposta.contains("SHUTDOWNNOBREAK")) {
                Mensagem.Warning("Não foi possível cancelar o desligameto.\n No-Break já foi programado para ser desligado.");
              } else {
                Mensagem.Informacao(resposta);
              }
            }
          }
        }
      }
    } catch (Exception e) {
      // nada a fazer
    }
  }

  /**
   * Shows the main window on its own, on the event dispatch thread. getMenu sets the look and feel.
   */
  public static void main(String args[]) {
    // Builds and shows the frame on the event dispatch thread. Any exception from construction is
    // shown in an error dialog.
    java.awt.EventQueue.invokeLater(() -> {
      try {
        getInstance().setVisible(true);
      } catch (Exception e) {
        Mensagem.Error("Erro ao abrir a janela principal. " + e.getMessage());
      }
    });
  }

}
