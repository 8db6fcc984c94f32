/*
 * Lets the user choose, for each alarm, whether an email notification is sent, using a modal
 * dialog that lists every alarm read through AlarmeDAO. The table is built once, at construction,
 * with a hidden id column, the description and a checkbox column. It starts disabled, and Editar
 * enables it together with Salvar and the select-all toggle. Salvar goes through every model row,
 * reloads each alarm by id, sets its flag to 'S' or 'N' from the checkbox, saves it and then
 * closes the dialog. The select-all toggle writes its state into the checkbox cell of every row.
 */
package rennevia.interfaceusuario.email;

import rennevia.constante.TipoAcao;
import rennevia.dao.AlarmeDAO;
import rennevia.dominio.Alarme;
import rennevia.renderer.CheckBoxEditor;
import rennevia.renderer.CheckBoxRenderer;
import rennevia.singleton.LogApp;
import rennevia.util.Mensagem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class FrameEmailAlarme extends JDialog {

	private JPanel jContentPane;
	private JToggleButton botaoSelectAll;
	private JButton botaoEditar;
	private JButton botaoCancelar;
	private JButton botaoSalvar;
	private JButton botaoDestinatarios;
	private JTable tabelaAlarme;
	private JScrollPane jScrollPane;	
	/**
	 * Shared by getDados, which loads the rows, and by the Salvar listener, which reloads and
	 * saves each alarm.
	 */
	private final AlarmeDAO aDao = new AlarmeDAO();
	private Font fontArial12 = new java.awt.Font("Arial",Font.PLAIN,12);
	
	public FrameEmailAlarme() {
		super();
		initialize();
	}

	private void initialize() {
		setSize(645, 400);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/Email-icon.png")));
		setContentPane(getJContentPane());
		setTitle("Enviar Notificação por E-mail na Ocorrência de Alarmes");
		setLocationRelativeTo(null);
		setResizable(false);
		// botaoCancelar already exists here because setContentPane(getJContentPane()) ran above
		// and created it, so Enter closes the dialog. If this line moved above that call, it would
		// pass null.
		getRootPane().setDefaultButton(botaoCancelar);
		setModal(true);
		getContentPane().setBackground(new java.awt.Color(255, 255, 255));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getBotaoSelectAll());
			jContentPane.add(getBotaoEditar());
			jContentPane.add(getBotaoSalvar());
			jContentPane.add(getBotaoDestinatarios());
			jContentPane.add(getBotaoCancelar());
			jContentPane.add(getScrollPane());
		}
		return jContentPane;
	}

	private void close() {
		dispose();
	}

	private JButton getBotaoEditar() {
		if (botaoEditar == null) {
			botaoEditar = new JButton();
			botaoEditar.setText("Editar");
			botaoEditar.setSize(new Dimension(100, 25));
			botaoEditar.setLocation(new Point(527, 10));
			botaoEditar.setFocusPainted(false);
			botaoEditar.setToolTipText("Editar");
			botaoEditar.setFont(fontArial12);
			botaoEditar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {	
					// Editar only enables these controls, and nothing here disables them again.
					// Salvar closes the dialog instead.
					tabelaAlarme.setEnabled(true);
					botaoSalvar.setEnabled(true);
					botaoSelectAll.setEnabled(true);	
				}
			});
		}
		return botaoEditar;
	}

	private JButton getBotaoSalvar() {
		if (botaoSalvar == null) {
			botaoSalvar = new JButton();
			botaoSalvar.setText("Salvar");
			botaoSalvar.setSize(new Dimension(100, 25));
			botaoSalvar.setLocation(new Point(527, 90));
			botaoSalvar.setFocusPainted(true);
			botaoSalvar.setToolTipText("Salvar alterações");
			botaoSalvar.setEnabled(false);
			botaoSalvar.setFont(fontArial12);
			botaoSalvar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					boolean salvouTodos = true;
					// Rows are read by model index, so any sorting the user applies through the
					// row sorter does not change which id pairs with which checkbox.
					for (int i = 0; i < tabelaAlarme.getModel().getRowCount(); i++) {
						// Column 0 holds the Integer id placed there by getDados. It is turned
						// into text and parsed back to look up a fresh copy of the alarm.
						Alarme buscaAlarme = aDao.Consultar(Alarme.class, Integer.parseInt(tabelaAlarme.getModel().getValueAt(i, 0).toString()));						
						// iniciarHistorico runs before the flag is changed, and finalizarHistorico
						// runs only when SalvarAtualizar returns true.
						buscaAlarme.iniciarHistorico(TipoAcao.Alteracao);                       
						// A checked cell holds Boolean true, which becomes 'S'. For example, an
						// alarm whose box the user unticked gets 'N'. Every row is written,
						// changed or not.
						buscaAlarme.setEnviarEmail((tabelaAlarme.getModel().getValueAt(i, 2).equals(true) ? 'S' : 'N'));
						// A failed save shows an error naming the alarm, and the loop goes on with
						// the remaining rows, so one failure does not stop the others.
						if(!aDao.SalvarAtualizar(buscaAlarme)){							
							Mensagem.Error("Erro ao atualizar:\n"+ buscaAlarme.getDescricao());							
							salvouTodos = false;
						}else{
							buscaAlarme.finalizarHistorico();
						}
					}
					// The dialog closes after the loop whether or not every save succeeded.
					close();
					// Success is logged and announced only when every row was saved.
					if (salvouTodos) {
						LogApp.Gravar("Parâmetros de Notificação alterados");
						Mensagem.Informacao("Notificação de alarmes atualizado com sucesso!");
					}
				}
			});
		}
		return botaoSalvar;
	}

	private JButton getBotaoDestinatarios() {
		if (botaoDestinatarios == null) {
			botaoDestinatarios = new JButton();
			botaoDestinatarios.setText("Destinatários");
			botaoDestinatarios.setSize(new Dimension(100, 25));
			botaoDestinatarios.setLocation(new Point(527, 140));
			botaoDestinatarios.setFocusPainted(true);
			botaoDestinatarios.setFont(new java.awt.Font("Arial",Font.PLAIN,11));
			botaoDestinatarios .setToolTipText("Cadastrar destinatários");
			botaoDestinatarios.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// FrameEmail is modal, so this call blocks until the recipient dialog is
					// closed.
					FrameEmail telaCadEmail = new FrameEmail();
					telaCadEmail.setVisible(true);
				}
			});
		}
		return botaoDestinatarios;
	}

	private JButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new JButton();
			botaoCancelar.setText("Cancelar");
			botaoCancelar.setSize(new Dimension(100, 25));
			botaoCancelar.setLocation(new Point(527, 327));
			botaoCancelar.setFocusPainted(false);
			botaoCancelar.setToolTipText("Cancelar e fechar janela");
			botaoCancelar.setFont(fontArial12);
			botaoCancelar.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					close();								
				}
			});
		}
		return botaoCancelar;
	}
	
	 /**
	  * Stores the new table in tabelaAlarme, which the Editar, Salvar and select-all listeners all
	  * use. It is reached once, through getScrollPane from getJContentPane.
	  */
	 private JTable getTabela(){
		 tabelaAlarme = new JTable(getModeloTable());
		 tabelaAlarme .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		 tabelaAlarme .setRowHeight(20);
		 // With the sorter on, the view order can differ from the model order. This is why the
		 // loops in this class index the model.
		 tabelaAlarme .setAutoCreateRowSorter(true);
		 tabelaAlarme .setFillsViewportHeight(true);
		
		// coluna do id fica oculta
		tabelaAlarme.getColumnModel().getColumn(0).setMinWidth(0);
		tabelaAlarme.getColumnModel().getColumn(0).setPreferredWidth(0);
		tabelaAlarme.getColumnModel().getColumn(0).setMaxWidth(0);
		 
		tabelaAlarme.getColumnModel().getColumn(1).setPreferredWidth(500);
		tabelaAlarme.getColumnModel().getColumn(1).setWidth(500);
		
		// The checkbox column stays between 100 and 200 pixels wide.
		tabelaAlarme.getColumnModel().getColumn(2).setMinWidth(100);
		tabelaAlarme.getColumnModel().getColumn(2).setPreferredWidth(200);
		tabelaAlarme.getColumnModel().getColumn(2).setMaxWidth(200);
		
		// getColumn looks the column up by its header, so "Notificar" must match the third name in
		// getColunas or this throws.
		tabelaAlarme.getColumn("Notificar").setCellEditor(new CheckBoxEditor());
		tabelaAlarme.getColumn("Notificar").setCellRenderer(new CheckBoxRenderer());
	    
	    // The table stays read-only until Editar is pressed.
	    tabelaAlarme.setEnabled(false);
		 
		 return tabelaAlarme;
	 }
	 
	 private JScrollPane getScrollPane(){
		 jScrollPane = new JScrollPane();
		 jScrollPane.setViewportView(getTabela());
		 jScrollPane.setVisible(true);
		 jScrollPane.setSize(515,350);
		 jScrollPane.setLocation(0,0);
		 return jScrollPane;
	 }
	 
	 private DefaultTableModel getModeloTable(){
		 return new DefaultTableModel(getDados(), getColunas()) {    
			 // Only column 2, the checkbox, is editable. The array has one entry per column
			 // returned by getColunas.
			 boolean[] canEdit = new boolean[]{false, false, true};
			@Override
			    public boolean isCellEditable(int row, int column) {
			    return canEdit [column];
			   }
			}; 
	}
	
	private String[] getColunas(){
		return new String[] {"IdAlarme","Descrição do Alarme", "Notificar"};
	}
	
	/**
	 * Builds one row per alarm: id, description, and true only when getEnviarEmail is 'S'. Any
	 * other character shows as unchecked. An empty list gives a table with no rows.
	 */
	private Object[][] getDados(){
		int linha = 0;		
		List<Alarme> lista = aDao.ConsultarTodos(Alarme.class);		
		Object[][] data= new Object [lista.size()][3];
		for(Alarme alarme : lista){
			data[linha][0] = alarme.getIdAlarme();
			data[linha][1] = alarme.getDescricao();
			data[linha][2] = (alarme.getEnviarEmail()=='S' ? true : false);
			linha++;
		}
		return data;
	}
	
	private JToggleButton getBotaoSelectAll() {
		if (botaoSelectAll == null) {
			botaoSelectAll = new JToggleButton();
			botaoSelectAll.setText("Todos");
			botaoSelectAll.setSize(new Dimension(100, 25));
			botaoSelectAll.setLocation(new Point(527, 50));
			botaoSelectAll.setFocusPainted(false);
			botaoSelectAll.setToolTipText("Marcar todos");
			botaoSelectAll.setEnabled(false);
			botaoSelectAll.setFont(fontArial12);
			botaoSelectAll.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					SelecionarTodos(botaoSelectAll.isSelected());
					if(botaoSelectAll.isSelected()){
						botaoSelectAll.setText("Nenhum");
						botaoSelectAll.setToolTipText("Desmarcar todos");
					}else{
						botaoSelectAll.setText("Todos");
						botaoSelectAll.setToolTipText("Marcar todos");
					}		
				}
			});
		}
		return botaoSelectAll;
	}
	
	/**
	 * Only the table model changes here. Nothing reaches the database until Salvar is pressed.
	 */
	private void SelecionarTodos(boolean marcado){
		for(int i = 0; i<tabelaAlarme.getModel().getRowCount();i++){
			tabelaAlarme.getModel().setValueAt(marcado, i, 2);
		}
	}
}
