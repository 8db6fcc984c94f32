/*
 * Shows a modal, fixed-size dialog with a JGrid table of the SupsDown clients from
 * GerenciadorClientesSupsdown and lets the user request a shutdown test for the selected row.
 * GetDados turns each "a;b" record into a row whose hidden first column keeps the raw record, with
 * a and b in the two visible columns. The grid is built once while the dialog is constructed, then
 * refilled through AtualizarTabela by a timer on the event dispatch thread, every 30 seconds after
 * a 5 second delay. The popup menu splits the selected row's hidden record and sends its first
 * part, with the request type, to ClienteSocket.
 */
package rennevia.supsdown;

import rennevia.dados.GerenciadorClientesSupsdown;
import rennevia.singleton.Debug;
import rennevia.singleton.LogApp;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jgrid.main.JGrid;

public class FrameSupsDownClients extends JDialog
{
    /**
     * Runs on a non-daemon thread; the windowClosed listener cancels it, stopping refreshes and
     * letting the JVM exit.
     */
    private Timer timer = new Timer();
    private GerenciadorClientesSupsdown gcs;
    private JPanel jContentPane = null;
    private JGrid grid;
    private String[] NomeColunas;
    private final SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); 
    private JPopupMenu popup;
    private JMenuItem menuItemCliente;
    
    public FrameSupsDownClients()
    {
        // Must exist before initialize(), which builds the grid and calls GetDados on it.
        gcs = new GerenciadorClientesSupsdown();
        
        // Constroi form
        initialize();
        
        try
        {
            // The first timed refresh comes 5000 ms after construction, then every 30000 ms at a
            // fixed rate; the initial rows come from building the grid.
            timer.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run() 
                {
                    // The grid is a screen component, so it is refreshed on the event dispatch
                    // thread while the timer thread waits.
                    try
                    {
                        // Catching here keeps an exception from ending the timer thread and its
                        // later refreshes.
                        SwingUtilities.invokeAndWait(() -> SetListaClientes());
                    }
                    catch(Exception e){}
                }

                @Override
                public boolean cancel()
                {
                    return super.cancel();
                }

                @Override
                public long scheduledExecutionTime()
                {
                    return super.scheduledExecutionTime();
                }

            },5000,30000);
        }
        catch(Exception e){}
        
        this.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosed(WindowEvent e)
            {
                timer.cancel();
            }
        });
    }
    
    /**
     * This method initializes this
     */
    private void initialize()
    {
        // Ajustando tamanho do formulario
        this.setSize(650, 450);    
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
        this.setContentPane(getJContentPane());
        this.setTitle("PowerSupsOne :: Clientes SupsDown");
        // Centers on screen using the 650 × 450 size set just above.
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setModal(true);
        getContentPane().setBackground( new Color(255, 255, 255) );
    }
    
    /**
     * This method initializes jContentPane
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() 
    {
        // Built only once; later calls return the same panel, so the grid is not rebuilt.
        if (jContentPane == null)
        {
            jContentPane = new JPanel();
            // With no layout manager, the grid panel is placed by the setLocation call in
            // getPanelGridTable.
            jContentPane.setLayout(null);
            jContentPane.add(getPanelGridTable());          
        }
        return jContentPane;
    }
    
    // Configura menu popup
    private JPopupMenu getPopupMenu()
    {
        popup = new JPopupMenu();   
        menuItemCliente = new JMenuItem("Testar desligamento");
        menuItemCliente.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/off.png")));
        
        menuItemCliente.addActionListener(e ->
        {
            try
            {
                // A negative selected row counts as no selection, and nothing is sent.
                if (grid.GetLinhaSelecionada() < 0)
                    Mensagem.NenhumRegistroSelecionado();
                else
                {           
                    String ip = "";
                    String host = "";
                    // Reads hidden column 0 because it holds the raw "a;b" record.
                    String hostSelecionado = grid.GetValor(grid.GetLinhaSelecionada(), 0).toString();
                    
                    try
                    {            
                        // Example: "A;B" gives ip "A" and host "B". A record without ';' throws on
                        // partes[1] after ip is set, so host keeps its initial value.
                        String[] partesHost = hostSelecionado.split(";");
                        ip = partesHost[0];
                        host = partesHost[1];
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    LogApp.Gravar("Acessou menu de desligamento manual.");
                    boolean resp = Mensagem.SimOuNao("<html>Esta ação resultará no desligamento do cliente selecionado! <br/>Confirma o desligamento do cliente: <b>" + host + " (" + ip + ")</b></html>");

                    // Only when SimOuNao returns true is the confirmation logged and a request
                    // sent; the request carries ip, not host.
                    if(resp)
                    {
                        LogApp.Gravar("Confirmado execução de desligamento manual para " + host + " (" + ip + ").");
                        Debug.getInstance().GravarLog("Enviado comando de desligamento manual para " + host + " (" + ip + ").");

                        LogApp.Gravar("Enviado comando de desligamento manual para " + host + " (" + ip + ").");

                        try
                        {
                            List<Object> parametros = new ArrayList<>();
                            parametros.add(TipoSolicitacao.ExecutaTesteShutdownClienteSupsDown);
                            parametros.add(ip);

                            ClienteSocket.executarRequisicao(parametros);

                            Mensagem.Informacao("Comando de shutdown enviado " + host + "(" + ip + ").");
                        }
                        catch(Exception exx){ Debug.getInstance().GravarLog("Falha desligamento manual >> " + exx.getMessage());}
                    }                   
                }
            }
            catch(Exception ex)
            {
                System.out.println("rennevia.supsdown.FrameSupsDownClients.getPopupMenu() >> " + ex.getMessage());
            }
        });
        
        popup.add(menuItemCliente);
        return popup;
    }
    
    /**
     * This method initializes the grid
     * @return javax.swing.JPanel
     */
    private JPanel getPanelGridTable()
    {
        grid = new JGrid();
        grid.setColumnNames(GetColunas());
        // Fetching data here, during construction, means the dialog opens already filled.
        grid.setDados(GetDados());
        grid.initialize();
        grid.ItemsPorPagina(20);
        grid.Largura(620);
        grid.Altura(408);
        grid.IsEditar(false);
        grid.IsRemover(false);
        grid.IsAdicionar(false);
        // Hides the raw-record column, which the popup still reads by index 0.
        grid.OcultarColuna(0);
        grid.AlturaLinhasGrid(20);
        
        grid.LarguraColuna(1, 140 );
        // Column 2 gets half of the 620-pixel grid width, 310 pixels, and column 1 a fixed 140.
        grid.LarguraColuna(2, (int)(620 * 0.5) );

        JPanel panelGrid = grid.GetGridTable();
        panelGrid.setLocation(10, 10);
        panelGrid.setBackground(Color.WHITE);
        
        grid.setPopupMenu(getPopupMenu());
        
        return panelGrid;
    }
    
    private String[] GetColunas()
    {    
       // "Host" is the hidden raw record; "IP" shows the part before ';' and "Descrição" the part
       // after it.
       NomeColunas = new String[3];
       NomeColunas[0] = "Host";
       NomeColunas[1] = "IP";
       NomeColunas[2] = "Descrição";
       
       return NomeColunas;
    }
    
    private Object[][] GetDados()
    {
        List<String> lista = new ArrayList<String>();
        int linha = 0;
        Object[][] listaClientes = null;
        
        try
        {
            lista = gcs.GetListaClientes();
        }
        catch(Exception e)
        {
            System.out.println("rennevia.supsdown.FrameSupsDownClients.GetDados() >> " + e.getMessage());
            Mensagem.Error("Erro ao obter a lista de clientes SupsDown. " + e.getMessage());
        }
        
        // One row per record. If fetching failed, lista stays empty and the grid gets zero rows.
        listaClientes = new Object[lista.size()][3];
        
        for (String cliente : lista) 
        {   
            listaClientes[linha][0] = cliente;
            
            try
            {
                // Example: "A;B" fills the row with "A;B", "A", "B". A record without ';' keeps
                // columns 0 and 1 but leaves column 2 null, and extra fields are ignored.
                String[] partes = cliente.split(";");
                listaClientes[linha][1] = partes[0];
                listaClientes[linha][2] = partes[1];
            } 
            catch(Exception e) 
            {
                System.out.println("rennevia.supsdown.FrameSupsDownClients.GetDados() >> " + e.getMessage());
            }
            // Advances even for a malformed record, so row indexes stay aligned with lista.
            linha++;
        }
     
        return listaClientes;
    }
    
    /**
     * Replaces the grid's rows with a fresh fetch; the timer calls it through invokeAndWait.
     */
    private void SetListaClientes()
    {
        grid.AtualizarTabela( GetDados() );
    }
}
