/*
 * Runs a modal dialog that lets the user switch the monitoring link between SNMP and RS-232. The
 * constructor builds the fixed-size layout, hides the wait panel and ticks the box that matches
 * the current mode, and the two checkbox listeners keep the choice exclusive. On Salvar the chosen
 * mode is sent to the manager service through ClienteSocket. Only an "OK" reply causes the
 * ModoComunicacaoMonitoramento parameter to be stored through ParametrosDAO, the matching
 * configuration window to open and the main window to refresh its mode before the dialog closes.
 */
package rennevia.interfaceusuario;

import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Parametros;
import rennevia.interfaceusuario.configuracao.FrameConfiguracaoAgenteSNMP;
import rennevia.singleton.Debug;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

public class FrameSelecionaModoComunicacao extends javax.swing.JDialog {

    /**
     * Created in the constructor and used by Salvar to read and then write the mode parameter.
     */
    ParametrosDAO paramDao;
    /**
     * Main window; only its atualizaModoComunicacao is called, and only after a successful save.
     */
    FrameSupervisao telaPrincipal;
    
    public FrameSelecionaModoComunicacao(String modoComunicacaoSelecionado, FrameSupervisao principal) {
        initComponents();
        // Modality is set after the components are built; once shown, the dialog blocks input to
        // other windows until it is closed.
        this.setModal(true);
        pnlAguarde.setVisible(false);
        // The passed mode is trimmed before comparison; a null value throws here, and any text
        // other than SNMP or RS232 leaves both boxes unticked.
        inicializaSelecaoModoComunicacao(modoComunicacaoSelecionado);
        telaPrincipal = principal;
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
        this.getContentPane().setBackground(new Color(255, 255, 255));
        paramDao = new ParametrosDAO();
    }

    private void inicializaSelecaoModoComunicacao(String modoComunicacaoSelecionado) {
        if (modoComunicacaoSelecionado.trim().equals("SNMP")) {
            this.chkSNMP.setSelected(true);
            this.chkRS232.setSelected(false);
        } else if (modoComunicacaoSelecionado.trim().equals("RS232")) {
            this.chkSNMP.setSelected(false);
            this.chkRS232.setSelected(true);
        }
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        chkRS232 = new javax.swing.JCheckBox();
        chkSNMP = new javax.swing.JCheckBox();
        btnSalvar = new javax.swing.JButton();
        pnlAguarde = new javax.swing.JPanel();
        lblAguarde = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PowerSupsOne :: Modo de Comunicação");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Minimum, maximum and preferred sizes are all 330x200, so pack keeps that size for the
        // absolutely placed controls.
        setMaximumSize(new java.awt.Dimension(330, 200));
        setMinimumSize(new java.awt.Dimension(330, 200));
        setPreferredSize(new java.awt.Dimension(330, 200));
        setResizable(false);
        getContentPane().setLayout(null);

        jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); 
        jLabel1.setText("Selecione modo de comunicação desejado:");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(30, 20, 270, 17);

