/*
 * Builds the main window of a Swing desktop application: a sortable table of equipment rows with a
 * status column and a linked-client column, a right-click action menu, two buttons, and a menu bar
 * with many items that open other forms. The constructor runs a fixed sequence. The generated
 * layout code creates every component and an eight-column table model. An array of 30 generated
 * rows is then filled, an eleven-column model built over that array replaces the first model, and
 * finally column widths and renderers are set on the new columns. Rows are selected in view order
 * but read in model order, because the table sorts its rows on header clicks. The two
 * communication check items are kept mutually exclusive, and their state decides the mode string
 * handed to the shutdown form.
 */
package rennevia.interfaceusuario;

import rennevia.interfaceusuario.configuracao.FrameConfiguracaoAgenteSNMP;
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
import rennevia.interfaceusuario.snmp.FrameBuscaSNMP;
import rennevia.interfaceusuario.snmp.FrameResultadoBusca;
import rennevia.singleton.ParametrosGerais;
import rennevia.supsdown.FrameSupsDownClients;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * The table model and its row data are held as fields so that initializeModel can build the model
 * from what CarregarDados left in Dados. The generated component fields below are created only by
 * initComponents, so every other method needs initComponents to have run first.
 */
public class FrameHome extends javax.swing.JFrame {

    /**
     * Eleven-column model built by initializeModel. Its getColumnClass and isCellEditable index
     * per-column arrays, so a new column needs an entry in both arrays as well as in ColumnNames,
     * or those lookups go out of bounds.
     */
    private DefaultTableModel Model;
    private TableRowSorter<TableModel> sorter;
    /**
     * Row data handed to the model. It is filled by CarregarDados and is null until then, so
     * CarregarDados must run before initializeModel.
     */
    private Object[][] Dados;
    /**
     * Headers for the eleven model columns. Index 1 holds the equipment ID, which
     * AjustarLargurasColunas shrinks to zero width but IrParaDetalhes still reads through the
     * model.
     */
    private String[] ColumnNames;
    /**
     * Index of the last model column. It is used to attach CellRendererSupsDown and to fix that
     * column at 80 pixels, so it must stay in step with the position of the SupsDown header in
     * ColumnNames.
     */
    private int INDICE_COLUNA_SUPSDOWN = 10;

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAtualizar;
    private javax.swing.JButton btnIncluir;
    private javax.swing.JCheckBoxMenuItem cbMenuItemSNMP;
    private javax.swing.JCheckBoxMenuItem cbMenuItemSerial;
    private javax.swing.JMenuBar jMenuBar;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPopupMenu.Separator jSeparator1;
    private javax.swing.JPopupMenu.Separator jSeparator10;
    private javax.swing.JPopupMenu.Separator jSeparator11;
    private javax.swing.JPopupMenu.Separator jSeparator12;
    private javax.swing.JPopupMenu.Separator jSeparator13;
    private javax.swing.JPopupMenu.Separator jSeparator14;
    private javax.swing.JPopupMenu.Separator jSeparator15;
    private javax.swing.JPopupMenu.Separator jSeparator16;
    private javax.swing.JPopupMenu.Separator jSeparator17;
    private javax.swing.JPopupMenu.Separator jSeparator18;
    private javax.swing.JPopupMenu.Separator jSeparator19;
    private javax.swing.JPopupMenu.Separator jSeparator2;
    private javax.swing.JPopupMenu.Separator jSeparator20;
    private javax.swing.JPopupMenu.Separator jSeparator21;
    private javax.swing.JPopupMenu.Separator jSeparator24;
    private javax.swing.JPopupMenu.Separator jSeparator26;
    private javax.swing.JPopupMenu.Separator jSeparator27;
    private javax.swing.JPopupMenu.Separator jSeparator28;
    private javax.swing.JPopupMenu.Separator jSeparator29;
    private javax.swing.JPopupMenu.Separator jSeparator3;
    private javax.swing.JPopupMenu.Separator jSeparator30;
    private javax.swing.JPopupMenu.Separator jSeparator31;
    private javax.swing.JPopupMenu.Separator jSeparator32;
    private javax.swing.JPopupMenu.Separator jSeparator4;
    private javax.swing.JPopupMenu.Separator jSeparator5;
    private javax.swing.JPopupMenu.Separator jSeparator6;
    private javax.swing.JPopupMenu.Separator jSeparator7;
    private javax.swing.JPopupMenu.Separator jSeparator8;
    private javax.swing.JPopupMenu.Separator jSeparator9;
    private javax.swing.JMenuItem jmItemDetalhes;
    private javax.swing.JMenuItem jmItemExcluir;
    private javax.swing.JMenuItem jmItemHistAlarmes;
    private javax.swing.JMenuItem jmItemHistEventos;
    private javax.swing.JMenuItem jmItemHistFaltas;
    private javax.swing.JMenuItem jmItemHistGrandezas;
    private javax.swing.JMenuItem jmItemRenomear;
    private javax.swing.JMenuItem jmItemSupsDown;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JMenu menuAjuda;
    private javax.swing.JMenuItem menuAjudaAlarmes;
    private javax.swing.JMenuItem menuAjudaSobre;
    private javax.swing.JMenu menuAlarmes;
    private javax.swing.JMenu menuArquivo;
    private javax.swing.JMenu menuComunicacao;
    private javax.swing.JMenu menuConfiguracoes;
    private javax.swing.JMenuItem menuEmailEnviados;
    private javax.swing.JMenuItem menuItemAtivacao;
    private javax.swing.JMenuItem menuItemDestinatarios;
    private javax.swing.JMenuItem menuItemNotificacaoAlarme;
    private javax.swing.JMenuItem menuItemSair;
    private javax.swing.JMenuItem menuItemServidorSMTP;
    private javax.swing.JMenu menuLog;
    private javax.swing.JMenuItem menuLogApp;
    private javax.swing.JMenuItem menuParametrosGerais;
    private javax.swing.JMenu menuSMTP;
    private javax.swing.JMenuItem menuShutdown;
    private javax.swing.JPanel panelContent;
    private javax.swing.JPanel panelTabela;
    private javax.swing.JPopupMenu popupMenuAcaoEquip;
    private javax.swing.JScrollPane scrollTabelaEquip;
    private javax.swing.JTable tableEquipamentos;
    // End of variables declaration//GEN-END:variables

