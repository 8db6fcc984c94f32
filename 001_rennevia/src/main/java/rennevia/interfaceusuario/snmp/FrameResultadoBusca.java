/*
 * Shows a modal dialog listing twenty sample SNMP search results, each row a checkbox with an
 * agent address and a description, and lets the user tick up to ten of them. The constructor
 * builds the fixed widgets in initComponents, then ConstruirListaResultados adds the rows to the
 * scroll pane and sets both counter labels. Every row checkbox sends its clicks to CliqueCheckBox,
 * which keeps the shared totalSelecionados counter within TOTAL_PERMITIDO and calls
 * AtualizarTotalSelecionados to redraw the "n/10" label. Row 3 starts ticked and disabled, so it
 * always counts as one of the ten.
 */
package rennevia.interfaceusuario.snmp;

import rennevia.util.AppInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FrameResultadoBusca extends javax.swing.JDialog {
    
    List<JCheckBox> listaCheck;
    /**
     * Upper bound on ticked rows, the locked row 3 included; it is also the denominator shown in
     * the selection label.
     */
    final int TOTAL_PERMITIDO = 10;
    /**
     * Number of currently ticked boxes; it starts at 0, is raised to 1 while the list is built,
     * and is changed afterwards only by CliqueCheckBox.
     */
    int totalSelecionados = 0;
    
    
    /**
    *  construtor
    */
    public FrameResultadoBusca() {
        // Must run first, because ConstruirListaResultados and the lines below use scrollBusca,
        // lblTotal, lblTotalSelecionados and btnIncluir, which are created here.
        initComponents();
                
        ConstruirListaResultados();
        
        this.setTitle(AppInfo.DESCRICAO_APP + " :: Resultado da busca SNMP" );
        // Pressing Enter anywhere in the dialog activates btnIncluir.
        this.getRootPane().setDefaultButton(btnIncluir);
        // The modality takes effect when setVisible(true) is called, which then blocks the caller
        // until the dialog closes.
        this.setModal(true);
    }
    
    /**
    * Construir a lista de dispositivos encontrados na busca SNMP
    */
    private void ConstruirListaResultados(){
        // Counts the rows added; it ends at 20 and feeds the "encontrado(s)" label.
        int total = 0;
        try {            
            JPanel panelUpsEncontrado;
            JLabel lblAgente;
            JLabel lblDesc;
            String chave;
                        
            JPanel panelListaUps = new JPanel();
            panelListaUps.setFont(new java.awt.Font("Tahoma", 0, 12));
            panelListaUps.setPreferredSize(new Dimension(680, 400));
            // With a null layout, children keep the bounds set on them, and the scroll pane sizes
            // its scrollable area from the preferred size set after the loop.
            panelListaUps.setLayout(null);
            
            int posicaoY = 5;
                        
            // Each row is generated from its index alone: row i shows agent 172.16.0.i and
            // description "NOBREAK SENOIDAL INTELIGENTE i".
            for (int i = 0; i < 20; i++) {
                panelUpsEncontrado = new JPanel();
                panelUpsEncontrado.setFont(new java.awt.Font("Tahoma", 0, 12));
                panelUpsEncontrado.setLayout(null);
                // Rows are 35 px high and placed 40 px apart, which leaves a 5 px gap; row 0
                // starts at y 5, row 1 at 45 and row 2 at 85.
                panelUpsEncontrado.setLocation(5, posicaoY);
                panelUpsEncontrado.setSize(680,35);
                panelUpsEncontrado.setBackground(Color.WHITE);
                
                chave = "chave-"+String.valueOf(i);

                // Declared final so that the anonymous listener below can capture it; each
                // listener passes its own box to CliqueCheckBox.
                final JCheckBox chUps = new JCheckBox();
                chUps.setFont(new java.awt.Font("Tahoma", 0, 12));                
                chUps.setBackground(Color.WHITE);
                chUps.setLocation(10, 7);
                chUps.setSize(32, 21);
                // The name "ch-i" appears only in the console trace printed by CliqueCheckBox.
                chUps.setName("ch-"+i);
                ActionListener listenerCheckBox = new ActionListener() {
                    public void actionPerformed(ActionEvent evento) {
                        CliqueCheckBox(chUps);
                    }
                };
                // evento chamado quando a caixa de checagem é marcada ou desmarcada
                chUps.addActionListener(listenerCheckBox);
                
                // Row 3 is ticked and locked before the dialog is shown. The counter is raised by
                // hand here because this tick does not come from a click, so the count starts at 1
                // and the user can tick nine more boxes.
                if (i == 3){
                    chUps.setEnabled(false);
                    chUps.setSelected(true);
                    totalSelecionados++;
                }
                
                panelUpsEncontrado.add(chUps);
                
                panelUpsEncontrado.addMouseListener(new java.awt.event.MouseAdapter() {
                    @Override
                    public void mouseClicked(java.awt.event.MouseEvent evt) {
                        // cliques no painel são ignorados
                    }
                });
                                
                lblAgente = new JLabel("172.16.0."+i);
                lblAgente.setFont(new java.awt.Font("Tahoma", 0, 12));
                lblAgente.setLocation(44, 5);
                lblAgente.setSize(180, 25);                
                panelUpsEncontrado.add(lblAgente);

                lblDesc = new JLabel("NOBREAK SENOIDAL INTELIGENTE "+i);
                lblDesc.setFont(new java.awt.Font("Tahoma", 0, 12));
                lblDesc.setLocation(240, 5);
                lblDesc.setSize(430, 25);                                
                panelUpsEncontrado.add(lblDesc);
                
                panelListaUps.add(panelUpsEncontrado);
                                
                // Moves to the next row's top; after 20 rows the value is 5 + 20 × 40 = 805.
                posicaoY = posicaoY + 40;
                
                total++;
            }
                        
            // The height of 805 + 25 = 830 covers every row plus a margin and is taller than the
            // 460 px scroll area, so a vertical scrollbar appears.
            panelListaUps.setPreferredSize(new Dimension(680, posicaoY + 25));                
            
            scrollBusca.setAutoscrolls(true);
            scrollBusca.setViewportView(panelListaUps);
                                                
            lblTotal.setText("Total de equipamento(s) encontrado(s): " +String.valueOf(total));
            
            // Shows "Selecionado(s): 1/10" because row 3 is already counted.
            AtualizarTotalSelecionados();
            
        } catch (Exception e) {
            // Any exception while building the rows only prints its message, and the dialog still
            // opens with the rows added so far.
            System.out.println("" + e.getMessage());
        }
    }
    
    
    /**
     * Handles each action event from a row checkbox. Swing has already flipped the box when this
     * runs, so isSelected gives the new state. A newly ticked box is counted while the count is
     * below the cap, and at the cap the tick is undone. An unticked box lowers the count. Disabled
     * boxes fail the isEnabled test in both branches and change nothing.
     */
    private void CliqueCheckBox(JCheckBox chb){        
                
        System.out.println(chb.getName() + "-" + chb.isEnabled() + "-" + chb.isSelected());
        
        if( (chb.isSelected()) && (chb.isEnabled()) ){
            
            // Example: the locked row plus eight user ticks gives a count of 9. The next tick
            // makes it 10, and every tick after that takes the else branch below.
            if (totalSelecionados < TOTAL_PERMITIDO){
                totalSelecionados++;
                AtualizarTotalSelecionados();
            }else{
                //obter todas as ações associadas ao componente
                ActionListener[] listActions = chb.getActionListeners();
                //remover ação
                chb.removeActionListener(listActions[0]);
                //modificar check
                chb.setSelected(false);
                //inserir eventos removidos anteriormente
                chb.addActionListener(listActions[0]);
            }            
            
        }else if ((chb.isEnabled()) && (totalSelecionados > 0)){
            // Reached when a box has just been unticked; the > 0 guard keeps the counter from
            // going below zero.
            totalSelecionados--;
            AtualizarTotalSelecionados();
        }
        
    }
    
    
    private void AtualizarTotalSelecionados(){
        try {
            // Produces "Selecionado(s): count/limit", for example "Selecionado(s): 3/10"; any
            // exception is swallowed.
            lblTotalSelecionados.setText("Selecionado(s): " + totalSelecionados+ "/" +TOTAL_PERMITIDO);            
        } catch (Exception e) {
        }
    }
    
    
    /**
     * Este método é chamado de dentro do construtor para
     * inicializar o formulário.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        panelTitulos = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        scrollBusca = new javax.swing.JScrollPane();
        lblTotal = new javax.swing.JLabel();
        btnIncluir = new javax.swing.JButton();
        lblTotalSelecionados = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setPreferredSize(new java.awt.Dimension(768, 600));
        setResizable(false);
        setSize(new java.awt.Dimension(768, 600));
        // The content pane holds only jPanel1. Everything inside jPanel1 is placed by absolute
        // bounds because its layout is null.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(null);

        panelTitulos.setBackground(new java.awt.Color(255, 255, 255));
        panelTitulos.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        panelTitulos.setPreferredSize(new java.awt.Dimension(340, 50));
        panelTitulos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                panelTitulosMouseClicked(evt);
            }
        });
        panelTitulos.setLayout(null);

        jLabel1.setBackground(new java.awt.Color(255, 255, 255));
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 51, 255));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setText("Descrição");
        jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel1.setOpaque(true);
        panelTitulos.add(jLabel1);
        // The header labels at x 250 and x 50 sit above the description labels (x 240) and agent
        // labels (x 44) of the rows below.
        jLabel1.setBounds(250, 0, 430, 25);

        jLabel3.setBackground(new java.awt.Color(255, 255, 255));
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(0, 51, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel3.setText("Agente SNMP");
        jLabel3.setOpaque(true);
        panelTitulos.add(jLabel3);
        jLabel3.setBounds(50, 0, 180, 25);

        jPanel1.add(panelTitulos);
        panelTitulos.setBounds(15, 15, 720, 25);

        scrollBusca.setAutoscrolls(true);
        scrollBusca.setPreferredSize(new java.awt.Dimension(720, 410));
        jPanel1.add(scrollBusca);
        // These bounds replace the preferred size: the scroll area is 720 × 460 at (15, 40),
        // directly under the 25 px header strip that starts at y 15.
        scrollBusca.setBounds(15, 40, 720, 460);

        lblTotal.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblTotal.setText("Total de equipamento(s) encontrado(s):");
        jPanel1.add(lblTotal);
        lblTotal.setBounds(480, 515, 240, 25);
        lblTotal.getAccessibleContext().setAccessibleName("Total de equipamento(s) encontrado(s):");

        btnIncluir.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnIncluir.setText("Incluir ao monitoramento");
        jPanel1.add(btnIncluir);
        btnIncluir.setBounds(15, 510, 190, 35);

        lblTotalSelecionados.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblTotalSelecionados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Placeholder text; AtualizarTotalSelecionados overwrites it during construction.
        lblTotalSelecionados.setText("Selecionado(s): 0/10");
        jPanel1.add(lblTotalSelecionados);
        lblTotalSelecionados.setBounds(220, 515, 240, 25);
        lblTotalSelecionados.getAccessibleContext().setAccessibleName("");

        getContentPane().add(jPanel1);

        pack();
        // A null reference component centres the dialog on the screen.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty handler, so clicks on the header strip have no effect.
     */
    private void panelTitulosMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_panelTitulosMouseClicked
        
    }//GEN-LAST:event_panelTitulosMouseClicked

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Nimbus is used when it is installed, and otherwise the default look and feel stays.
            // Any failure is logged at SEVERE and startup continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrameResultadoBusca.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameResultadoBusca.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameResultadoBusca.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameResultadoBusca.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The dialog is created and shown on the event dispatch thread through
                // invokeLater.
                new FrameResultadoBusca().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnIncluir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JLabel lblTotalSelecionados;
    private javax.swing.JPanel panelTitulos;
    private javax.swing.JScrollPane scrollBusca;
    // End of variables declaration//GEN-END:variables
}
