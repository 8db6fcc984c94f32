/*
 * Lists the log of sent alarm e-mails, as returned by LogEmailEnviadoDAO.GetTodosOrdenado, in a
 * modal, read-only, paged grid. Construction runs initialize, which builds the content pane once
 * around one grid panel, so the rows are a snapshot taken when the dialog is created. Each row
 * joins the log entry with its alarm's description and the notification type.
 */
package rennevia.interfaceusuario.log;

import rennevia.dao.LogEmailEnviadoDAO;
import rennevia.dominio.LogEmailEnviado;

import java.awt.Color;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jgrid.main.JGrid;

public class FrameLogEmails extends JDialog{
    private javax.swing.JPanel jContentPane = null;       
    private JGrid grid;
    private String[] NomeColunas;
    private final SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private LogEmailEnviadoDAO leeDao;

    public FrameLogEmails() {
        this.initialize();
    }
    
    private void initialize() {
        this.setSize(650, 450);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/email-send-icon.png")));
        this.setContentPane(getJContentPane());
        this.setTitle("Log de E-mails de Alarmes Enviados");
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
    
    /**
     * Uses the same grid setup as the application log but adds a fourth column. The visible column
     * widths of 150, 330 and 120 sum to 600, which fits inside the 620-wide grid.
     */
    private javax.swing.JPanel getPanelGridTable(){
        grid = new JGrid();
        grid.setColumnNames(GetColunas());
        grid.setDados(GetDados());
        grid.initialize();
        grid.ItemsPorPagina(50);
        grid.Largura(620);
        grid.Altura(408);
        grid.IsEditar(false);
        grid.IsRemover(false);
        grid.IsAdicionar(false);
        grid.OcultarColuna(0);
        grid.AlturaLinhasGrid(20);
        grid.LarguraColuna(1, 150);
        grid.LarguraColuna(2, 330);
        grid.LarguraColuna(3, 120);
        JPanel panelGrid = grid.GetGridTable();
        panelGrid.setLocation(10, 10);
        panelGrid.setBackground(Color.WHITE);
        return panelGrid;
    }
    
    private String[] GetColunas(){
        NomeColunas = new String[4];
        NomeColunas[0] = "IdLogEmailEnviado";
        NomeColunas[1] = "Data do Envio";
        NomeColunas[2] = "Descrição";
        NomeColunas[3] = "Tipo";
        return NomeColunas;
    }
    
    private Object[][] GetDados(){
        int linha = 0;
        leeDao = new LogEmailEnviadoDAO();
        List<LogEmailEnviado> lista = leeDao.GetTodosOrdenado();
        // Each row has four cells, matching the four names from GetColunas; the id in cell 0 is
        // the column hidden above.
        Object[][] listaHistorico = new Object[lista.size()][4];
        for(LogEmailEnviado hist: lista){
            listaHistorico[linha][0] = hist.getIdLogEmailEnviado();
            // A missing send date is shown as an empty string instead of being formatted.
            listaHistorico[linha][1] = hist.getDataEnvio() != null ? dateOutput.format(hist.getDataEnvio()) : "";
            // The description comes from the linked alarm rather than from the log entry, so every
            // entry needs a non-null getAlarme().
            listaHistorico[linha][2] = hist.getAlarme().getDescricao();
            listaHistorico[linha][3] = hist.getTipoNotificacao();
            linha++;
        }
        return listaHistorico;
    }
}