    class MyCellRenderer implements TableCellRenderer {

        /**
         * Paints the status column as a bold, centred text field coloured by the cell's string
         * value: "2" gives green, "0" gives red with a white foreground, and any other value, such
         * as "1", gives yellow. A new field is built on every call, so nothing set for one cell
         * carries over to the next.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            // isSelected and hasFocus are not read, so a selected row's status cell keeps its
            // status colour instead of the selection colour.
            JTextField editor = new JTextField();
            editor.setFont(new Font("Arial", Font.BOLD, 11));

            // Values are compared as strings, so the model may hold a String or any object whose
            // toString gives these digits. With the rows from CarregarDados, row 0 is red, rows 1
            // and 2 are yellow and the rest are green.
            if (value.toString().equals("2")) {
                editor.setBackground(Color.GREEN);
            } else if (value.toString().equals("0")) {
                editor.setBackground(Color.RED);
                editor.setText("1");
                editor.setForeground(Color.WHITE);
            } else {
                editor.setBackground(Color.YELLOW);
                editor.setText("2");
            }

            //centraliza o valor na tabela
            editor.setHorizontalAlignment(JTextField.CENTER);

            return editor;
        }

    }// MyCellRenderer

    /**
     * Paints the SupsDown column as an icon-only label. A non-empty value gets the network icon,
     * centred, and a tooltip naming the linked client; an empty string gets a blank label with no
     * icon and no tooltip.
     */
    class CellRendererSupsDown implements TableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            JLabel editor = new JLabel();            

            // The value is never set as label text. It only feeds the tooltip, so the cell shows
            // just the icon.
            if (!value.toString().isEmpty()) {
                editor.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/network16.png")));
                editor.setHorizontalTextPosition(SwingConstants.CENTER);
                editor.setVerticalTextPosition(SwingConstants.CENTER);
                editor.setHorizontalAlignment(JTextField.CENTER);
                
                editor.setToolTipText("Vinculado ao cliente " + value.toString());
            }

            // A JLabel is transparent by default, so it is made opaque only for a selected row,
            // which lets it show the table's selection colour like the other cells. Unselected
            // cells let the table background show through the label.
            if (isSelected) {
                editor.setOpaque(true);
                editor.setBackground(tableEquipamentos.getSelectionBackground());
            }

