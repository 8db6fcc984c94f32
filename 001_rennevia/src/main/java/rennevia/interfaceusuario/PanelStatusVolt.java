/*
 * Shows one snapshot of UPS readings in a fixed-position Swing panel, grouped as input, output,
 * battery, output status and alarms. The constructor builds every component first and then fills
 * them from a single StatusEquipamento, so the panel shows the values that object held at
 * construction time. Numeric readings are formatted to two decimals with a unit suffix, and the
 * battery runtime drives both a progress bar and a minutes label. The on/off status label gets a
 * click listener that opens a FrameLigaDesliga prepared to switch the output the opposite way from
 * the state recorded in the ligado field.
 */
package rennevia.interfaceusuario;

import rennevia.dominio.StatusEquipamento;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.ListModel;

/**
 * painel exibe os valores de entrada, saída, bateria, status e alarmes do no-break
 */
public class PanelStatusVolt extends javax.swing.JPanel {

    /**
     * Formats each reading with at least one integer digit and exactly two decimals, using the
     * default locale's symbols: 220 becomes "220.00" and 0.456 becomes "0.46", and the separator
     * is a comma under a Portuguese locale.
     */
    private NumberFormat formatter = new DecimalFormat("#0.00");

    ListModel modelAux = null;
    /**
     * Holds the model that SetValores installs on jListAlarmes, either the alarm list from the
     * status or that list with the no-alarm message added.
     */
    DefaultListModel novoAlarme = null; //novo modelo de lista
    PanelOnOff painelOnOff = null; //toggle on off
    /**
     * Keeps the frame opened by the most recent click on the status label; each click replaces it
     * with a new frame.
     */
    private FrameLigaDesliga telaLigaDesliga = null;   //nova janela
    JFrame nova = null;
    /**
     * Output state copied from the status in SetValores; the click listener reads it at click time
     * to decide which action the confirmation frame offers.
     */
    boolean ligado;
    /**
     * Cria um novo form onde são exibidos os valores de tensão, corrente
     * e potência do equipamento.
     */
    public PanelStatusVolt(StatusEquipamento status) {
        // Must run before SetValores, because SetValores writes into the labels, list and progress
        // bar created here; in the other order those fields would still be null.
        initComponents();
        SetValores(status);

    }

    
    /**
     * Creates and places every component; only the alarm panel uses a layout manager, and all
     * other positions and sizes are fixed pixel bounds.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lblTensaoEntrada = new javax.swing.JLabel();
        lblIconeEntrada = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel24 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        lblTensaoSaida = new javax.swing.JLabel();
        lblCorrenteSaida = new javax.swing.JLabel();
        lblPotenciaSaida = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        lblPotenciaAtiva = new javax.swing.JLabel();
        lblIconeSaida = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        ProgressAutonomia = new javax.swing.JProgressBar();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        lblTensaoBateria = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        lblCorrenteCarga = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lblPotenciaCarga = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lblAutonomiaTotal = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        lblStatusNobreak = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        lblStatusAlarme = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListAlarmes = new javax.swing.JList<>();
        
        
        // With a null layout, each child is placed only by its setBounds call, so moving or
        // resizing a group means editing those numbers; the groups together cover roughly 775 by
        // 400 pixels.
        setLayout(null);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Entrada", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0))); // NOI18N
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel1.setText("Tensão:");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(90, 40, 80, 14);

        lblTensaoEntrada.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblTensaoEntrada.setText("jLabel2");
        jPanel1.add(lblTensaoEntrada);
        lblTensaoEntrada.setBounds(180, 40, 60, 14);

        // Image paths start with a slash, so getResource resolves them from the classpath root
        // rather than from this class's package.
        lblIconeEntrada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/TensaoIcone.png"))); // NOI18N
        lblIconeEntrada.setText("jLabel3");
        jPanel1.add(lblIconeEntrada);
        lblIconeEntrada.setBounds(20, 30, 45, 48);

        add(jPanel1);
        jPanel1.setBounds(10, 10, 254, 100);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Saída", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0))); // NOI18N
        jPanel2.setLayout(null);

        jLabel24.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel24.setText("Potência:");
        jPanel2.add(jLabel24);
        jLabel24.setBounds(300, 60, 80, 14);

        jLabel20.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel20.setText("Tensão:");
        jPanel2.add(jLabel20);
        jLabel20.setBounds(90, 27, 80, 14);

        jLabel19.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel19.setText("Corrente:");
        jPanel2.add(jLabel19);
        jLabel19.setBounds(90, 60, 80, 14);

        lblTensaoSaida.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblTensaoSaida.setText("jLabel14");
        jPanel2.add(lblTensaoSaida);
        lblTensaoSaida.setBounds(170, 27, 90, 14);

        lblCorrenteSaida.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblCorrenteSaida.setText("jLabel18");
        jPanel2.add(lblCorrenteSaida);
        lblCorrenteSaida.setBounds(170, 60, 90, 14);

        lblPotenciaSaida.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblPotenciaSaida.setText("jLabel22");
        jPanel2.add(lblPotenciaSaida);
        lblPotenciaSaida.setBounds(380, 60, 90, 14);

        jLabel25.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel25.setText("Potência Ativa:");
        jPanel2.add(jLabel25);
        jLabel25.setBounds(270, 27, 145, 14);

        lblPotenciaAtiva.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblPotenciaAtiva.setText("jLabel26");
        jPanel2.add(lblPotenciaAtiva);
        lblPotenciaAtiva.setBounds(380, 27, 80, 14);

        // Starts with the same icon as the input group; SetValores swaps it for an empty image
        // when the output is off.
        lblIconeSaida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/TensaoIcone.png"))); // NOI18N
        jPanel2.add(lblIconeSaida);
        lblIconeSaida.setBounds(20, 30, 45, 48);

        add(jPanel2);
        jPanel2.setBounds(270, 10, 490, 100);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Bateria", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0))); // NOI18N
        jPanel3.setLayout(null);

        ProgressAutonomia.setForeground(new java.awt.Color(0, 153, 255));
        ProgressAutonomia.setOrientation(javax.swing.SwingConstants.VERTICAL);
        ProgressAutonomia.setToolTipText("Autonomia da bateria");
        // SetValores overwrites this value and the "valor" text with the battery runtime right
        // after construction.
        ProgressAutonomia.setValue(15);
        ProgressAutonomia.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.lightGray, new java.awt.Color(153, 153, 153), new java.awt.Color(102, 102, 102), new java.awt.Color(102, 102, 102)));
        ProgressAutonomia.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        ProgressAutonomia.setString("valor");
        ProgressAutonomia.setStringPainted(true);
        jPanel3.add(ProgressAutonomia);
        // The bar is vertical and 60 pixels tall, so it reads as a battery gauge filled from the
        // bottom.
        ProgressAutonomia.setBounds(380, 30, 30, 60);

        jLabel33.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/bateria48.png"))); // NOI18N
        jPanel3.add(jLabel33);
        jLabel33.setBounds(20, 40, 50, 60);

        jLabel34.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel34.setText("Tensão:");
        jPanel3.add(jLabel34);
        jLabel34.setBounds(90, 27, 150, 14);

        lblTensaoBateria.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblTensaoBateria.setText("jLabel35");
        jPanel3.add(lblTensaoBateria);
        lblTensaoBateria.setBounds(260, 27, 90, 14);

        jLabel37.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel37.setText("Corrente de Carga:");
        jPanel3.add(jLabel37);
        jLabel37.setBounds(90, 52, 150, 14);

        lblCorrenteCarga.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblCorrenteCarga.setText("jLabel38");
        jPanel3.add(lblCorrenteCarga);
        lblCorrenteCarga.setBounds(260, 52, 90, 14);

        jLabel8.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel8.setText("Potência de Carga:");
        jPanel3.add(jLabel8);
        jLabel8.setBounds(90, 77, 150, 14);

        lblPotenciaCarga.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblPotenciaCarga.setText("jLabel40");
        jPanel3.add(lblPotenciaCarga);
        lblPotenciaCarga.setBounds(260, 77, 90, 14);

        jLabel5.setFont(new java.awt.Font("Arial", 1, 11)); // NOI18N
        jLabel5.setText("Autonomia:");
        jPanel3.add(jLabel5);
        jLabel5.setBounds(350, 102, 80, 20);

        lblAutonomiaTotal.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        lblAutonomiaTotal.setText("jLabel6");
        jPanel3.add(lblAutonomiaTotal);
        lblAutonomiaTotal.setBounds(425, 105, 70, 14);

        add(jPanel3);
        jPanel3.setBounds(10, 120, 510, 140);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Status do No-break", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0))); // NOI18N
        jPanel4.setLayout(null);

        lblStatusNobreak.setFont(new java.awt.Font("Arial", 1, 11));
        // Starts with the off icon and the text "Status"; SetValores replaces both according to
        // the status passed to the constructor.
        lblStatusNobreak.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreakDesligado24.png"))); // NOI18N
        lblStatusNobreak.setText("Status");
        lblStatusNobreak.setToolTipText("Liga/Desliga saída do No-break");
        // The hand cursor marks this label as clickable; the click handling itself is added later,
        // in SetValores.
        lblStatusNobreak.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel4.add(lblStatusNobreak);
        lblStatusNobreak.setBounds(30, 60, 90, 24);

        add(jPanel4);
        jPanel4.setBounds(530, 120, 230, 140);

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Alarmes", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0))); // NOI18N

        lblStatusAlarme.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warningOk.png"))); // NOI18N

        jScrollPane1.setBorder(null);
        jScrollPane1.setForeground(new java.awt.Color(255, 51, 153));

        jListAlarmes.setBackground(new java.awt.Color(240, 240, 240));
        jListAlarmes.setFont(new java.awt.Font("Arial", 1, 12));
        jListAlarmes.setFocusable(false);
        jScrollPane1.setViewportView(jListAlarmes);

        // The alarm panel uses GroupLayout so the list can stretch beside the fixed icon, while
        // the panel itself is still placed by bounds within the parent's null layout.
        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // Horizontally: a container gap, the icon, an unrelated-size gap, then the scroll pane
        // with preferred width 675 and no upper limit, so it takes all remaining width.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblStatusAlarme)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, the two groups overlap: the scroll pane has minimum and preferred height 0
        // and grows to fill from the top, while the icon sits 22 pixels down at a fixed 60 pixels
        // with a flexible gap below it.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addComponent(lblStatusAlarme, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );

        add(jPanel5);
        jPanel5.setBounds(10, 270, 765, 130);

    }

    /**
     * Copies every field of the status into the components in order: alarms first, then the
     * electrical readings, battery runtime and output state, and finally the click listener; the
     * only shown caller is the constructor, so each panel gets one listener.
     */
    private void SetValores(StatusEquipamento status) { 
        /**
         * Carrega a coleção de alarmes automaticamente.
         */
        /**
         * Coleção de dados de alarmes
         */
        novoAlarme = new DefaultListModel();
        //             add alarms
        novoAlarme = status.getAlarmList();

        // verifica se a lista está vazia
        if (novoAlarme.isEmpty()) {
            // An empty alarm list gets a single message line so the box never looks blank, along
            // with black text and the ok icon; a non-empty list keeps its entries and gets dark
            // red text and the warning icon instead.
            novoAlarme.addElement("Não existem alarmes ativos");
            lblStatusAlarme.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warningOk.png")));
            jListAlarmes.setForeground(new java.awt.Color(0, 0, 0));
        } else {
            // muda o ícone da tela de alarmes
            lblStatusAlarme.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warning-48.png")));
            jListAlarmes.setForeground(new java.awt.Color(153, 0, 0));
        }

        // Setting the model replaces whatever the list showed before; revalidate and repaint then
        // make the new entries and foreground colour visible at once.
        jListAlarmes.setModel(novoAlarme);
        jListAlarmes.revalidate();
        jListAlarmes.repaint();

        // Carregando as informações individuais do equipamento
        lblTensaoEntrada.setText(formatter.format(status.getTensaoEntrada()) + " V");
        // Every reading follows the same pattern of formatter output plus a space and unit, for
        // example an output current of 3.5 shows as "3.50 A".
        lblTensaoSaida.setText(formatter.format(status.getTensaoSaida()) + " V");
        lblCorrenteSaida.setText(formatter.format(status.getCorrenteSaida()) + " A");
        // VA is used for the output power and W for the active power, so the two labels show
        // apparent and active power side by side.
        lblPotenciaSaida.setText(formatter.format(status.getPotenciaSaida()) + " VA");
        lblPotenciaAtiva.setText(formatter.format(status.getPotenciaSaidaAtiva()) + " W");
        lblTensaoBateria.setText(formatter.format(status.getTensaoBateria()) + " V");
        lblCorrenteCarga.setText(formatter.format(status.getCorrenteCargaBateria()) + " A");
        lblPotenciaCarga.setText(formatter.format(status.getPotenciaCargaBateria()) + " W");
        // The runtime arrives as a string and is parsed here; text that is not an integer throws
        // NumberFormatException out of the constructor. The bar keeps its default range of 0 to
        // 100, so a value of 45 fills 45 percent, and values outside the range are clamped by the
        // bar's model.
        ProgressAutonomia.setValue(Integer.parseInt(status.getAutonomia()));
        ProgressAutonomia.setStringPainted(true);
        // The text painted on the bar is the raw string, so "45" shows as 45 with no unit, while
        // the label below adds the unit.
        ProgressAutonomia.setString(status.getAutonomia());


        // Parses the same string a second time for the label and tooltip; a runtime of 150 shows
        // "150 min" even though the bar is already full at 100.
        Integer autonomia = Integer.parseInt(status.getAutonomia());
        lblAutonomiaTotal.setText(autonomia + " min");
        ProgressAutonomia.setToolTipText(autonomia + " min de autonomia");

        /* Identifica o status da saída como ligado ou desligado */
        if (status.isLigado()) {
            // When the output is on, the label shows the on icon and "LIGADO"; otherwise it shows
            // the off icon and "DESLIGADO".
            lblStatusNobreak.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreakLigado24.png")));
            lblStatusNobreak.setText("LIGADO");
            
        } else {
            lblStatusNobreak.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreakDesligado24.png")));
            lblStatusNobreak.setText("DESLIGADO");
        }

        // Stored in the field so the anonymous listener, which can't see this method's locals
        // after it returns, can use it on each click.
        ligado = status.isLigado();
        
        // Hides the output voltage icon behind an empty image when the output is off, so the group
        // signals the state without changing its layout.
        if(ligado){
            lblIconeSaida.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/TensaoIcone.png")));
        }else{
            lblIconeSaida.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/empty.png")));
        }
        // MouseListener requires all five methods, so the four unused events have empty bodies and
        // only a click acts.
        lblStatusNobreak.addMouseListener(new MouseListener() {
            @Override
            public void mouseEntered(MouseEvent e) {}

            /**
             * Tratamento do evento quando clica no ligar/desligar da saída
             * @param e tal atributo sempre aponta para esta lblStatusNobreak
             */
            @Override
            public void mouseClicked(MouseEvent e) {
                // Passes the field, not a captured copy, so a later change to ligado would change
                // which action a click offers.
                TelaLigaDesligaSaida(ligado);                
            }

            @Override
            public void mousePressed(MouseEvent e) {}

            @Override
            public void mouseReleased(MouseEvent e) {}

            @Override
            public void mouseExited(MouseEvent e) {}
        });
    }    
    /**
     * Exibe uma frame para confirmar saída.
     */
    private void TelaLigaDesligaSaida(boolean ligado){
        // Builds a new confirmation frame on each call; when the output is on it calls
        // HabilitaDesLiga, otherwise HabilitaLiga, and only then shows the frame, so it opens
        // already set up.
        telaLigaDesliga = new FrameLigaDesliga();
        if (ligado){
            telaLigaDesliga.HabilitaDesLiga();
        }else{
            telaLigaDesliga.HabilitaLiga();
        }        
        telaLigaDesliga.setVisible(true);
    }


    // Variables declaration - do not modify
    private javax.swing.JProgressBar ProgressAutonomia;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel8;
    /**
     * Declared as a raw JList, which lets SetValores install the DefaultListModel returned by the
     * status without type arguments.
     */
    private javax.swing.JList jListAlarmes;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblAutonomiaTotal;
    private javax.swing.JLabel lblCorrenteCarga;
    private javax.swing.JLabel lblCorrenteSaida;
    private javax.swing.JLabel lblIconeEntrada;
    /**
     * The only icon label that SetValores changes after setup, switching it between the voltage
     * image and the empty image.
     */
    private javax.swing.JLabel lblIconeSaida;
    private javax.swing.JLabel lblPotenciaAtiva;
    private javax.swing.JLabel lblPotenciaCarga;
    private javax.swing.JLabel lblPotenciaSaida;
    private javax.swing.JLabel lblStatusAlarme;
    /**
     * Serves as both the on/off display and the clickable control for the output.
     */
    private javax.swing.JLabel lblStatusNobreak;
    private javax.swing.JLabel lblTensaoBateria;
    private javax.swing.JLabel lblTensaoEntrada;
    private javax.swing.JLabel lblTensaoSaida;
    // End of variables declaration

}
