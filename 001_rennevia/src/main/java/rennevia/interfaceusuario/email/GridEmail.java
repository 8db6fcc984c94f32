/*
 * Builds the paged email recipient grid on top of JGrid and handles its add, edit, double-click
 * and remove callbacks. GetGrid creates a new instance in the static grid field, loads every Email
 * through a new EmailDAO, sets paging, sizes and the hidden id column, and returns the panel. Add
 * and edit open a FrameEmailEdit dialog and then reload the whole table. Remove asks for
 * confirmation, deletes by the id in hidden column 0 and reloads.
 */
package rennevia.interfaceusuario.email;

import rennevia.dao.EmailDAO;
import rennevia.dominio.Email;
import rennevia.singleton.LogApp;
import rennevia.util.Mensagem;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jgrid.main.JGrid;

public class GridEmail extends JGrid{	

	private static String[] NomeColunas;
	private static GridEmail grid;
	/**
	 * Replaced on every GetDados call. RemoverRegistro uses the most recent one, which GetGrid has
	 * always created before the grid is shown.
	 */
	private static EmailDAO edao;
	
	public void AdicionarRegistro(ActionEvent e) {		  
		NovoEmail();				
	}
	
	public void EditarRegistro(ActionEvent e) {		   				
		EditarEmail();
	}

	public void DuploClick(MouseEvent me) {				
		EditarEmail();
	}

	public void RemoverRegistro(ActionEvent e) {
		if(GetLinhaSelecionada() < 0){
			Mensagem.NenhumRegistroSelecionado();				
		}else{			 			
			if(Mensagem.SimOuNao("Deseja realmente excluir o registro selecionado?")){						     
				// The id column is hidden by OcultarColuna(0), but it still holds the value read
				// here.
				int id = Integer.parseInt(GetValor(GetLinhaSelecionada(), 0).toString()); 
				if(!edao.Excluir(id)){				
					Mensagem.ErroExcluirRegistro();					
				}else{					
					LogApp.Gravar("Exclusão de E-mail destinatário");
					AtualizarTabela();
					Mensagem.RegistroExcluido();
				}						
			}			
		}
	}
	
	private void NovoEmail(){
		// An id of 0 is passed when adding; editing passes the selected row's id.
		FrameEmailEdit edit = new FrameEmailEdit(0);
		edit.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		edit.setVisible(true);
		AtualizarTabela();
	}
	
	private void EditarEmail(){
		if(GetLinhaSelecionada() < 0){
			Mensagem.NenhumRegistroSelecionado();							
		}else{ 
			FrameEmailEdit edit = new FrameEmailEdit(Integer.parseInt(GetValor(GetLinhaSelecionada(), 0).toString()));
			edit.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			edit.setVisible(true);
			AtualizarTabela();
		}	
	}
	
	private void AtualizarTabela(){
		// This refreshes the static grid field, which is the instance most recently created by
		// GetGrid, and not necessarily this one.
		grid.AtualizarTabela(GetDados());
	}
	
	private static String[] GetColunas(){
		NomeColunas = new String[3];
		NomeColunas[0] = "Id";		
		NomeColunas[1] = "Nome";		
		NomeColunas[2] = "Endereço";
		return NomeColunas;
	}	
	
	private static Object[][] GetDados(){
		int linha = 0;
		edao = new EmailDAO();
		List<Email> lista = edao.ConsultarTodos(Email.class);
		Object listaEmail[][] = new Object[lista.size()][3];
		for (Email email : lista) {
			listaEmail[linha][0] = email.getIdEmail();
			listaEmail[linha][1] = email.getNome();
			listaEmail[linha][2] = email.getEndereco();										
			linha++;
		}
		return listaEmail;
	}
		
	public static JPanel GetGrid() {
		grid = new GridEmail();
		grid.setColumnNames(GetColunas());
		grid.setDados(GetDados());
		grid.initialize();	
		grid.ItemsPorPagina(17);
		grid.Largura(620);
		grid.Altura(408);
		grid.IsEditar(true);
		grid.IsRemover(true);
		grid.IsAdicionar(true);	
		// Column 0 keeps the id for GetValor while staying out of view; its 140 and 310 pixel
		// neighbours fill the 620-pixel width.
		grid.OcultarColuna(0);
		grid.AlturaLinhasGrid(20);
		grid.LarguraColuna(1, 140);
		grid.LarguraColuna(2, 310);
		return grid.GetGridTable();
	}
}
