/*
 * Shows every application log entry, as returned by LogAplicacaoDAO.GetTodosOrdenado, in a modal,
 * read-only, paged grid. The constructor runs initialize, which builds the content pane once. That
 * pane holds a single grid panel whose rows are loaded from the DAO while the dialog is being
 * constructed, so entries written later appear only in a newly created dialog.
 */
package rennevia.interfaceusuario.log;

import rennevia.dao.LogAplicacaoDAO;
import rennevia.dominio.LogAplicacao;

import java.awt.Color;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jgrid.main.JGrid;

public class FrameLogApp extends JDialog{
    private javax.swing.JPanel jContentPane = null;       
    private JGrid grid;
    private String[] NomeColunas;
    /**
     * The pattern gives day/month/year followed by a 24-hour time to the second, and is used only
     * for the date column.
     */
    private final SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private LogAplicacaoDAO laDao;

    public FrameLogApp() {
        this.initialize();
    }
    
    private void initialize() {
        this.setSize(850, 500);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/log-icon.png")));
        this.setContentPane(getJContentPane());
        this.setTitle("Log de Aplicação");
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        this.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        this.setModal(true);
        this.getContentPane().setBackground(new Color(255, 255, 255));
    }

    private javax.swing.JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new javax.swing.JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(this.getPanelGridTable());
        }
	return jContentPane;
    }
    
    private javax.swing.JPanel getPanelGridTable(){
        // A fresh JGrid is built on each call. Column names and rows are handed over before
        // initialize, and paging, size, the disabled edit/remove/add actions, the hidden column
        // and the widths are set after it.
        grid = new JGrid();
        grid.setColumnNames(GetColunas());
        grid.setDados(GetDados());
        grid.initialize();
        grid.ItemsPorPagina(50);
        grid.Largura(820);
        grid.Altura(458);
        grid.IsEditar(false);
        grid.IsRemover(false);
        grid.IsAdicionar(false);
        // Column 0 carries the record id, which stays in every row but is passed to OcultarColuna.
        grid.OcultarColuna(0);
        grid.AlturaLinhasGrid(20);
        grid.LarguraColuna(1, 140);
        grid.LarguraColuna(2, 310);
        JPanel panelGrid = grid.GetGridTable();
        panelGrid.setLocation(10, 10);
        panelGrid.setBackground(Color.WHITE);
        return panelGrid;
    }
    
    private String[] GetColunas(){
        NomeColunas = new String[3];
        NomeColunas[0] = "IdLogAplicacao";
        NomeColunas[1] = "Data do Log";        
        NomeColunas[2] = "Descrição";
        return NomeColunas;
    }
    
    /**
     * Copies each DAO entry into a three-cell row, keeping the DAO's order; an empty list yields a
     * zero-row array. A null log date becomes an empty string instead of reaching format, which
     * cannot format null.
     */
    private Object[][] GetDados(){
        int linha = 0;
        laDao = new LogAplicacaoDAO();
        List<LogAplicacao> lista = laDao.GetTodosOrdenado();
        Object[][] listaHistorico = new Object[lista.size()][3];
        for(LogAplicacao hist: lista){
            listaHistorico[linha][0] = hist.getIdLogAplicacao();
            listaHistorico[linha][1] = hist.getDataLog() != null ? dateOutput.format(hist.getDataLog()) : "";
            listaHistorico[linha][2] = hist.getDescricao();
            linha++;
        }
        return listaHistorico;
    }
}
