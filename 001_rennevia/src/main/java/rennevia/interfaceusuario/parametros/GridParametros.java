/*
 * Extends JGrid into the parameter grid: GetPanelGrid builds one instance, stores it in a static
 * field and returns its table panel. The edit action and a double click both lead to
 * EditarParametro. That method opens the modal edit dialog for the selected row's metadado and
 * reloads the rows from the DAO once the dialog closes. For PortaReceptorTrap it also sends a
 * port-change request over the socket.
 */
package rennevia.interfaceusuario.parametros;

import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Parametros;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Mensagem;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import jgrid.main.JGrid;

public class GridParametros extends JGrid{
    private static ParametrosDAO pDao;
    /**
     * Holds the grid most recently built by GetPanelGrid. AtualizarTabela refreshes this instance,
     * so GetPanelGrid must have run before any refresh.
     */
    private static GridParametros grid;
    
    public void EditarRegistro(ActionEvent e){
        EditarParametro();
    }
    
    public void DuploClick(MouseEvent me) {
        EditarParametro();
    }
    
    private static String[] GetColunas(){
        return new String[] {"Id", "Metadado", "Descrição", "Valor"};
    }
    
    private static Object[][] GetDados(){
        pDao= new ParametrosDAO();
        List<Parametros> lista = pDao.GetParametrosAplicacao();
        List<Object[]> data = new ArrayList<>();

        // Only parameters of type 'U' are shown, in the order returned.
        for(Parametros param : lista){          
            if(param.getTipoParametro() == 'U'){
                data.add(new Object[] {param.getIdParametro(), param.getMetadado(), param.getDescricao(), param.getValor()});
            }
        }
        // An empty or fully filtered list gives a zero-row array.
        return data.toArray(new Object[0][]);
    }
    
    private void EditarParametro(){
        if(GetLinhaSelecionada() < 0){
            Mensagem.NenhumRegistroSelecionado();
            return;
        }
        // Column 1 holds the metadado; it is hidden from view but still read here as the key for
        // the edit dialog.
        String metadado = GetValor(GetLinhaSelecionada(), 1).toString();
        FrameParametroEdit edit = new FrameParametroEdit(metadado);
        // Because the dialog is modal, setVisible blocks, so the reload below runs only after the
        // dialog has closed.
        edit.setVisible(true);
        
        AtualizarTabela();
        
        // Se foi alterado a porta de recepção, é preciso atualizar o canal socket
        // atualizando a porta
        if(metadado.equals("PortaReceptorTrap")){
            String ret = AlterarPortaRecepcaoTrap();
            System.err.println(">>>>>>>>>>> Resposta alteração porta: " + ret);
        }
    }
    
    private void AtualizarTabela(){
        grid.AtualizarTabela(GetDados());
    }
    
    public static JPanel GetPanelGrid(){
        grid = new GridParametros();
        grid.setColumnNames(GetColunas());
        grid.setDados(GetDados());
        grid.initialize();
        grid.ItemsPorPagina(30);
        grid.Largura(620);
        grid.Altura(408);
        grid.IsEditar(true);
        grid.IsRemover(false);
        grid.IsAdicionar(false);
        // Columns 0 and 1, the id and the metadado, are hidden; EditarParametro still reads column
        // 1.
        grid.OcultarColuna(0);
        grid.OcultarColuna(1);
        grid.AlturaLinhasGrid(20);
        grid.LarguraColuna(1, 140);
        grid.LarguraColuna(2, 310);
        return grid.GetGridTable();
    }
    
    private String AlterarPortaRecepcaoTrap(){    
        // Returns the server's reply, or the empty string when the request throws.
        String retorno = "";
        try {            
            List<Object> parametros = new ArrayList<>();
            parametros.add(TipoSolicitacao.PortaRecepcaoTrapAlterada);
            retorno = ClienteSocket.executarRequisicao(parametros);
            return retorno;
        } catch (Exception ex) {
            System.out.println("[PWSO] Erro ao alterar porta de recepção de traps.");
        }
        return retorno;
    }
}
