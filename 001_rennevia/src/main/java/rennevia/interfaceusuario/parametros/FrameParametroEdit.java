/*
 * Edits one parameter, looked up by its metadado, in a small modal dialog. The value editor
 * depends on the parameter's getValidacao: a digits-only text field for "Integer", a free text
 * field for "String", or a Sim/Não radio pair for "Boolean". The constructor loads the record and
 * starts its history before building the widgets, because the layout switches on that record.
 * Saving writes the value through ParametrosDAO, finishes the history, sends an AtualizarParametro
 * request over ClienteSocket and writes an application log line, and then the dialog closes.
 */
package rennevia.interfaceusuario.parametros;

import rennevia.constante.TipoAcao;
import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Parametros;
import rennevia.singleton.LogApp;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class FrameParametroEdit extends JDialog{
    private javax.swing.JPanel jContentPane = null;
    private javax.swing.JLabel labelDescricao = null;
    private javax.swing.JLabel labelValor = null;
    private JButton botaoCancelar = null;
    private JButton botaoSalvar = null;
    private JTextField txtValor = null;
    /**
     * Loaded in the constructor and shared by the layout, the initial fill and ValidarSalvar; all
     * three switch on its validation string.
     */
    private Parametros parametro;
    private ParametrosDAO pDao = new ParametrosDAO();
    private JTextArea txtDescricao;
    private JPanel painel;
    private JRadioButton rbSim;
    private JRadioButton rbNao;
    private ButtonGroup grupoBoolean;
    
    
    public FrameParametroEdit(String metadado) {
        // This must come first, because getJContentPane reads parametro during initialize. A null
        // getValidacao would make each string switch throw.
        parametro = pDao.GetParametro(metadado);
        // The history is started before any edit; finalizarHistorico is called only after a
        // successful save.
        parametro.iniciarHistorico(TipoAcao.Alteracao);
        initialize();
        txtDescricao.setText(parametro.getDescricao());
        txtDescricao.setEditable(false);
        // Fills the editor that getJContentPane created for the same validation type. A "Boolean"
        // value selects Sim only when it equals "Sim" exactly; any other value selects Não.
        switch(parametro.getValidacao()){
            case "Integer": 
                txtValor.setText(parametro.getValor());
                break;
            case "String": 
                txtValor.setText(parametro.getValor());
                break;
            case "Boolean":
                if(parametro.getValor().equals("Sim"))
                    rbSim.setSelected(true);
                else
                    rbNao.setSelected(true);
                break;
        }
    }

    private void initialize() {
        this.setSize(450, 200);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/edit-icon.png")));
        this.setContentPane(this.getJContentPane());
        this.setTitle("Edição de Parâmetro");
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        this.setModal(true);
        // This runs after setContentPane because botaoSalvar is created inside getJContentPane;
        // pressing Enter then triggers Salvar.
        this.getRootPane().setDefaultButton(botaoSalvar);
    }       
    
    private javax.swing.JPanel getJContentPane() {
        if (jContentPane == null) {
            labelDescricao = new JLabel();
            labelDescricao.setText("Descrição: ");
            labelDescricao.setBounds(new Rectangle(15, 15, 415, 20));
            labelDescricao.setFont(new Font("Dialog", Font.PLAIN, 12));
            labelValor = new JLabel();
            labelValor.setText("Valor: ");
            labelValor.setBounds(new Rectangle(15, 100, 415, 20));
            labelValor.setFont(new Font("Dialog", Font.PLAIN, 12));            
            txtDescricao = new JTextArea();
            txtDescricao.setBounds(new Rectangle(15, 35, 310, 60));
            txtDescricao.setFont(new Font("Dialog", Font.PLAIN, 12));
            txtDescricao.setColumns(20);
            txtDescricao.setLineWrap(true);
            txtDescricao.setRows(6);
            txtDescricao.setBorder(BorderFactory.createEtchedBorder());
            txtDescricao.setBackground(Color.lightGray);
            
            jContentPane = new javax.swing.JPanel();
            jContentPane.setLayout(null);
            
            // Only one value editor is built: txtValor for "Integer" and "String", or rbSim and
            // rbNao for "Boolean". The fields for the other kind stay null, and a validation
            // string outside these three gets no editor at all.
            switch(parametro.getValidacao()){
                case "Integer": 
                    txtValor = new JTextField();
                    txtValor.setBounds(new Rectangle(15, 120, 310, 23));
                    txtValor.setFont(new Font("Dialog", Font.PLAIN, 12));
                    txtValor.addKeyListener(new KeyAdapter() {
                        public void keyTyped(KeyEvent evt) {
                        // Any typed character outside the ten digits is consumed before it reaches
                        // the field, so typing 1, x, 2 leaves "12".
                        String caracteres="0987654321";
                        if(!caracteres.contains(evt.getKeyChar()+"")){
                            evt.consume();
                        }
                        }
                    });
                    jContentPane.add(txtValor);
                    break;
                case "String": 
                    txtValor = new JTextField();
                    txtValor.setBounds(new Rectangle(15, 120, 310, 23));
                    txtValor.setFont(new Font("Dialog", Font.PLAIN, 12));
                    jContentPane.add(txtValor);
                    break;
                case "Boolean":
                    rbSim = new JRadioButton("Sim");
                    rbSim.setBounds(new Rectangle(75, 120, 60, 23));
                    rbSim.setFont(new Font("Dialog", Font.PLAIN, 12));
                    rbSim.setFocusPainted(false);
                    rbNao = new JRadioButton("Não");
                    rbNao.setBounds(new Rectangle(140, 120, 60, 23));
                    rbNao.setFont(new Font("Dialog", Font.PLAIN, 12));
                    rbNao.setFocusPainted(false);
                    // The group makes the two buttons mutually exclusive; neither is selected
                    // until the constructor applies the stored value.
                    grupoBoolean = new ButtonGroup();
                    grupoBoolean.add(rbSim);
                    grupoBoolean.add(rbNao);
                    // Shrinks the Valor label so that the radio buttons at x 75 and 140 fit on the
                    // same row.
                    labelValor.setBounds(15, 120, 50, 20);
                    
                    jContentPane.add(rbSim);
                    jContentPane.add(rbNao);
                    break;
            }
            
            jContentPane.add(labelDescricao);
            jContentPane.add(labelValor);
            jContentPane.add(txtDescricao);
            jContentPane.add(getBotaoSalvar());
            jContentPane.add(getBotaoCancelar());
        }
	return jContentPane;
    }
    
    private void close(){
        dispose();
    }

    private JButton getBotaoCancelar() {
        if (botaoCancelar == null) {
            botaoCancelar = new JButton();
            botaoCancelar.setText("Cancelar");
            botaoCancelar.setSize(new Dimension(90, 25));
            botaoCancelar.setLocation(new Point(340, 120));
            botaoCancelar.setFocusPainted(false);
            botaoCancelar.setToolTipText("Cancelar");
            botaoCancelar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    close();
                }
            });
        }
	return botaoCancelar;
    }
    
    private JButton getBotaoSalvar() {
        if (botaoSalvar == null) {
            botaoSalvar = new JButton();
            botaoSalvar.setText("Salvar");
            botaoSalvar.setSize(new Dimension(90, 25));
            botaoSalvar.setLocation(new Point(340, 20));
            botaoSalvar.setFocusPainted(true);
            botaoSalvar.setToolTipText("Salvar alterações");
            botaoSalvar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    ValidarSalvar();
                }
            });
        }
	return botaoSalvar;
    }
    
    /**
     * Copies the editor's content into parametro according to the validation type, then persists
     * it. For "Integer", an empty field or the exact text "0" shows a warning, focuses the field
     * and returns with the dialog still open; any other digit string is stored as typed. "Boolean"
     * is stored as "Sim" or "Nao".
     */
    private void ValidarSalvar(){
        switch(parametro.getValidacao()){
            case "Integer":
                if(txtValor.getText().isEmpty() || txtValor.getText().equals("0")){
                    Mensagem.Warning("Preencha o valor do parâmetro.");
                    Mensagem.ErroComFoco(txtValor);
                    return;
                }
                else
                    parametro.setValor(txtValor.getText());                
                break;
            case "String":
                parametro.setValor(txtValor.getText());
                break;
            case "Boolean":
                if(rbSim.isSelected())
                    parametro.setValor("Sim");
                else
                    parametro.setValor("Nao");
                break;
        }            
        
        // If the save fails, only an error message is shown. Otherwise the history is finished,
        // the server is told to reload parameters and the change is logged. Any exception from
        // those three steps shows one error message, after the database update has already
        // happened.
        if(!pDao.SalvarAtualizar(parametro))
            Mensagem.ErroAtualizarRegistro();
        else{
            try {
                parametro.finalizarHistorico();
                List<Object> parametros = new ArrayList<>();
                // The request is a one-element list holding just the request type.
                parametros.add(TipoSolicitacao.AtualizarParametro);
                ClienteSocket.executarRequisicao(parametros);
                LogApp.Gravar("Parâmetros Gerais da Aplicação alterados");
            } catch (Exception e) {
                Mensagem.Error("Erro ao solicitar para atualizar parâmetros.");
            }       
        }
        // This is reached on both the success and the failure paths, so the dialog closes either
        // way.
        this.close();
    }
}
