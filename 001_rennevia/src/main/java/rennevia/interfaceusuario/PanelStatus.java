/*
 * Shows one snapshot of a StatusEquipamento in a fixed-size Swing panel with five titled sections:
 * input, output, battery, on/off state with operating time and temperature, and the alarm list.
 * The constructor first builds every component at absolute pixel positions in initComponents, then
 * SetValores reads the status object once and writes formatted values, icons and the alarm model
 * into those components. SetValores also stores the on/off flag in the ligado field and attaches a
 * click listener to the status label. On a click, that listener reads the flag and opens a
 * FrameLigaDesliga set up for the opposite action.
 */
package rennevia.interfaceusuario;

import rennevia.dominio.StatusEquipamento;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.LayoutStyle;
import javax.swing.ListModel;

public class PanelStatus extends javax.swing.JPanel
{

    /**
     * Pattern "#0.00" always gives two decimals and at least one integer digit, e.g. 0.5 becomes
     * "0.50" and 127.456 becomes "127.46"; the decimal separator comes from the default locale, so
     * a Portuguese locale prints "127,46".
     */
    private java.text.NumberFormat formatter = new java.text.DecimalFormat("#0.00");
    ListModel modelAux = null;
    /**
     * Holds the model object returned by status.getAlarmList(); when that model is empty,
     * SetValores adds its message row to this same object before it is given to the list.
     */
    DefaultListModel novoAlarme = null;
    /**
     * Reassigned to a newly built frame on every click of the status label.
     */
    private FrameLigaDesliga telaLigaDesliga = null;
    JFrame nova = null;
    /**
     * Snapshot of status.isLigado() taken in SetValores; the click listener reads this field, so
     * the frame it opens reflects the state at construction time, not any later state.
     */
    boolean ligado;
    
    /** Creates new form PanelStatus */
    public PanelStatus( StatusEquipamento status)
    {
        // Must run before SetValores, which dereferences every label, the progress bar and the
        // list; in the reverse order those fields are still null and the constructor throws
        // NullPointerException.
        initComponents();

        // status must be non-null and fully populated, since SetValores calls its getters at once
        // and parses its autonomy and operating-time strings.
        SetValores(status);
    }