        chkRS232.setBackground(new java.awt.Color(255, 255, 255));
        chkRS232.setFont(new java.awt.Font("Tahoma", 0, 18)); 
        chkRS232.setFocusPainted(false);
        chkRS232.setLabel("RS-232");
        chkRS232.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkRS232ActionPerformed(evt);
            }
        });
        getContentPane().add(chkRS232);
        chkRS232.setBounds(60, 60, 90, 30);

        chkSNMP.setBackground(new java.awt.Color(255, 255, 255));
        chkSNMP.setFont(new java.awt.Font("Tahoma", 0, 18)); 
        chkSNMP.setText("SNMP");
        chkSNMP.setFocusPainted(false);
        chkSNMP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkSNMPActionPerformed(evt);
            }
        });
        getContentPane().add(chkSNMP);
        chkSNMP.setBounds(180, 60, 90, 30);

        btnSalvar.setFont(new java.awt.Font("Tahoma", 0, 14)); 
        btnSalvar.setText("Salvar");
        btnSalvar.setPreferredSize(new java.awt.Dimension(100, 30));
        btnSalvar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalvarActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalvar);
        btnSalvar.setBounds(110, 125, 100, 30);

        pnlAguarde.setBackground(new java.awt.Color(255, 255, 255));

        lblAguarde.setFont(new java.awt.Font("Tahoma", 0, 12)); 
        lblAguarde.setText("Aguarde...");
        pnlAguarde.add(lblAguarde);

        getContentPane().add(pnlAguarde);
        // Placed between the checkboxes and the Salvar button, and hidden by the constructor until
        // a save starts.
        pnlAguarde.setBounds(100, 95, 110, 25);

        pack();
        // Centers the dialog on the screen, since no parent component is given.
        this.setLocationRelativeTo(null);
    }

    private void chkRS232ActionPerformed(java.awt.event.ActionEvent evt) {
        // Sets the other box to the opposite state, so after any click exactly one box is ticked;
        // for example, unticking RS-232 ticks SNMP.
        chkSNMP.setSelected(!chkRS232.isSelected());
    }

    private void chkSNMPActionPerformed(java.awt.event.ActionEvent evt) {
        chkRS232.setSelected(!chkSNMP.isSelected());
    }

    private void btnSalvarActionPerformed(java.awt.event.ActionEvent evt) {
        String valorParametroAtualizar = "";
        String retorno = "";
        
        try {
            // The choices are locked and the wait panel is shown while the service request runs.
            // The request holds the event thread, so the dialog is painted and sent to the screen
            // now.
            chkSNMP.setEnabled(false);
            chkRS232.setEnabled(false);
            pnlAguarde.setVisible(true);
            getRootPane().paintImmediately(getRootPane().getVisibleRect());
            Toolkit.getDefaultToolkit().sync();
            
            // The stored parameter is read before the service request, so a DAO failure here ends
            // in the catch block without contacting the service.
            Parametros parametro = paramDao.GetParametro("ModoComunicacaoMonitoramento");
            // With neither box ticked both branches are skipped, retorno stays empty and the
            // failure branch runs.
            if (chkSNMP.isSelected()) {
                valorParametroAtualizar = "SNMP";
                retorno = habilitarModoGerenciamento(TipoSolicitacao.HabilitarGerenciamentoSNMP);
            }
            if (chkRS232.isSelected()) {
                valorParametroAtualizar = "RS232";
                retorno = habilitarModoGerenciamento(TipoSolicitacao.HabilitarGerenciamentoRS232);
            }
            // Only the exact reply "OK" counts as success; habilitarModoGerenciamento returns an
            // empty string when the request throws.
            if (retorno.equals("OK")){
                parametro.setValor(valorParametroAtualizar);
                paramDao.SalvarAtualizar(parametro);
                Mensagem.Informacao("Alteração salva com sucesso.");
                
                pnlAguarde.setVisible(false);
                // The follow-up window depends on the mode just saved: SNMP opens the agent
                // configuration window and RS232 opens the serial window.
                if (valorParametroAtualizar.equals("SNMP")){
                    FrameConfiguracaoAgenteSNMP snmp = new FrameConfiguracaoAgenteSNMP();
                    // The static flag is set on the SNMP agent window's class before that window
                    // is made visible.
                    FrameConfiguracaoAgenteSNMP.fluxoAlteracao = true;
                    snmp.setVisible(true);
                }else if (valorParametroAtualizar.equals("RS232")){
                    FrameSerial telaSerial = new FrameSerial();
                    telaSerial.setVisible(true);
                }
                
                chkSNMP.setEnabled(true);
                chkRS232.setEnabled(true);
                
                // The main window is refreshed only after the new mode has been stored.
                telaPrincipal.atualizaModoComunicacao();
                
                this.dispose();
            }else{
                Mensagem.Informacao("Não foi possível salvar configurações. Verifique se o serviço gerente do PowerSups One.");
                // On a non-OK reply nothing is stored, and the dialog closes without re-enabling
                // the boxes.
                this.dispose();
            }
            
        } catch (Exception e) {
            // Any exception is logged and shown to the user. In this case the dialog is not
            // disposed, and the choices are unlocked so the user can try again.
            Debug.getInstance().GravarLog("Problema para salvar valor alarme \n" + e.getMessage());
            Mensagem.Informacao("Problema para salvar valor alarme \n " + e.getMessage());
            chkSNMP.setEnabled(true);
            chkRS232.setEnabled(true);
            pnlAguarde.setVisible(false);
        }
    }
    
    private String habilitarModoGerenciamento(TipoSolicitacao tipo) {
        String retorno = "";
        try {
            // The request carries one element, the request type, which selects the mode to enable
            // on the manager service.
            List<Object> parametros = new ArrayList<>();
            parametros.add(tipo);
            retorno = ClienteSocket.executarRequisicao(parametros);
            return retorno;
        } catch (Exception ex) {
            // The exception is only printed; the empty result is returned, and the caller treats
            // it as a failed switch.
            System.out.println("[PWSO] Erro ao habilitar modo de gerenciamento selecionado.");
        }
        return retorno;
    }

    public static void main(String args[]) {
        
        try {
            // Applies the Nimbus look and feel if it is installed; otherwise the default stays,
            // and any error from setLookAndFeel is logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrameSelecionaModoComunicacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameSelecionaModoComunicacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameSelecionaModoComunicacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameSelecionaModoComunicacao.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // The queued task is empty, so running main sets only the look and feel and opens no
        // window.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
            }
        });
    }

    private javax.swing.JButton btnSalvar;
    private javax.swing.JCheckBox chkRS232;
    private javax.swing.JCheckBox chkSNMP;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lblAguarde;
    private javax.swing.JPanel pnlAguarde;
}
