/*
 * Modal Swing dialog that collects SNMP IP address ranges into an in-memory grid, each range with
 * a port and read and write community strings. The Dados array is the single store. The anonymous
 * table model reads it live, and the add and delete handlers rebuild it one row larger or smaller.
 * AtualizarTabela then swaps the new array in and refreshes the sorter, the Excluir button and the
 * scroll pane. The add and delete handlers keep hidden column 0 equal to each row's position in
 * Dados, and deletion depends on that. Validation and confirmation texts come from a resource
 * bundle loaded on first use.
 */
package rennevia.interfaceusuario.snmp;

import rennevia.util.AppInfo;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class FrameBuscaSNMP extends JDialog {

    /**
     * Grid rows of six values each: id, start IP, end IP, port, read community and write
     * community. Starts empty and is replaced as a whole rather than edited in place. The model
     * reads this field on every call, so reassigning it is what changes the table contents.
     */
    private Object[][] Dados = new Object[0][0];
    
    /**
     * Read-only model backed by Dados. It is built in initialize, so initialize must run before
     * anything that touches Model or table.
     */
    private AbstractTableModel Model;
    
    private final Font fontTabelaGrid = new Font("Arial", Font.PLAIN, 13);
    
    /**
     * Static, so shared by every instance. Both are recompiled and reassigned on each Adicionar
     * click, so they hold only the state of the latest validation.
     */
    private static Pattern pattern;
    private static Matcher matcher;
    
    private final Font fontlinux10 = new Font("Arial", Font.PLAIN, 10);
    
    private final Color corDefaultTitulos = new Color(51, 102, 153);
    
    private final Font font12 = new Font("Arial", Font.PLAIN, 12);
    
    private final Font fontLinux11 = new Font("Arial",Font.PLAIN,11);
    
    private final Font font12Negrito = new Font("Arial",Font.BOLD,12);
    
    /**
     * Length of each row array. Must stay equal to ColumnNames.length and to the six indices
     * copied by the add and delete loops.
     */
    private final int NUMERO_COLUNAS = 6;
            
    /**
     * Headers in model order. Index 0 is the id column that the constructor hides with
     * OcultarColuna(0).
     */
    private final String ColumnNames[] = {"Id"
                                         ,"Endereço IP inicial"
                                         ,"Endereço IP final"
                                         ,"Porta"
                                         ,"Comunidade leitura"
                                         ,"Comunidade escrita"};
    
    private JScrollPane scrollPaneTabela;
    public JTable table;
    
    /**
     * Replaced by a new instance on every AtualizarTabela call, so the row count it tracks matches
     * the current Dados.
     */
    private TableRowSorter<TableModel> sorter;
    
    /**
     * Cached bundle shared by all GetMensagem methods. It is null until the first message is
     * requested.
     */
    private ResourceBundle resources;
    
    /**
     * Base name passed to ResourceBundle.getBundle for every message lookup.
     */
    private String IDIOMA_SELECIONADO = "rennevia.globalization.pt-BR";
    
    

    /**
     * Creates new form FrameBuscaSNMP
     */
    public FrameBuscaSNMP() {
        // Must run first, because it creates jPanel1, the buttons and the text fields that the
        // following lines use.
        initComponents();
        setResizable(false);
        
        // initialize creates the table only further down; AtualizarTabela later sets it as this
        // pane's view. The bounds are absolute because jPanel1 has a null layout.
        scrollPaneTabela = new JScrollPane();
        scrollPaneTabela.setViewportView(table);
        jPanel1.add(scrollPaneTabela);
        scrollPaneTabela.setBounds(26,104,906,308);
        
        scrollPaneTabela.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
        btnAdicionar.setIcon(new ImageIcon(FrameBuscaSNMP.class.getResource("/rennevia/img/add.png")));
        
        setLocationRelativeTo(null);
        setModal(true);

        setTitle(AppInfo.DESCRICAO_APP + " :: Busca de no-breaks");
        
        // Builds Model, sorter and table. It has to come before AlturaLinhasGrid, AtualizarTabela
        // and OcultarColuna, which all dereference table.
        initialize();
        
        AlturaLinhasGrid(25);
        // Attaches the table to the scroll pane and disables Excluir, since Dados is still empty
        // at this point.
        AtualizarTabela(Dados);
        
        // Ocultar a primeira coluna = ID
        OcultarColuna(0);
        
        // Defini a fonte
        table.getTableHeader().setFont(new Font("Arial", Font.BOLD, 12));
        // Ajustar tamanho da letra
        table.setFont(new Font("Tahoma",Font.PLAIN, 12));
        
        // Caixa de texto faixa inicial
        txtFaixaInicial.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                // Swallows any typed character that is not a digit or a dot. It also swallows
                // every character once the field already holds 20 characters. The dotted format
                // itself is checked only by the regular expression in btnAdicionarActionPerformed.
                String caracteres = "0987654321."; 
                if (!caracteres.contains(evt.getKeyChar()+"")) {
                    evt.consume();
                }
                
                if (txtFaixaInicial.getText().length() >= 20) {
                    evt.consume();
                }
            }
        });
        
        txtFaixaInicial.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent arg0) {
                // Each time the start field loses focus, its text overwrites the end field. A
                // single address therefore becomes a one-address range unless the user edits the
                // end field afterwards.
                txtFaixaFinal.setText(txtFaixaInicial.getText());
            }
        });
        
        // Caixa de texto faixa final
        txtFaixaFinal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                // Same digit-and-dot filter and 20-character cap as the start field.
                String caracteres = "0987654321."; 
                if (!caracteres.contains(evt.getKeyChar()+"")) {
                    evt.consume();
                }
                
                if (txtFaixaFinal.getText().length() >= 20) {
                    evt.consume();
                }
            }
        });
        
        // Pressing Enter in the dialog triggers Adicionar.
        getRootPane().setDefaultButton(btnAdicionar);
    }
    
    /**
     * Wires an anonymous read-only model to Dados and builds the single-selection table on top of
     * it, sorted through sorter. Public, and it replaces Model and table on each call, so calling
     * it again would detach the table already shown in the scroll pane until AtualizarTabela runs.
     */
    public void initialize() { 
        Model = new AbstractTableModel(){
            private static final long serialVersionUID = 3765484015852316815L;

            @Override
            public int getRowCount() {
                // Reads the current Dados field rather than a copy, so the row count follows
                // whatever array was assigned last.
                return Dados.length;
            }

            @Override
            public int getColumnCount() {
                return ColumnNames.length;
            }

            @Override
            public Object getValueAt(int i, int i1) {
                // i is a model row and i1 a model column. A caller holding a view row must convert
                // it first, as GetLinhaSelecionada does.
                return Dados[i][i1];
            }

            @Override
            public String getColumnName(int i) {
                return ColumnNames[i];
            }

            @Override
            public boolean isCellEditable(int row, int column) { 
                // No cell is editable; rows change only through the add and delete handlers.
                return false; 
            }
            
        };
        
        
        sorter = new TableRowSorter<>(Model);
        
        table = new JTable( Model );
        
        // SINGLE_SELECTION = Só pode selecionar uma linha por vez
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        table.setFillsViewportHeight(true);  
            
        table.setFont(fontTabelaGrid);
        
        // The explicit setRowSorter below replaces the sorter created here. Clicking a header then
        // sorts through sorter.
        table.setAutoCreateRowSorter(true);

        // Espaço entre as células: 5px na horizontal e 5px na vertical
        table.setIntercellSpacing(new Dimension(5, 5));
        
        table.setRowSorter(sorter);
        
        table.setEnabled(true);
        
        table.addMouseListener( new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent me) {
                if (me.getClickCount() == 2) {
                }
            }
        });
    }
    
    public void DuploClick(MouseEvent me)
    {
        table.rowAtPoint( me.getPoint() );
    }
    
    public void AlturaLinhasGrid(int valor) {
        table.setRowHeight(valor);
    }
    
    /**
     * Hides a column by pinning its minimum, preferred and maximum widths to 0. The column stays
     * in the model, so GetValor(row, 0) still returns the id.
     */
    public void OcultarColuna(int indice) {
        table.getColumnModel().getColumn(indice).setMinWidth(0);
        table.getColumnModel().getColumn(indice).setPreferredWidth(0);
        table.getColumnModel().getColumn(indice).setMaxWidth(0);
    }
    
    /**
     * Sets the preferred and current width. TableColumn clamps both to the min/max range, so a
     * column hidden by OcultarColuna stays at width 0.
     */
    public void LarguraColuna(int indice,int valor) {
        table.getColumnModel().getColumn(indice).setPreferredWidth(valor);
        table.getColumnModel().getColumn(indice).setWidth(valor);
    }

    /**
     * Substitui os dados da tabela e atualiza a exibição.
     *
     * @param dados Object vetor de dados
     */
    public void AtualizarTabela(Object[][] dados) {
        // Keeps the caller's array itself, not a copy, and the model reads it directly.
        Dados = dados;
        
        // A fresh sorter over the same model picks up the new row count. It starts with no sort
        // keys, so any header sort the user applied is dropped on each add or delete.
        sorter = new TableRowSorter<>(Model);
        
        table.setRowSorter(sorter);
        
        // Verificar se tem linhas na tabela para poder habilitar o botão Excluir
        btnExcluir.setEnabled(Model.getRowCount()>0);
        
        // Sets the table as the pane's view again. In the constructor this is the call that first
        // puts the table inside the scroll pane.
        scrollPaneTabela.setViewportView(table);
        table.repaint();
        scrollPaneTabela.repaint();
    }
    
    /**
     * Returns -1 when no row is selected. Otherwise it converts the view row to a model row,
     * because header sorting can reorder rows. Example: if sorting puts the last of three Dados
     * rows on top, selecting the top row returns 2.
     */
    public int GetLinhaSelecionada() {
        
        if(table.getSelectedRow()== -1) {
            return table.getSelectedRow();
        } else {
            return table.convertRowIndexToModel(table.getSelectedRow());
        }
    }
    
    /**
     * Reads the model directly, so linha must be a model index such as the one GetLinhaSelecionada
     * returns.
     */
    public Object GetValor(int linha, int coluna) {
        return table.getModel().getValueAt(linha, coluna);
    }
    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        txtFaixaInicial = new JTextField();
        txtFaixaFinal = new JTextField();
        txtPorta = new JTextField();
        txtComunidadeLeitura = new JTextField();
        txtComunidadeEscrita = new JTextField();
        btnAdicionar = new JButton();
        btnExcluir = new JButton();
        btnBuscar = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();

        // The fixed 971x515 size matches the absolute bounds given to the controls below and the
        // setResizable(false) call in the constructor.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(971, 515));
        setName("frameBuscaSnmp"); // NOI18N
        setPreferredSize(new Dimension(971, 515));
        setSize(new Dimension(971, 515));
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        jPanel1.setBackground(new Color(255, 255, 255));
        // Null layout: each child below is placed with setBounds, so moving or resizing a control
        // means editing its coordinates.
        jPanel1.setLayout(null);

        txtFaixaInicial.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtFaixaInicial.setPreferredSize(new Dimension(61, 25));
        jPanel1.add(txtFaixaInicial);
        txtFaixaInicial.setBounds(26, 54, 150, 30);

        txtFaixaFinal.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtFaixaFinal.setPreferredSize(new Dimension(61, 25));
        jPanel1.add(txtFaixaFinal);
        txtFaixaFinal.setBounds(186, 54, 150, 30);

        txtPorta.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        // 161 is the standard SNMP agent port. The community fields are prefilled with the usual
        // public and private values.
        txtPorta.setText("161");
        txtPorta.setPreferredSize(new Dimension(61, 25));
        jPanel1.add(txtPorta);
        txtPorta.setBounds(346, 54, 150, 30);

        txtComunidadeLeitura.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtComunidadeLeitura.setText("public");
        txtComunidadeLeitura.setPreferredSize(new Dimension(61, 25));
        jPanel1.add(txtComunidadeLeitura);
        txtComunidadeLeitura.setBounds(506, 54, 150, 30);

        txtComunidadeEscrita.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        txtComunidadeEscrita.setText("private");
        txtComunidadeEscrita.setPreferredSize(new Dimension(61, 25));
        jPanel1.add(txtComunidadeEscrita);
        txtComunidadeEscrita.setBounds(666, 54, 150, 30);

        btnAdicionar.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btnAdicionar.setLabel("Adicionar");
        btnAdicionar.setName("btnAdicionar"); // NOI18N
        btnAdicionar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAdicionarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAdicionar);
        btnAdicionar.setBounds(822, 51, 110, 35);

        btnExcluir.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btnExcluir.setIcon(new ImageIcon(getClass().getResource("/rennevia/img/delete3.png"))); // NOI18N
        btnExcluir.setLabel("Excluir");
        btnExcluir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExcluirActionPerformed(evt);
            }
        });
        jPanel1.add(btnExcluir);
        btnExcluir.setBounds(363, 430, 100, 35);

        btnBuscar.setFont(new Font("Tahoma", 0, 12)); // NOI18N
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/rennevia/img/lupa.png"))); // NOI18N
        btnBuscar.setLabel("Buscar");
        jPanel1.add(btnBuscar);
        btnBuscar.setBounds(473, 430, 100, 35);

        jLabel1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setForeground(new Color(0, 102, 255));
        jLabel1.setText("Comunidade escrita");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(666, 25, 150, 25);

        jLabel2.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setForeground(new Color(0, 102, 255));
        jLabel2.setText("Endereço IP inicial");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(26, 25, 150, 25);

        jLabel3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setForeground(new Color(0, 102, 255));
        jLabel3.setText("Endereço IP final");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(186, 25, 150, 25);

        jLabel4.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel4.setForeground(new Color(0, 102, 255));
        jLabel4.setText("Porta");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(346, 25, 150, 25);

        jLabel5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setForeground(new Color(0, 102, 255));
        jLabel5.setText("Comunidade leitura");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(506, 25, 150, 25);

        getContentPane().add(jPanel1);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    // Método de inclusão de IP
    private void btnAdicionarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAdicionarActionPerformed
        try {

            // Limpa a marcação de erro dos campos de faixa de IP.
            Mensagem.RemoveErro(txtFaixaFinal);
            Mensagem.RemoveErro(txtFaixaInicial);
            
            // Caso os campos de IP inicial e final estiverem vazios
            if(txtFaixaInicial.getText().isEmpty() && txtFaixaFinal.getText().isEmpty()) {
                
                // When both range fields are blank, both get marked and one general message is
                // shown instead of one message per field.
                Mensagem.ErroComFoco(txtFaixaFinal);
                Mensagem.ErroComFoco(txtFaixaInicial);
                Mensagem.Warning(GetMensagemPreencherCamposObrigatorios());
                return;
            }
                
            // The checks run in field order and return at the first failure, so each click shows
            // at most one warning.
            if(txtFaixaInicial.getText().isEmpty()) {
                Mensagem.ErroComFoco(txtFaixaInicial);
                Mensagem.Warning(GetMensagemCampoObrigatorio());
                return;
            }

            if(txtFaixaFinal.getText().isEmpty()) {
                Mensagem.ErroComFoco(txtFaixaFinal);
                Mensagem.Warning(GetMensagemCampoObrigatorio());
                return;
            }
            
            if(txtPorta.getText().isEmpty()) {
                Mensagem.ErroComFoco(txtPorta);
                Mensagem.Warning(GetMensagemCampoObrigatorio());
                return;
            }

            // Verificar se as comunidades de leitura ou escrita estão em branco.
            if(txtComunidadeLeitura.getText().isEmpty() || txtComunidadeEscrita.getText().isEmpty())
            {
                // Both community fields are marked even when only one of them is blank.
                Mensagem.ErroComFoco(txtComunidadeLeitura);
                Mensagem.ErroComFoco(txtComunidadeEscrita);
                Mensagem.Warning(GetMensagemCampoObrigatorio());
                return;
            }
                        
            // Verificar se o IP é válido.
            final String IP_PATTERN = "^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$";
            pattern = Pattern.compile(IP_PATTERN, Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(txtFaixaInicial.getText());
            
            // Caso o IP inicial não for válido.
            if (!matcher.find()){
                // Set foco sobre o IP inicial.
                Mensagem.ErroComFoco(txtFaixaInicial);
                
                // The warning is prefixed with the rejected text so the user can see what failed.
                Mensagem.Warning(txtFaixaInicial.getText() + " " + GetMensagemIpInvalido());
                return;
            }
            
            // Verificar se a IP final não for válida
            matcher = pattern.matcher(txtFaixaFinal.getText());
            
            if (!matcher.find()){
                Mensagem.ErroComFoco(txtFaixaFinal);
                
                Mensagem.Warning(txtFaixaFinal.getText() + " " + GetMensagemIpInvalido());
                return;
            }
            

            // Verificar se a faixa informada por pela interface de usuário
            // já existe no vetor.
            if(JaExisteRegistro() == true)
            {
                // A range counts as a duplicate only when all five fields match an existing row.
                // The same range with a different port or community is added as a new row.
                Mensagem.Informacao("Faixa de IP já cadastrada.");
                return;
            }


            // Grows Dados by one row: the old rows are copied into a fresh array, then the last
            // slot is filled from the fields.
            Object[][] vetorAux = Dados;
            Dados = new Object[Dados.length + 1][NUMERO_COLUNAS];
            int indice = 0;
            for (int i = 0; i < vetorAux.length; i++) // Copia as linhas já existentes para o novo vetor.
            {
                Dados[i][0] = vetorAux[i][0] ; 
                Dados[i][1] = vetorAux[i][1] ; 
                Dados[i][2] = vetorAux[i][2] ; 
                Dados[i][3] = vetorAux[i][3] ; 
                Dados[i][4] = vetorAux[i][4] ; 
                Dados[i][5] = vetorAux[i][5] ;  
                indice = i;
            }
            
            // After the copy loop, indice holds the last old index, so incrementing it gives the
            // old length. With no old rows it stays 0. Example: three existing rows leave indice
            // at 2, and the new row goes to index 3.
            if(vetorAux.length > 0 ){
                indice++;
            }
            
            // The id equals the row's position, which keeps the rule the delete handler depends
            // on.
            Dados[indice][0] = indice; 
            Dados[indice][1] = txtFaixaInicial.getText(); 
            Dados[indice][2] = txtFaixaFinal.getText(); 
            Dados[indice][3] = txtPorta.getText(); 
            Dados[indice][4] = txtComunidadeLeitura.getText(); 
            Dados[indice][5] = txtComunidadeEscrita.getText();
            
            // Setar o array final
            AtualizarTabela(Dados);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnAdicionarActionPerformed

    // Método de exclusão de IP
    private void btnExcluirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnExcluirActionPerformed
        try {
            // A value of -1 from GetLinhaSelecionada means nothing is selected.
            if(GetLinhaSelecionada() < 0) {
                Mensagem.NenhumRegistroSelecionado();
                return;
            }
            
            // The confirmation text comes from the bundle with a question mark appended. Answering
            // no leaves Dados untouched.
            if(Mensagem.SimOuNao(GetMensagemExcluir()+"?")) {
                // Reads the hidden id from column 0 of the selected model row. Because ids equal
                // positions, this is also the Dados index of the row to drop.
                int id = Integer.parseInt(GetValor(GetLinhaSelecionada(), 0).toString());
                Object[][] vetorAux = Dados;

                // Reinstanciar o vetor de acordo com sua nova dimensão.
                Dados = new Object[Dados.length-1][NUMERO_COLUNAS];
                // indice counts the rows kept. The loop skips the row whose position equals id and
                // renumbers the rest. Example: deleting id 1 from ids 0, 1, 2 leaves ids 0 and 1,
                // and the second of these now holds what was row 2.
                int indice = 0;
                for(int i = 0; i < vetorAux.length; i++)
                {

                    // Copia para o novo vetor todas as linhas, exceto a do ID
                    // selecionado, renumerando os IDs.
                    if(id != i){
                        Dados[indice][0] = indice;
                        Dados[indice][1] = vetorAux[i][1];
                        Dados[indice][2] = vetorAux[i][2];
                        Dados[indice][3] = vetorAux[i][3];
                        Dados[indice][4] = vetorAux[i][4];
                        Dados[indice][5] = vetorAux[i][5];
                        indice++;
                    }
                }

                // Setar o array final
                AtualizarTabela(Dados);

            }
        }catch(Exception e) {
        }
    }//GEN-LAST:event_btnExcluirActionPerformed

    // Verifica se a faixa informada já existe na tabela
    private boolean JaExisteRegistro() {
        // Compares the five field texts against every model row with string equality and stops at
        // the first row where all five match. If reading a row throws, it prints the trace and
        // returns false.
        boolean registroJaExiste = false;
        try {
            for(int i = 0; i < Dados.length; i++)
            {
                if(table.getModel().getValueAt(i, 1).toString().equals(txtFaixaInicial.getText()) == true
                && table.getModel().getValueAt(i, 2).toString().equals(txtFaixaFinal.getText()) == true
                && table.getModel().getValueAt(i, 3).toString().equals(txtPorta.getText()) == true
                && table.getModel().getValueAt(i, 4).toString().equals(txtComunidadeLeitura.getText()) == true
                && table.getModel().getValueAt(i, 5).toString().equals(txtComunidadeEscrita.getText()) == true
                    ){
                    registroJaExiste = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return registroJaExiste;
    }
    
    /**
     * Each message getter follows the same pattern. It loads the bundle once into resources and
     * looks up one key. If the bundle or key is missing, it prints the trace and returns an empty
     * string, so the warning shows no text.
     */
    private String GetMensagemIpInvalido() {
        String msg = "";
        
        try {
            if(resources == null){
                resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);
            }
            
            msg = resources.getString("IpInvalido");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
    
    /**
     * Uses the ConfirmaExclusaoRegistro key, shown before a row is deleted.
     */
    private String GetMensagemExcluir() {
        String msg = "";
        
        try {
            if(resources == null){
                resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);
            }
            
            msg = resources.getString("ConfirmaExclusaoRegistro");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
    
    private String GetMensagemSucesso() {
        String msg = "";
        
        try {
            if(resources == null){
                resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);
            }
            
            msg = resources.getString("DadosSalvosSucesso");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
    
    private String GetMensagemSalvarAlteracoes() {
        String msg = "";
        
        try {
            if(resources == null){
                resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);
            }
            
            msg = resources.getString("DesejaSalvarAlteracoes");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
    
    /**
     * Uses the CampoObrigatorio key, shown whenever a single required field fails.
     */
    private String GetMensagemCampoObrigatorio() {
        String msg = "";
        
        try {
            if(resources == null){
                resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);
            }
            
            msg = resources.getString("CampoObrigatorio");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
    
    /**
     * Uses the PreenchaCamposObrigatorios key, shown only when both range fields are blank.
     */
    private String GetMensagemPreencherCamposObrigatorios() {
        String msg = "";
        
        try {
            if(resources == null){
                resources = ResourceBundle.getBundle(IDIOMA_SELECIONADO);
            }
            
            msg = resources.getString("PreenchaCamposObrigatorios");
        } catch(Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Runs on the event dispatch thread through invokeLater. Because the dialog is
                // modal, setVisible blocks until it is closed.
                new FrameBuscaSNMP().setVisible(true);
            }
        });
    }

    // Variables declaration//GEN-BEGIN:variables
    private JButton btnAdicionar;
    private JButton btnBuscar;
    /**
     * Enabled only while Dados has at least one row; AtualizarTabela updates it after every
     * change.
     */
    private JButton btnExcluir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JTextField txtComunidadeEscrita;
    private JTextField txtComunidadeLeitura;
    private JTextField txtFaixaFinal;
    private JTextField txtFaixaInicial;
    private JTextField txtPorta;
    // End of variables declaration//GEN-END:variables
}