    /**
     * Builds the whole component tree; the lbl-prefixed labels and the progress bar receive their
     * real content in SetValores, while the jLabel ones are fixed captions that never change after
     * this method.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lblTensaoEntrada = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lblFrequenciaEntrada = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        lblPotenciaEntrada = new javax.swing.JLabel();
        lblCorrenteEntrada = new javax.swing.JLabel();
        lblIconeEntrada = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jLabel24 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        lblTensaoSaida = new javax.swing.JLabel();
        lblFrequenciaSaida = new javax.swing.JLabel();
        lblCorrenteSaida = new javax.swing.JLabel();
        lblPotenciaSaida = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        lblPotenciaAtiva = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        lblFatorCrista = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        lblFatorPotencia = new javax.swing.JLabel();
        lblIconeSaida = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lblCapacidadeUtilizada = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        ProgressAutonomia = new javax.swing.JProgressBar();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        lblTensaoBateria = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        lblCorrenteCarga = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        lblPotenciaCarga = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        lblCorrenteDescarga = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lblAutonomiaTotal = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        lblStatusNobreak = new javax.swing.JLabel();
        jLabel47 = new javax.swing.JLabel();
        jLabel46 = new javax.swing.JLabel();
        lblTempoOperacao = new javax.swing.JLabel();
        lblTemperatura = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        lblStatusAlarme = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListAlarmes = new javax.swing.JList<>();
        
        // With a null layout, each child is shown only at the size given by its setBounds; a
        // component added here without setBounds keeps size 0 and stays invisible.
        setLayout(null);

        // Each section uses the same etched titled border with a bold Tahoma 12 title in dark red
        // (102, 0, 0); font style 1 is Font.BOLD and 0 is Font.PLAIN.
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Entrada", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0)));
        jPanel1.setLayout(null);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel1.setText("Tens\u00e3o:");
        jPanel1.add(jLabel1);
        // Captions sit at x=90 and values at x=180 on the same y, with rows 25 px apart (27, 52,
        // 77, 102), so a new row belongs at y=127 and the section height must grow to fit it.
        jLabel1.setBounds(90, 27, 80, 14);

        lblTensaoEntrada.setFont(new java.awt.Font("Arial", 0, 11));
        lblTensaoEntrada.setText("jLabel2");
        jPanel1.add(lblTensaoEntrada);
        lblTensaoEntrada.setBounds(180, 27, 60, 14);

        jLabel4.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel4.setText("Frequ\u00eancia:");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(90, 52, 80, 14);

        lblFrequenciaEntrada.setFont(new java.awt.Font("Arial", 0, 11));
        lblFrequenciaEntrada.setText("jLabel5");
        jPanel1.add(lblFrequenciaEntrada);
        lblFrequenciaEntrada.setBounds(180, 52, 60, 14);

        jLabel7.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel7.setText("Corrente:");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(90, 77, 80, 14);

        jLabel10.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel10.setText("Pot\u00eancia:");
        jPanel1.add(jLabel10);
        jLabel10.setBounds(90, 102, 80, 14);

        lblPotenciaEntrada.setFont(new java.awt.Font("Arial", 0, 11));
        lblPotenciaEntrada.setText("jLabel11");
        jPanel1.add(lblPotenciaEntrada);
        lblPotenciaEntrada.setBounds(180, 102, 60, 14);

        lblCorrenteEntrada.setFont(new java.awt.Font("Arial", 0, 11));
        lblCorrenteEntrada.setText("jLabel31");
        jPanel1.add(lblCorrenteEntrada);
        lblCorrenteEntrada.setBounds(180, 77, 60, 14);

        // The leading slash makes the path absolute from the classpath root; if the image is
        // absent, getResource returns null and the ImageIcon constructor throws
        // NullPointerException, aborting panel construction.
        lblIconeEntrada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/TensaoIcone.png"))); // NOI18N
        lblIconeEntrada.setText("jLabel3");
        jPanel1.add(lblIconeEntrada);
        lblIconeEntrada.setBounds(20, 40, 45, 48);

        add(jPanel1);
        // The input section occupies x 8..262; the output section starts at 268, leaving a 6 px
        // gap.
        jPanel1.setBounds(8, 8, 254, 146);

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Sa\u00edda", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0)));
        jPanel2.setLayout(null);

        jLabel24.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel24.setText("Pot\u00eancia:");
        jPanel2.add(jLabel24);
        jLabel24.setBounds(90, 102, 80, 14);

        jLabel17.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel17.setText("Frequ\u00eancia:");
        jPanel2.add(jLabel17);
        jLabel17.setBounds(90, 52, 80, 14);

        jLabel20.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel20.setText("Tens\u00e3o:");
        jPanel2.add(jLabel20);
        jLabel20.setBounds(90, 27, 80, 14);

        jLabel19.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel19.setText("Corrente:");
        jPanel2.add(jLabel19);
        jLabel19.setBounds(90, 77, 80, 14);

        lblTensaoSaida.setFont(new java.awt.Font("Arial", 0, 11));
        lblTensaoSaida.setText("jLabel14");
        jPanel2.add(lblTensaoSaida);
        // Output values start at x=175 with width 90, wider than the 60 px input values, to fit
        // longer text in this section.
        lblTensaoSaida.setBounds(175, 27, 90, 14);

        lblFrequenciaSaida.setFont(new java.awt.Font("Arial", 0, 11));
        lblFrequenciaSaida.setText("jLabel15");
        jPanel2.add(lblFrequenciaSaida);
        lblFrequenciaSaida.setBounds(175, 52, 90, 14);

        lblCorrenteSaida.setFont(new java.awt.Font("Arial", 0, 11));
        lblCorrenteSaida.setText("jLabel18");
        jPanel2.add(lblCorrenteSaida);
        lblCorrenteSaida.setBounds(175, 77, 90, 14);

        lblPotenciaSaida.setFont(new java.awt.Font("Arial", 0, 11));
        lblPotenciaSaida.setText("jLabel22");
        jPanel2.add(lblPotenciaSaida);
        lblPotenciaSaida.setBounds(175, 102, 90, 14);

        jLabel25.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel25.setText("Pot\u00eancia Ativa:");
        jPanel2.add(jLabel25);
        // Second column of the output section: captions at x=285 (145 px wide) and values at
        // x=440.
        jLabel25.setBounds(285, 27, 145, 14);

        lblPotenciaAtiva.setFont(new java.awt.Font("Arial", 0, 11));
        lblPotenciaAtiva.setText("jLabel26");
        jPanel2.add(lblPotenciaAtiva);
        lblPotenciaAtiva.setBounds(440, 27, 80, 14);

        jLabel28.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel28.setText("Fator de Crista:");
        jPanel2.add(jLabel28);
        jLabel28.setBounds(285, 52, 145, 14);

        lblFatorCrista.setFont(new java.awt.Font("Arial", 0, 11));
        lblFatorCrista.setText("jLabel29");
        jPanel2.add(lblFatorCrista);
        lblFatorCrista.setBounds(440, 52, 70, 14);

        jLabel30.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel30.setText("Fator de Pot\u00eancia:");
        jPanel2.add(jLabel30);
        jLabel30.setBounds(285, 77, 145, 14);

        lblFatorPotencia.setFont(new java.awt.Font("Arial", 0, 11));
        lblFatorPotencia.setText("jLabel2");
        jPanel2.add(lblFatorPotencia);
        lblFatorPotencia.setBounds(440, 77, 70, 14);

        lblIconeSaida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/TensaoIcone.png"))); // NOI18N
        jPanel2.add(lblIconeSaida);
        lblIconeSaida.setBounds(20, 40, 45, 48);

        jLabel2.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel2.setText("Capacidade utilizada:");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(285, 102, 145, 14);

        lblCapacidadeUtilizada.setFont(new java.awt.Font("Arial", 0, 11));
        lblCapacidadeUtilizada.setText("100%");
        jPanel2.add(lblCapacidadeUtilizada);
        lblCapacidadeUtilizada.setBounds(440, 102, 60, 14);

        add(jPanel2);
        // 268 + 506 = 774 is the right edge shared with the battery section below.
        jPanel2.setBounds(268, 8, 506, 146);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Bateria", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0)));
        jPanel3.setLayout(null);

        // Vertical bar with the JProgressBar default range 0..100; SetValores overwrites the
        // initial value 15 and the string "valor".
        ProgressAutonomia.setForeground(new java.awt.Color(0, 153, 255));
        ProgressAutonomia.setOrientation(javax.swing.SwingConstants.VERTICAL);
        ProgressAutonomia.setToolTipText("Autonomia da bateria");
        ProgressAutonomia.setValue(15);
        ProgressAutonomia.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, java.awt.Color.lightGray, new java.awt.Color(153, 153, 153), new java.awt.Color(102, 102, 102), new java.awt.Color(102, 102, 102)));
        ProgressAutonomia.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        ProgressAutonomia.setString("valor");
        ProgressAutonomia.setStringPainted(true);
        jPanel3.add(ProgressAutonomia);
        // Placed at x=380 inside the battery section, to the right of the value column that ends
        // at 260 + 90 = 350.
        ProgressAutonomia.setBounds(380, 30, 30, 60);

        jLabel33.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/bateria48.png"))); // NOI18N
        jPanel3.add(jLabel33);
        jLabel33.setBounds(20, 40, 50, 60);

        jLabel34.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel34.setText("Tens\u00e3o:");
        jPanel3.add(jLabel34);
        jLabel34.setBounds(90, 27, 150, 14);

        lblTensaoBateria.setFont(new java.awt.Font("Arial", 0, 11));
        lblTensaoBateria.setText("jLabel35");
        jPanel3.add(lblTensaoBateria);
        lblTensaoBateria.setBounds(260, 27, 90, 14);

        jLabel37.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel37.setText("Corrente de Carga:");
        jPanel3.add(jLabel37);
        jLabel37.setBounds(90, 52, 150, 14);

        lblCorrenteCarga.setFont(new java.awt.Font("Arial", 0, 11));
        lblCorrenteCarga.setText("jLabel38");
        jPanel3.add(lblCorrenteCarga);
        lblCorrenteCarga.setBounds(260, 52, 90, 14);

        jLabel8.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel8.setText("Pot\u00eancia de Carga:");
        jPanel3.add(jLabel8);
        jLabel8.setBounds(90, 77, 150, 14);

        lblPotenciaCarga.setFont(new java.awt.Font("Arial", 0, 11));
        lblPotenciaCarga.setText("jLabel40");
        jPanel3.add(lblPotenciaCarga);
        lblPotenciaCarga.setBounds(260, 77, 90, 14);

        jLabel42.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel42.setText("Corrente de Descarga:");
        jPanel3.add(jLabel42);
        jLabel42.setBounds(90, 102, 150, 14);

        lblCorrenteDescarga.setFont(new java.awt.Font("Arial", 0, 11));
        lblCorrenteDescarga.setText("jLabel43");
        jPanel3.add(lblCorrenteDescarga);
        lblCorrenteDescarga.setBounds(260, 102, 90, 14);

        jLabel5.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel5.setText("Autonomia:");
        jPanel3.add(jLabel5);
        jLabel5.setBounds(350, 102, 80, 20);

        lblAutonomiaTotal.setFont(new java.awt.Font("Arial", 0, 11));
        lblAutonomiaTotal.setText("jLabel6");
        jPanel3.add(lblAutonomiaTotal);
        lblAutonomiaTotal.setBounds(425, 105, 70, 14);

        add(jPanel3);
        // Sits below the output section (146 + 8 + 11 px gap = y 165) and lines up with the status
        // section on the left.
        jPanel3.setBounds(268, 165, 506, 140);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Status do No-break", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0)));
        jPanel4.setLayout(null);

        lblStatusNobreak.setFont(new java.awt.Font("Arial", 1, 11));
        lblStatusNobreak.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreakDesligado24.png"))); // NOI18N
        lblStatusNobreak.setText("Status");
        lblStatusNobreak.setToolTipText("Liga/Desliga sa\u00edda do No-break");
        // The hand cursor marks the label as clickable; the listener that acts on the click is
        // attached in SetValores, not here.
        lblStatusNobreak.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jPanel4.add(lblStatusNobreak);
        lblStatusNobreak.setBounds(16, 24, 90, 24);

        jLabel47.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel47.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/relogio24.png"))); // NOI18N
        jLabel47.setText("Tempo opera\u00e7\u00e3o:");
        jPanel4.add(jLabel47);
        jLabel47.setBounds(16, 60, 140, 30);

        jLabel46.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel46.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/termometro24.png"))); // NOI18N
        jLabel46.setText("Temperatura interna:");
        jPanel4.add(jLabel46);
        jLabel46.setBounds(15, 95, 165, 30);

        lblTempoOperacao.setFont(new java.awt.Font("Arial", 0, 11));
        lblTempoOperacao.setText("jLabel2");
        jPanel4.add(lblTempoOperacao);
        lblTempoOperacao.setBounds(160, 68, 90, 14);

        lblTemperatura.setFont(new java.awt.Font("Arial", 0, 11));
        lblTemperatura.setText("jLabel2");
        jPanel4.add(lblTemperatura);
        lblTemperatura.setBounds(176, 103, 70, 14);

        add(jPanel4);
        jPanel4.setBounds(8, 165, 254, 140);

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), "Alarmes", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 12), new java.awt.Color(102, 0, 0)));

        // Starts with the OK icon; SetValores replaces it according to whether the alarm model is
        // empty.
        lblStatusAlarme.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warningOk.png"))); // NOI18N

        jScrollPane1.setBorder(null);
        jScrollPane1.setForeground(new java.awt.Color(255, 51, 153));

        jListAlarmes.setBackground(new java.awt.Color(240, 240, 240));
        jListAlarmes.setFont(new java.awt.Font("Arial", 1, 12));
        // Focus is disabled so keyboard navigation skips the list, which is only read, never
        // edited.
        jListAlarmes.setFocusable(false);
        jScrollPane1.setViewportView(jListAlarmes);

        // This section alone uses GroupLayout inside its fixed 765x90 bounds, so the icon and the
        // scrolling list share space automatically instead of using pixel coordinates.
        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // Horizontally: container gap, the icon at its preferred width, an unrelated-component
        // gap, then the scroll pane taking the remaining width (preferred 675, unbounded maximum).
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblStatusAlarme)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically the icon and scroll pane share one non-resizable row whose height follows the
        // icon's preferred 60 px; the scroll pane, preferred 0 but with an unbounded maximum, is
        // stretched to that row, and a gap of up to 7 px follows.
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(lblStatusAlarme, GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addGap(0, 7, Short.MAX_VALUE))
        );
        add(jPanel5);
        // Right edge 10 + 765 = 775, in line with the 774 edge of the sections above.
        jPanel5.setBounds(10, 310, 765, 90);

    }//GEN-END:initComponents
    
    /**
     * Copies every displayed value out of status in one pass; an exception from any getter or
     * parse stops the pass, leaving the later components with the text set in initComponents, and
     * propagates out of the constructor.
     */
    private void SetValores(StatusEquipamento status)
    {    
        // Assumes getAlarmList returns a non-null DefaultListModel; a null here throws at the
        // isEmpty call below.
        novoAlarme = status.getAlarmList();
        // An empty model gets one message row, black text and the OK icon, so the list is never
        // displayed empty; isEmpty is checked before the row is added, so the message itself never
        // triggers the warning branch.
        if(novoAlarme.isEmpty())
        {
            novoAlarme.addElement("Não existem alarmes ativos");
            lblStatusAlarme.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warningOk.png")));
            jListAlarmes.setForeground(new java.awt.Color(0, 0, 0));
        
        }
         else
            {
                 // Any alarm present switches to the warning icon and dark red text (153, 0, 0)
                 // for all rows.
                 lblStatusAlarme.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/warning-48.png")));
                 jListAlarmes.setForeground(new java.awt.Color(153, 0, 0));
         
            }
        // The model is installed only after its contents are final; revalidate and repaint make
        // the list pick up the new rows.
        jListAlarmes.setModel(novoAlarme);
        jListAlarmes.revalidate();
        jListAlarmes.repaint();
        
        // Each electrical value gets the two-decimal format plus a unit suffix, e.g. 127.456
        // becomes "127.46 V".
        lblTensaoEntrada.setText(formatter.format(status.getTensaoEntrada()) + " V");
        lblFrequenciaEntrada.setText(formatter.format(status.getFrequenciaEntrada()) + " HZ");
        lblCorrenteEntrada.setText(formatter.format(status.getCorrenteEntrada()) + " A");
        lblPotenciaEntrada.setText(formatter.format(status.getPotenciaEntrada()) + " VA");
        
        lblTensaoSaida.setText(formatter.format(status.getTensaoSaida()) + " V");
        lblFrequenciaSaida.setText(formatter.format(status.getFrequenciaSaida()) + " HZ");
        lblCorrenteSaida.setText(formatter.format(status.getCorrenteSaida()) + " A");
        lblPotenciaSaida.setText(formatter.format(status.getPotenciaSaida()) + " VA");
        lblPotenciaAtiva.setText(formatter.format(status.getPotenciaSaidaAtiva()) + " W");
        // Crest factor and power factor are ratios, so no unit is appended.
        lblFatorCrista.setText(formatter.format(status.getFatorCrista()));
        lblFatorPotencia.setText(formatter.format(status.getFatorPotencia()));
        
        // Formatted like the other values, e.g. 0.75 becomes "0.75".
        lblCapacidadeUtilizada.setText(formatter.format(status.GetCapacidadeUtilizada()));
        
        lblTensaoBateria.setText(formatter.format(status.getTensaoBateria()) + " V");
        lblCorrenteCarga.setText(formatter.format(status.getCorrenteCargaBateria()) + " A");
        lblPotenciaCarga.setText(formatter.format(status.getPotenciaCargaBateria()) + " W");
        lblCorrenteDescarga.setText(formatter.format(status.getCorrenteDescargaBateria()) + " A");
        // getAutonomia returns text that is parsed as minutes; null, blank or non-numeric text
        // throws NumberFormatException. The bar's model clamps to 0..100, so "150" fills the bar
        // completely and "-5" shows it empty.
        ProgressAutonomia.setValue(Integer.parseInt(status.getAutonomia()));
        
        ProgressAutonomia.setStringPainted(true);
        // The bar shows the raw autonomy text, e.g. "45", not a percentage.
        ProgressAutonomia.setString(status.getAutonomia());
        
        // Parses the same string a second time to build the minute texts, e.g. "45" gives "45 min"
        // and "45 min de autonomia".
        Integer autonomia = Integer.parseInt(status.getAutonomia());
        
        lblAutonomiaTotal.setText(autonomia + " min");
        ProgressAutonomia.setToolTipText(autonomia + " min de autonomia");
        
        // The on/off flag chooses both the icon and the word shown on the clickable status label.
        if(status.isLigado())
        {
            lblStatusNobreak.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreakLigado24.png")));
            lblStatusNobreak.setText("LIGADO");
        } else
            {
            lblStatusNobreak.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/nobreakDesligado24.png")));
            lblStatusNobreak.setText("DESLIGADO");
            }
        
        // Used when getTempoLigado returns null, giving "0d 0h 0min".
        String[] parts={"0","0","0"};
        
        // The text is split on single spaces and must yield at least three tokens, or the index
        // reads below throw ArrayIndexOutOfBoundsException; doubled spaces produce empty tokens,
        // e.g. "2  5 30" becomes ["2", "", "5", "30"].
        if(status.getTempoLigado()!=null)
            parts = status.getTempoLigado().split(" ");
        
        String dias = parts[0] ;
        String horas = parts[1] ;
        String minutos = parts[2] ;
        
        // With four or more tokens the fourth is taken as minutes and the third is not shown: "2 5
        // x 30" gives "2d 5h 30min", and "2  5 30" gives "2d h 30min".
        if (parts.length>3)
            minutos = parts[3] ;
        
        String tempoTotal = dias + "d " + horas + "h " + minutos + "min";
        
        lblTempoOperacao.setText(tempoTotal);
        // The temperature is concatenated as returned, without the two-decimal formatter.
        lblTemperatura.setText(status.getTemperaturaInterna() + "ºC");
        
        // Stored in a field rather than a local variable so the click listener below can read it
        // when the click happens.
        ligado = status.isLigado();
        
        // The output section shows the voltage icon only while the flag is on; otherwise it shows
        // the empty image.
        if(ligado)
            lblIconeSaida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/TensaoIcone.png")));
        else
            lblIconeSaida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/empty.png")));    
        
        // clicking the status label opens the on/off window for the output
        lblStatusNobreak.addMouseListener(new MouseListener()
        {

            // SetValores runs once per panel, from the constructor, so the label has one listener;
            // each further call would add another, and a single click would then open one frame
            // per listener.
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Reads the outer ligado field, which holds the snapshot taken in SetValores, and
                // passes it on as the parameter of the same name.
                TelaLigaDesligaSaida(ligado);
            }

            // The remaining callbacks are required by the MouseListener interface and
            // intentionally do nothing.
            @Override
            public void mousePressed(MouseEvent e)
            {
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
            }

            @Override
            public void mouseEntered(MouseEvent e)
            {
            }

            @Override
            public void mouseExited(MouseEvent e)
            {
            }
        });
        
    }
    /**
     * Builds a new FrameLigaDesliga on every call and overwrites telaLigaDesliga, so several
     * frames can be open at once. An on flag calls HabilitaDesLiga and an off flag calls
     * HabilitaLiga, before the frame is made visible.
     */
    private void TelaLigaDesligaSaida( boolean ligado)
    {
            telaLigaDesliga = new rennevia.interfaceusuario.FrameLigaDesliga();
            if( ligado)
                telaLigaDesliga.HabilitaDesLiga();
            else telaLigaDesliga.HabilitaLiga();
            telaLigaDesliga.setVisible(true);
    }
    
    /**
     * The component fields below are assigned only in initComponents and read in SetValores; each
     * is null until initComponents has run.
     */
    private javax.swing.JProgressBar ProgressAutonomia;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    /**
     * Declared as a raw JList, so setModel accepts the DefaultListModel from getAlarmList without
     * any element type check.
     */
    private javax.swing.JList jListAlarmes;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblAutonomiaTotal;
    private javax.swing.JLabel lblCapacidadeUtilizada;
    private javax.swing.JLabel lblCorrenteCarga;
    private javax.swing.JLabel lblCorrenteEntrada;
    private javax.swing.JLabel lblCorrenteSaida;
    private javax.swing.JLabel lblFatorCrista;
    private javax.swing.JLabel lblFatorPotencia;
    private javax.swing.JLabel lblFrequenciaEntrada;
    private javax.swing.JLabel lblFrequenciaSaida;
    private javax.swing.JLabel lblIconeEntrada;
    private javax.swing.JLabel lblIconeSaida;
    private javax.swing.JLabel lblPotenciaAtiva;
    private javax.swing.JLabel lblPotenciaCarga;
    private javax.swing.JLabel lblCorrenteDescarga;
    private javax.swing.JLabel lblPotenciaEntrada;
    private javax.swing.JLabel lblPotenciaSaida;
    private javax.swing.JLabel lblStatusAlarme;
    private javax.swing.JLabel lblStatusNobreak;
    private javax.swing.JLabel lblTemperatura;
    private javax.swing.JLabel lblTempoOperacao;
    private javax.swing.JLabel lblTensaoBateria;
    private javax.swing.JLabel lblTensaoEntrada;
    private javax.swing.JLabel lblTensaoSaida;
    // End of variables declaration//GEN-END:variables
    
}