            return editor;
        }

    }// CellRendererSupsDown

    /**
     * Creates new form FrameHome
     */
    public FrameHome() {
        // Must come first, because every component field used by the calls below is created here.
        initComponents();
        // Fills Dados before initializeModel passes it to the new model.
        CarregarDados();
        // Replaces the eight-column model from initComponents with the eleven-column one. The
        // table rebuilds its column model from it.
        initializeModel();
        // Runs after initializeModel because it reaches column indices 9 and 10, which exist only
        // in the eleven-column model. Against the eight-column model, getColumn(9) would throw.
        AjustarLargurasColunas();
        // With an empty message the status bar shows only the fixed licence prefix.
        AtualizarMensagemStatus("");

        // Starts in SNMP mode with the Serial item left unselected, which is the state
        // menuShutdown reads to choose its mode string.
        cbMenuItemSNMP.setSelected(true);
        
        //maximiza a tela
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        
        // altera o icone da aplicacao
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
    } // FrameHome

    /**
     * Builds the eleven-column, read-only model over Dados and wires the table to it. Each call
     * adds one more double-click listener to the same table, so calling it twice would run
     * IrParaDetalhes twice per double-click.
     */
    public void initializeModel() {

        // Column 0 has an empty header because MyCellRenderer draws its cells as a status colour.
        ColumnNames = new String[]{"", "IDEquipamento", "IP", "Nº Série", "Descrição", "Localização", "Potência", "Autonomia (min)", "Temp (ºC)", "Carga de saída", "SupsDown"};
        // An anonymous subclass, so that column classes and editability come from the two arrays
        // below instead of DefaultTableModel's defaults of Object and editable.
        Model = new DefaultTableModel(Dados, ColumnNames) {

            // The declared classes steer the row sorter. String columns sort as text, so in the
            // autonomy column "1610" sorts before "163": the strings differ at their third
            // character, not by numeric value.
            Class[] types = new Class[]{
                java.lang.Object.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Object.class
            };

            // All false, so no cell can be edited in place, and a double-click only reaches the
            // details listener below.
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false, false, false, false, false
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        };

        // The test is for exactly two clicks, so a third rapid click (count 3) does not open the
        // details again.
        tableEquipamentos.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                if (me.getClickCount() == 2) {
                    DuploClick(me);
                }
            }
        });

        // initComponents enabled autoCreateRowSorter, so setting a new model also installs a fresh
        // row sorter. View and model row orders can then differ, which is why GetLinhaSelecionada
        // converts indices.
        tableEquipamentos.setModel(Model);
        // These calls repeat settings from initComponents on the same table. They are harmless
        // because they target the same component, not the replaced model.
        tableEquipamentos.setComponentPopupMenu(popupMenuAcaoEquip);
        tableEquipamentos.setInheritsPopupMenu(true);
        tableEquipamentos.setRowHeight(30);
        // Single selection means GetLinhaSelecionada's one-row answer covers the whole selection.
        tableEquipamentos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableEquipamentos.setShowGrid(true);
        tableEquipamentos.setFont(new Font("Tahoma", Font.PLAIN, 12));
        // Renderers live on the column model built from the current model. A later setModel call
        // rebuilds the columns and drops them, so they would have to be set again.
        tableEquipamentos.getColumnModel().getColumn(0).setCellRenderer(new MyCellRenderer());
        tableEquipamentos.getColumnModel().getColumn(INDICE_COLUNA_SUPSDOWN).setCellRenderer(new CellRendererSupsDown());
        tableEquipamentos.getTableHeader().setFont(new Font("Arial", Font.BOLD, 12));
        // The table fills the viewport, so right-clicks below the last row still land on the
        // table. There rowAtPoint returns -1, the selection is kept, and the popup acts on the
        // previously selected row.
        tableEquipamentos.setFillsViewportHeight(true);        
        ((DefaultTableCellRenderer) tableEquipamentos.getTableHeader().getDefaultRenderer()).setHorizontalAlignment(SwingConstants.CENTER);     
    } // initializeModel

    /**
     * Generated layout code. It creates and wires every component field and adds popup and menu
     * items in display order with separators between them. It also gives the table an eight-column
     * model, and ends with pack so the frame takes its preferred size before being centred.
     */
    private void initComponents() {

        popupMenuAcaoEquip = new javax.swing.JPopupMenu();
        jmItemDetalhes = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        jMenuItem4 = new javax.swing.JMenuItem();
        jSeparator28 = new javax.swing.JPopupMenu.Separator();
        jmItemSupsDown = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JPopupMenu.Separator();
        jmItemExcluir = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JPopupMenu.Separator();
        jmItemRenomear = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        jmItemHistAlarmes = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JPopupMenu.Separator();
        jmItemHistEventos = new javax.swing.JMenuItem();
        jSeparator6 = new javax.swing.JPopupMenu.Separator();
        jmItemHistFaltas = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JPopupMenu.Separator();
        jmItemHistGrandezas = new javax.swing.JMenuItem();
        jSeparator21 = new javax.swing.JPopupMenu.Separator();
        panelContent = new javax.swing.JPanel();
        lblStatus = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        btnIncluir = new javax.swing.JButton();
        btnAtualizar = new javax.swing.JButton();
        panelTabela = new javax.swing.JPanel();
        scrollTabelaEquip = new javax.swing.JScrollPane();
        tableEquipamentos = new javax.swing.JTable();
        jMenuBar = new javax.swing.JMenuBar();
        menuArquivo = new javax.swing.JMenu();
        jSeparator30 = new javax.swing.JPopupMenu.Separator();
        menuItemAtivacao = new javax.swing.JMenuItem();
        jSeparator8 = new javax.swing.JPopupMenu.Separator();
        menuItemSair = new javax.swing.JMenuItem();
        jSeparator18 = new javax.swing.JPopupMenu.Separator();
        menuConfiguracoes = new javax.swing.JMenu();
        jSeparator29 = new javax.swing.JPopupMenu.Separator();
        menuComunicacao = new javax.swing.JMenu();
        jSeparator24 = new javax.swing.JPopupMenu.Separator();
        cbMenuItemSNMP = new javax.swing.JCheckBoxMenuItem();
        jSeparator26 = new javax.swing.JPopupMenu.Separator();
        cbMenuItemSerial = new javax.swing.JCheckBoxMenuItem();
        jSeparator27 = new javax.swing.JPopupMenu.Separator();
        jSeparator9 = new javax.swing.JPopupMenu.Separator();
        menuParametrosGerais = new javax.swing.JMenuItem();
        jSeparator10 = new javax.swing.JPopupMenu.Separator();
        menuShutdown = new javax.swing.JMenuItem();
        jSeparator11 = new javax.swing.JPopupMenu.Separator();
        menuSMTP = new javax.swing.JMenu();
        menuItemServidorSMTP = new javax.swing.JMenuItem();
        jSeparator19 = new javax.swing.JPopupMenu.Separator();
        menuItemDestinatarios = new javax.swing.JMenuItem();
        jSeparator20 = new javax.swing.JPopupMenu.Separator();
        jSeparator12 = new javax.swing.JPopupMenu.Separator();
        menuAlarmes = new javax.swing.JMenu();
        menuItemNotificacaoAlarme = new javax.swing.JMenuItem();
        jSeparator15 = new javax.swing.JPopupMenu.Separator();
        menuLog = new javax.swing.JMenu();
        jSeparator31 = new javax.swing.JPopupMenu.Separator();
        menuLogApp = new javax.swing.JMenuItem();
        jSeparator13 = new javax.swing.JPopupMenu.Separator();
        menuEmailEnviados = new javax.swing.JMenuItem();
        jSeparator14 = new javax.swing.JPopupMenu.Separator();
        menuAjuda = new javax.swing.JMenu();
        jSeparator32 = new javax.swing.JPopupMenu.Separator();
        menuAjudaAlarmes = new javax.swing.JMenuItem();
        jSeparator16 = new javax.swing.JPopupMenu.Separator();
        menuAjudaSobre = new javax.swing.JMenuItem();
        jSeparator17 = new javax.swing.JPopupMenu.Separator();

        // A cancelled popup reselects the row under the pointer; the other two popup callbacks do
        // nothing.
        popupMenuAcaoEquip.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
                popupMenuAcaoEquipPopupMenuCanceled(evt);
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                popupMenuAcaoEquipPopupMenuWillBecomeVisible(evt);
            }
        });
        popupMenuAcaoEquip.addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                popupMenuAcaoEquipMouseWheelMoved(evt);
            }
        });

        jmItemDetalhes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/lupa.png"))); // NOI18N
        jmItemDetalhes.setText("Detalhes Equipamento");
        jmItemDetalhes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemDetalhesActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemDetalhes);
        popupMenuAcaoEquip.add(jSeparator1);

        jMenuItem4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/gerentes.png"))); // NOI18N
        jMenuItem4.setText("SNMP");
        popupMenuAcaoEquip.add(jMenuItem4);
        popupMenuAcaoEquip.add(jSeparator28);

        jmItemSupsDown.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/acoes1.png"))); // NOI18N
        jmItemSupsDown.setText("SupsDown");
        jmItemSupsDown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemSupsDownActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemSupsDown);
        popupMenuAcaoEquip.add(jSeparator2);

        jmItemExcluir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/close.png"))); // NOI18N
        jmItemExcluir.setText("Excluir Equipamento");
        jmItemExcluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemExcluirActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemExcluir);
        popupMenuAcaoEquip.add(jSeparator3);

        jmItemRenomear.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/edit-icon.png"))); // NOI18N
        jmItemRenomear.setText("Renomear");
        jmItemRenomear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemRenomearActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemRenomear);
        popupMenuAcaoEquip.add(jSeparator4);

        jmItemHistAlarmes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/alarm2.png"))); // NOI18N
        jmItemHistAlarmes.setText("Histórico de Alarmes");
        jmItemHistAlarmes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemHistAlarmesActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemHistAlarmes);
        popupMenuAcaoEquip.add(jSeparator5);

        jmItemHistEventos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/eventos.png"))); // NOI18N
        jmItemHistEventos.setText("Histórico de Eventos");
        jmItemHistEventos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemHistEventosActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemHistEventos);
        popupMenuAcaoEquip.add(jSeparator6);

        jmItemHistFaltas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/calendar.png"))); // NOI18N
        jmItemHistFaltas.setText("Histórico de Faltas");
        jmItemHistFaltas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemHistFaltasActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemHistFaltas);
        popupMenuAcaoEquip.add(jSeparator7);

        jmItemHistGrandezas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/line16.png"))); // NOI18N
        jmItemHistGrandezas.setText("Histórico de Grandezas");
        jmItemHistGrandezas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmItemHistGrandezasActionPerformed(evt);
            }
        });
        popupMenuAcaoEquip.add(jmItemHistGrandezas);
        popupMenuAcaoEquip.add(jSeparator21);

        // Closing this window calls System.exit and ends the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("PowerSups One :: Exemplo Sistemas Ltda");
        setExtendedState(javax.swing.JFrame.MAXIMIZED_BOTH);
        setMinimumSize(new java.awt.Dimension(800, 600));
        setPreferredSize(new java.awt.Dimension(1280, 720));
        // Stacks children vertically; panelContent is the only child added to the content pane.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        lblStatus.setBackground(new java.awt.Color(255, 255, 255));
        lblStatus.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblStatus.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Status.png"))); // NOI18N
        lblStatus.setText("-");
        lblStatus.setAlignmentX(1.0F);
        lblStatus.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        lblStatus.setIconTextGap(10);
        lblStatus.setOpaque(true);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 15, 6));

        btnIncluir.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnIncluir.setText("Incluir");
        btnIncluir.setPreferredSize(new java.awt.Dimension(100, 35));
        btnIncluir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIncluirActionPerformed(evt);
            }
        });
        jPanel1.add(btnIncluir);

        btnAtualizar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnAtualizar.setText("Atualizar");
        btnAtualizar.setPreferredSize(new java.awt.Dimension(100, 35));
        btnAtualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAtualizarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAtualizar);

        // With this on, every later setModel call creates a new sorter, and a header click sorts
        // the view rows.
        tableEquipamentos.setAutoCreateRowSorter(true);
        tableEquipamentos.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        // This eight-column model is shown only until initializeModel replaces it. Its columns
        // differ from ColumnNames, so code that runs after the constructor must not rely on its
        // layout.
        tableEquipamentos.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Status", "IP", "Nº Série", "Descrição", "Potência", "Autonomia", "Temp (ºC)", "Carga saída"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.Object.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Integer.class, java.lang.String.class
            };
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // Attaching the popup to the table lets Swing show it on the platform's popup trigger,
        // usually a right-click.
        tableEquipamentos.setComponentPopupMenu(popupMenuAcaoEquip);
        tableEquipamentos.setInheritsPopupMenu(true);
        tableEquipamentos.setRowHeight(30);
        tableEquipamentos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tableEquipamentos.setShowGrid(true);
        // mousePressed and mouseReleased both select the row under the pointer, so the popup
        // opened by that same click acts on the clicked row.
        tableEquipamentos.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tableEquipamentosMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tableEquipamentosMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                tableEquipamentosMouseReleased(evt);
            }
        });
        scrollTabelaEquip.setViewportView(tableEquipamentos);

        javax.swing.GroupLayout panelTabelaLayout = new javax.swing.GroupLayout(panelTabela);
        panelTabela.setLayout(panelTabelaLayout);
        panelTabelaLayout.setHorizontalGroup(
            panelTabelaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollTabelaEquip, javax.swing.GroupLayout.DEFAULT_SIZE, 1280, Short.MAX_VALUE)
        );
        panelTabelaLayout.setVerticalGroup(
            panelTabelaLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollTabelaEquip, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 605, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout panelContentLayout = new javax.swing.GroupLayout(panelContent);
        panelContent.setLayout(panelContentLayout);
        panelContentLayout.setHorizontalGroup(
            panelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(lblStatus, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(panelTabela, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The table panel takes all spare height; below it the button panel and the status label
        // keep fixed heights of 46 and 31 pixels.
        panelContentLayout.setVerticalGroup(
            panelContentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelContentLayout.createSequentialGroup()
                .addComponent(panelTabela, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 46, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblStatus, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        getContentPane().add(panelContent);

        jMenuBar.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N

        menuArquivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/arquivo2.png"))); // NOI18N
        menuArquivo.setMnemonic('a');
        menuArquivo.setText("Arquivo");
        menuArquivo.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        menuArquivo.add(jSeparator30);

        menuItemAtivacao.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuItemAtivacao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/key.png"))); // NOI18N
        menuItemAtivacao.setMnemonic('v');
        menuItemAtivacao.setText("Ativação");
        menuArquivo.add(menuItemAtivacao);
        menuArquivo.add(jSeparator8);

        menuItemSair.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuItemSair.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/close.png"))); // NOI18N
        menuItemSair.setMnemonic('s');
        menuItemSair.setText("Sair");
        menuItemSair.setToolTipText("");
        menuArquivo.add(menuItemSair);
        menuArquivo.add(jSeparator18);

        jMenuBar.add(menuArquivo);

        menuConfiguracoes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings6.png"))); // NOI18N
        menuConfiguracoes.setMnemonic('c');
        menuConfiguracoes.setText("Configurações");
        menuConfiguracoes.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        menuConfiguracoes.add(jSeparator29);

        menuComunicacao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/usb.png"))); // NOI18N
        menuComunicacao.setMnemonic('o');
        menuComunicacao.setText("Comunicação");
        menuComunicacao.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuComunicacao.add(jSeparator24);

        cbMenuItemSNMP.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        cbMenuItemSNMP.setText("SNMP");
        cbMenuItemSNMP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbMenuItemSNMPActionPerformed(evt);
            }
        });
        menuComunicacao.add(cbMenuItemSNMP);
        menuComunicacao.add(jSeparator26);

        cbMenuItemSerial.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        cbMenuItemSerial.setText("Serial");
        cbMenuItemSerial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbMenuItemSerialActionPerformed(evt);
            }
        });
        menuComunicacao.add(cbMenuItemSerial);
        menuComunicacao.add(jSeparator27);

        menuConfiguracoes.add(menuComunicacao);
        menuConfiguracoes.add(jSeparator9);

        menuParametrosGerais.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuParametrosGerais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings4.png"))); // NOI18N
        menuParametrosGerais.setMnemonic('p');
        menuParametrosGerais.setText("Parâmetros Gerais");
        menuParametrosGerais.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuParametrosGeraisActionPerformed(evt);
            }
        });
        menuConfiguracoes.add(menuParametrosGerais);
        menuConfiguracoes.add(jSeparator10);

        menuShutdown.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuShutdown.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/TurnOff.png"))); // NOI18N
        menuShutdown.setMnemonic('h');
        menuShutdown.setText("Shutdown");
        menuShutdown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuShutdownActionPerformed(evt);
            }
        });
        menuConfiguracoes.add(menuShutdown);
        menuConfiguracoes.add(jSeparator11);

        menuSMTP.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/smtp-icon.png"))); // NOI18N
        menuSMTP.setMnemonic('s');
        menuSMTP.setText("SMTP");
        menuSMTP.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N

        menuItemServidorSMTP.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuItemServidorSMTP.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/Settings2.png"))); // NOI18N
        menuItemServidorSMTP.setText("Servidor");
        menuItemServidorSMTP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemServidorSMTPActionPerformed(evt);
            }
        });
        menuSMTP.add(menuItemServidorSMTP);
        menuSMTP.add(jSeparator19);

        menuItemDestinatarios.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuItemDestinatarios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/Mail-icon.png"))); // NOI18N
        menuItemDestinatarios.setText("Destinatários");
        menuItemDestinatarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemDestinatariosActionPerformed(evt);
            }
        });
        menuSMTP.add(menuItemDestinatarios);
        menuSMTP.add(jSeparator20);

        menuConfiguracoes.add(menuSMTP);
        menuConfiguracoes.add(jSeparator12);

        menuAlarmes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/alarm.png"))); // NOI18N
        menuAlarmes.setMnemonic('a');
        menuAlarmes.setText("Alarmes");
        menuAlarmes.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N

        menuItemNotificacaoAlarme.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuItemNotificacaoAlarme.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/Email-icon.png"))); // NOI18N
        menuItemNotificacaoAlarme.setText("Notificação de alarmes");
        menuItemNotificacaoAlarme.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuItemNotificacaoAlarmeActionPerformed(evt);
            }
        });
        menuAlarmes.add(menuItemNotificacaoAlarme);

        menuConfiguracoes.add(menuAlarmes);
        menuConfiguracoes.add(jSeparator15);

        jMenuBar.add(menuConfiguracoes);

        menuLog.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/log2.png"))); // NOI18N
        menuLog.setMnemonic('l');
        menuLog.setText("Log");
        menuLog.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        menuLog.add(jSeparator31);

        menuLogApp.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuLogApp.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/log-icon.png"))); // NOI18N
        menuLogApp.setText("Log de aplicação");
        menuLogApp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuLogAppActionPerformed(evt);
            }
        });
        menuLog.add(menuLogApp);
        menuLog.add(jSeparator13);

        menuEmailEnviados.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuEmailEnviados.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/email-send-icon.png"))); // NOI18N
        menuEmailEnviados.setText("E-mail de alarmes enviados");
        menuEmailEnviados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuEmailEnviadosActionPerformed(evt);
            }
        });
        menuLog.add(menuEmailEnviados);
        menuLog.add(jSeparator14);

        jMenuBar.add(menuLog);

        menuAjuda.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/help3.png"))); // NOI18N
        menuAjuda.setMnemonic('d');
        menuAjuda.setText("Ajuda");
        menuAjuda.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        menuAjuda.add(jSeparator32);

        menuAjudaAlarmes.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuAjudaAlarmes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/alert1.png"))); // NOI18N
        menuAjudaAlarmes.setText("Alarmes");
        menuAjudaAlarmes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuAjudaAlarmesActionPerformed(evt);
            }
        });
        menuAjuda.add(menuAjudaAlarmes);
        menuAjuda.add(jSeparator16);

        menuAjudaSobre.setFont(new java.awt.Font("Segoe UI", 0, 13)); // NOI18N
        menuAjudaSobre.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/menu/help.png"))); // NOI18N
        menuAjudaSobre.setText("Sobre");
        menuAjudaSobre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuAjudaSobreActionPerformed(evt);
            }
        });
        menuAjuda.add(menuAjudaSobre);
        menuAjuda.add(jSeparator17);

        jMenuBar.add(menuAjuda);

        setJMenuBar(jMenuBar);

        // pack sizes the frame to its preferred 1280 by 720. The constructor then maximizes it
        // again after this method returns.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A right-click does not move the selection by default, so the row under the pointer is
     * selected here. rowAtPoint returns -1 outside any row, and the range test skips that case.
     */
    private void tableEquipamentosMousePressed(java.awt.event.MouseEvent evt) {
        int r = tableEquipamentos.rowAtPoint(evt.getPoint());
        if (r >= 0 && r < tableEquipamentos.getRowCount()) {
            tableEquipamentos.setRowSelectionInterval(r, r);
        }
    }//GEN-LAST:event_tableEquipamentosMousePressed

    /**
     * Same selection on release, because platforms differ on whether the popup trigger comes with
     * the press or the release.
     */
    private void tableEquipamentosMouseReleased(java.awt.event.MouseEvent evt) {
        int r = tableEquipamentos.rowAtPoint(evt.getPoint());
        if (r >= 0 && r < tableEquipamentos.getRowCount()) {
            tableEquipamentos.setRowSelectionInterval(r, r);
        }
    }//GEN-LAST:event_tableEquipamentosMouseReleased

    /**
     * When the popup closes without a choice, the row under the pointer is selected again.
     * getMousePosition returns null once the pointer is outside the table, and then the selection
     * is left as it was.
     */
    private void popupMenuAcaoEquipPopupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
        if (tableEquipamentos.getMousePosition() != null) {
            int r = tableEquipamentos.rowAtPoint(tableEquipamentos.getMousePosition());
            if (r >= 0 && r < tableEquipamentos.getRowCount()) {
                tableEquipamentos.setRowSelectionInterval(r, r);
            }
        }
    }//GEN-LAST:event_popupMenuAcaoEquipPopupMenuCanceled

    private void popupMenuAcaoEquipMouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
    }//GEN-LAST:event_popupMenuAcaoEquipMouseWheelMoved

    private void tableEquipamentosMouseClicked(java.awt.event.MouseEvent evt) {
    }//GEN-LAST:event_tableEquipamentosMouseClicked

    private void popupMenuAcaoEquipPopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
    }//GEN-LAST:event_popupMenuAcaoEquipPopupMenuWillBecomeVisible

    /**
     * Takes the same path as a double-click on a row.
     */
    private void jmItemDetalhesActionPerformed(java.awt.event.ActionEvent evt) {
        IrParaDetalhes();
    }//GEN-LAST:event_jmItemDetalhesActionPerformed

    /**
     * The client list opens without the selected row, so it does not depend on the selection.
     */
    private void jmItemSupsDownActionPerformed(java.awt.event.ActionEvent evt) {
        FrameSupsDownClients supsd = new FrameSupsDownClients();
        supsd.setVisible(true);
    }//GEN-LAST:event_jmItemSupsDownActionPerformed

    private void jmItemExcluirActionPerformed(java.awt.event.ActionEvent evt) {
        Mensagem.Informacao("Ir para Tela Excluir");
    }//GEN-LAST:event_jmItemExcluirActionPerformed

    private void jmItemRenomearActionPerformed(java.awt.event.ActionEvent evt) {
        Mensagem.Informacao("Ir para Tela Renomear");
    }//GEN-LAST:event_jmItemRenomearActionPerformed

    /**
     * The history forms are created without any equipment from the table, so each opens
     * independently of the current selection.
     */
    private void jmItemHistAlarmesActionPerformed(java.awt.event.ActionEvent evt) {
        FrameAlarmes relAlarmes = new FrameAlarmes();
        relAlarmes.setVisible(true);
    }//GEN-LAST:event_jmItemHistAlarmesActionPerformed

    private void jmItemHistEventosActionPerformed(java.awt.event.ActionEvent evt) {
        FrameEventos relEventos = new FrameEventos();
        relEventos.setVisible(true);
    }//GEN-LAST:event_jmItemHistEventosActionPerformed

    private void jmItemHistFaltasActionPerformed(java.awt.event.ActionEvent evt) {
        FrameFaltas relFaltas = new FrameFaltas();
        relFaltas.setVisible(true);
    }//GEN-LAST:event_jmItemHistFaltasActionPerformed

    private void jmItemHistGrandezasActionPerformed(java.awt.event.ActionEvent evt) {
        FrameHistoricoGrandezas histGrandezas = new FrameHistoricoGrandezas();
        histGrandezas.setVisible(true);
    }//GEN-LAST:event_jmItemHistGrandezasActionPerformed

    /**
     * Opens the search form, then the result form. If the first form is modal, setVisible blocks
     * and the second appears only after the first closes; otherwise both windows appear at once.
     */
    private void btnIncluirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnIncluirActionPerformed
        FrameBuscaSNMP pesq = new FrameBuscaSNMP();
        pesq.setVisible(true);
        
        FrameResultadoBusca busca = new FrameResultadoBusca();
        busca.setVisible(true);
    }//GEN-LAST:event_btnIncluirActionPerformed

    private void btnAtualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAtualizarActionPerformed
        Mensagem.Informacao("Atualizar lista de equipamentos");
    }//GEN-LAST:event_btnAtualizarActionPerformed

    /**
     * Makes the two communication items act as a radio pair. Selecting SNMP clears Serial, and a
     * click that would clear SNMP sets it back, so exactly one of the two stays selected. In both
     * cases the SNMP agent form opens afterwards.
     */
    private void cbMenuItemSNMPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbMenuItemSNMPActionPerformed
        // The printed states are already the toggled ones, because Swing flips a check menu item
        // before it calls action listeners.
        System.out.println("Status snmp >>> " + cbMenuItemSNMP.isSelected());
        System.out.println("Status serial >>> " + cbMenuItemSerial.isSelected());                       
        
        if (cbMenuItemSNMP.isSelected()) {
            cbMenuItemSNMP.setSelected(true);
            cbMenuItemSerial.setSelected(false);
        } else
            cbMenuItemSNMP.setSelected(true);
        
        FrameConfiguracaoAgenteSNMP snmp = new FrameConfiguracaoAgenteSNMP();
        snmp.setVisible(true);
    }//GEN-LAST:event_cbMenuItemSNMPActionPerformed

    /**
     * Mirror of the SNMP handler with the roles swapped. Serial can be switched on here but not
     * off, and the serial form opens afterwards.
     */
    private void cbMenuItemSerialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cbMenuItemSerialActionPerformed
        System.out.println("Status snmp >>> " + cbMenuItemSNMP.isSelected());
        System.out.println("Status serial >>> " + cbMenuItemSerial.isSelected());
        
        if (cbMenuItemSerial.isSelected()) {
            cbMenuItemSerial.setSelected(true);
            cbMenuItemSNMP.setSelected(false);
        } else
            cbMenuItemSerial.setSelected(true);
        
        FrameSerial telaSerial = new FrameSerial();
        telaSerial.setVisible(true);
    }//GEN-LAST:event_cbMenuItemSerialActionPerformed

    private void menuAjudaSobreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuAjudaSobreActionPerformed
        FrameAjuda ajuda = new FrameAjuda();
        ajuda.setVisible(true);
    }//GEN-LAST:event_menuAjudaSobreActionPerformed

    private void menuAjudaAlarmesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuAjudaAlarmesActionPerformed
        FrameAjudaDescricaoAlarmes ajudaAlarmes = new FrameAjudaDescricaoAlarmes();
        ajudaAlarmes.setVisible(true);        
    }//GEN-LAST:event_menuAjudaAlarmesActionPerformed

    private void menuLogAppActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuLogAppActionPerformed
        FrameLogApp logApp = new FrameLogApp();
        logApp.setVisible(true);
    }//GEN-LAST:event_menuLogAppActionPerformed

    private void menuEmailEnviadosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuEmailEnviadosActionPerformed
        FrameLogEmails logEmail = new FrameLogEmails();
        logEmail.setVisible(true);
    }//GEN-LAST:event_menuEmailEnviadosActionPerformed

    /**
     * ParametrosGerais.Recarregar runs as soon as setVisible returns. It picks up edits made in
     * the form only if that call blocks until the form closes.
     */
    private void menuParametrosGeraisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuParametrosGeraisActionPerformed
        FrameParametro telaParamentos = new FrameParametro();
        telaParamentos.setVisible(true);
        
        //recarrega os dados do parametros
        ParametrosGerais.Recarregar();
    }//GEN-LAST:event_menuParametrosGeraisActionPerformed

    private void menuItemServidorSMTPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemServidorSMTPActionPerformed
        FrameSMTP smtp = new FrameSMTP();
        smtp.setVisible(true);
    }//GEN-LAST:event_menuItemServidorSMTPActionPerformed

    private void menuItemDestinatariosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemDestinatariosActionPerformed
        FrameEmail telaCadEmail = new FrameEmail();
        telaCadEmail.setVisible(true);               
    }//GEN-LAST:event_menuItemDestinatariosActionPerformed

    private void menuItemNotificacaoAlarmeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuItemNotificacaoAlarmeActionPerformed
        FrameEmailAlarme telaConfEmailAlarme = new FrameEmailAlarme();
        telaConfEmailAlarme.setVisible(true);
    }//GEN-LAST:event_menuItemNotificacaoAlarmeActionPerformed

    /**
     * With the check items always holding exactly one selection, the mode here is "SNMP" at
     * start-up and "RS232" only after Serial has been chosen.
     */
    private void menuShutdownActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_menuShutdownActionPerformed
        // The mode passed is the one the Comunicação check items show.
        String modoComunicacao = cbMenuItemSerial.isSelected() ? "RS232" : "SNMP";
        FrameShutdown telaShutdown = new FrameShutdown(modoComunicacao);
        telaShutdown.setVisible(true);
        // Resizability and centring are applied after setVisible. If the form is modal, these run
        // only once it has closed.
        telaShutdown.setResizable(false);
        telaShutdown.setLocationRelativeTo(null);

    }//GEN-LAST:event_menuShutdownActionPerformed

    /**
     * Prefixes every status message with a fixed licence line. The catch only prints the
     * exception's message to standard output, and the label keeps its previous text.
     */
    private void AtualizarMensagemStatus(String msg) {
        try {
            lblStatus.setText("Licenciado para o CPNJ 12.345.678/0001-99 | " + msg);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    } // AtualizarMensagemStatus

    /**
     * The event is not read. The row acted on is the current selection, which the first click of
     * the pair has already set.
     */
    public void DuploClick(MouseEvent me) {
        IrParaDetalhes();
    } // DuploClick

    /**
     * Shows the hidden ID column's value for the selected row, or the no-selection message when no
     * row is selected.
     */
    private void IrParaDetalhes() {
        int lineSelected = GetLinhaSelecionada();

        if (lineSelected == -1) {
            Mensagem.NenhumRegistroSelecionado();
        } else {
            // Column 1 is read from the model, so the zero-width ID column still supplies the
            // value. With the rows from CarregarDados, the ID equals the model row index: after a
            // header sort, view row 0 can map to model row 29, and "Id_Equip: 29" is shown.
            Mensagem.Informacao("Id_Equip: " + GetValor(lineSelected, 1).toString());
        }
    } // IrParaDetalhes

    /**
     * Returns -1 when no row is selected, otherwise the selected row converted from view order to
     * model order. The conversion is needed because the auto-created sorter can reorder view rows,
     * while GetValor reads the model directly.
     */
    private int GetLinhaSelecionada() {
        // convertRowIndexToModel rejects a negative index when a sorter is installed, so -1 is
        // returned before any conversion.
        if (tableEquipamentos.getSelectedRow() == -1) {
            return tableEquipamentos.getSelectedRow();
        }

        return tableEquipamentos.convertRowIndexToModel(tableEquipamentos.getSelectedRow());
    } // GetLinhaSelecionada

    /**
     * Expects a model row index, as GetLinhaSelecionada returns. A view index would read the wrong
     * row once the table has been sorted.
     */
    private Object GetValor(int linha, int coluna) {
        return tableEquipamentos.getModel().getValueAt(linha, coluna);
    } // GetValor

    /**
     * Sets widths and renderers on the current column model. Run it again after any setModel,
     * because the rebuilt columns lose these settings.
     */
    private void AjustarLargurasColunas() {
        // pega o nome da coluna 1 | coluna com o ID_Equip
        tableEquipamentos.getColumnModel().getColumn(1).setPreferredWidth(5);
        tableEquipamentos.getColumnModel().getColumn(1).setWidth(5);
        tableEquipamentos.getModel().getColumnName(1);

        // Seta tamanho minimo da coluna do status | primeira coluna
        for (int i = 0; i <= 1; i++) {
            // Column 1 (ID) gets minimum, preferred and maximum widths of 0, which hides it while
            // its data stays in the model. Column 0 (status) is pinned at 30 pixels by equal
            // minimum and maximum.
            if (i == 1) {
                tableEquipamentos.getColumnModel().getColumn(i).setMinWidth(0);
                tableEquipamentos.getColumnModel().getColumn(i).setPreferredWidth(0);
                tableEquipamentos.getColumnModel().getColumn(i).setMaxWidth(0);
            } else if (i == 0) {
                tableEquipamentos.getColumnModel().getColumn(i).setMinWidth(30);
                tableEquipamentos.getColumnModel().getColumn(i).setMaxWidth(30);
            }
        }

        // Seta tamanho minimo da coluna de descrição do equipamento
        tableEquipamentos.getColumnModel().getColumn(4).setMinWidth(220);

        // Altera a largura das demais colunas
        tableEquipamentos.getColumnModel().getColumn(5).setMinWidth(180);
        // Equal minimum and maximum fix the output-load column at 170 pixels and the SupsDown
        // column at 80, so neither stretches when the maximized frame spreads spare width across
        // the columns.
        tableEquipamentos.getColumnModel().getColumn(9).setMinWidth(170);
        tableEquipamentos.getColumnModel().getColumn(9).setMaxWidth(170);
        tableEquipamentos.getColumnModel().getColumn(INDICE_COLUNA_SUPSDOWN).setMinWidth(80);
        tableEquipamentos.getColumnModel().getColumn(INDICE_COLUNA_SUPSDOWN).setMaxWidth(80);

        // centraliza o conteudo das colunas
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        // One shared renderer centres columns 2, 3 and 5 to 9. Column 4 keeps the default
        // left-aligned renderer, and columns 0 and 10 keep the renderers set in initializeModel.
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        
        tableEquipamentos.getColumnModel().getColumn(2).setCellRenderer(centerRenderer); // IP
        tableEquipamentos.getColumnModel().getColumn(3).setCellRenderer(centerRenderer); // Nº serie
        tableEquipamentos.getColumnModel().getColumn(5).setCellRenderer(centerRenderer); // localizacao
        tableEquipamentos.getColumnModel().getColumn(6).setCellRenderer(centerRenderer); // potencia
        tableEquipamentos.getColumnModel().getColumn(7).setCellRenderer(centerRenderer); // autonomia
        tableEquipamentos.getColumnModel().getColumn(8).setCellRenderer(centerRenderer); // temperatura
        tableEquipamentos.getColumnModel().getColumn(9).setCellRenderer(centerRenderer); // carga de saida

    } // AjustarLarguraColunas

    /**
     * Fills a 30-row, 11-column array in ColumnNames order and stores it in the Dados field. Every
     * value is a String built by concatenation, except the ID column, which holds the row index as
     * an Integer.
     */
    private void CarregarDados() {
        try {
            // This local array shadows the field and is assigned to it only at the end. If filling
            // throws, the field keeps its old value, which is null on first use.
            Object[][] Dados = new Object[30][11];

            for (int i = 0; i < 30; i++) {
                // Status codes: row 0 gets "0", rows 1 and 2 get "1", and rows 3 to 29 get "2".
                // That gives MyCellRenderer one red, two yellow and twenty-seven green cells.
                if (i == 0) {
                    Dados[i][0] = "0";
                } else if (i == 1 || i == 2) {
                    Dados[i][0] = "1";
                } else
                    Dados[i][0] = "2";

                // Stored as an Integer equal to the row index; IrParaDetalhes shows it through
                // toString.
                Dados[i][1] = i;
                Dados[i][2] = "242.169.150." + (i + 1);
                Dados[i][3] = "12345" + i;
                Dados[i][4] = "NOBREAK SENOIDAL " + i;
                Dados[i][5] = "Sala " + (i + 1);
                // String concatenation, not arithmetic: for i = 12 the power reads "312 kW  40
                // kVA", the autonomy "1612" and the temperature "312".
                Dados[i][6] = "3" + i + " kW  40 kVA";
                Dados[i][7] = "16" + i;
                Dados[i][8] = "3" + i;

                // Even rows get the three-phase load text and odd rows a single percentage, so the
                // fixed 170-pixel column shows both forms.
                if (i % 2 == 0)
                    Dados[i][9] = "R: 16% | S: 17% | T: 18%";
                else
                    Dados[i][9] = "16%";

                // Column 10 is never empty here, so every row gets the SupsDown icon and a tooltip
                // naming its value.
                Dados[i][10] = "242.169.150." + (i + 1);
            }

            this.Dados = Dados;
        } catch (Exception e) {
            System.out.println("rennevia.interfaceusuario.FrameHome.CarregarDados()");
            System.out.println(e.getMessage());
        }
    } // CarregarDados

    /**
     * Entry point. It selects Nimbus when installed and logs any failure while keeping the default
     * look and feel, then builds and shows the frame on the event dispatch thread.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Stops at the first match. If Nimbus is not installed, the loop ends without changing
            // the look and feel.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrameHome.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameHome.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameHome.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameHome.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The whole constructor sequence, including data filling and column setup, runs
                // here on the event dispatch thread, before the frame is shown.
                new FrameHome().setVisible(true);
            }
        });
    } // main

} // FrameHome
