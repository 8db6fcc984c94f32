/*
 * Shows a modal dialog listing the SupsDown clients fetched from GerenciadorClientesSupsdown,
 * displaying each "a;b" record as "b ( a )". The user can send a shutdown-test request for the
 * selected client. The list is filled once during construction, then refilled by a java.util.Timer
 * every 30 seconds after a 5 second delay, with each timed refresh handed to the event dispatch
 * thread through invokeAndWait. The right-click menu takes the text between the parentheses of the
 * selected entry, asks for confirmation and passes the request type and that value to
 * ClienteSocket. Closing the dialog cancels the timer.
 */
package rennevia.supsdown;

import rennevia.dados.GerenciadorClientesSupsdown;
import rennevia.singleton.Debug;
import rennevia.singleton.LogApp;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class FrameSupsDown extends javax.swing.JDialog
{
    /**
     * A Timer made with the no-argument constructor runs on a non-daemon thread, so it keeps the
     * JVM alive until the windowClosed listener cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Created in the constructor before the first SetListaClientes call, which reads from it.
     */
    private GerenciadorClientesSupsdown gcs;
    private JPopupMenu popup;
    private JMenuItem menuItemCliente;
    
    /**
     * Creates new form FrameSupsDown
     */
    public FrameSupsDown() 
    {                       
        // Ajusta tamanho do formulário
        setSize(500, 300); 
        
        // Inicializa componentes
        initComponents();
        
        // Modal o form
        setModal(true);
        
        // Icone para janela
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
        
        // Instancia gerenciador
        gcs = new GerenciadorClientesSupsdown();
        
        try
        {
            // First refresh 5000 ms after construction, then every 30000 ms counted from the
            // scheduled start. At a fixed rate, a late run is followed by catch-up runs closer
            // together.
            timer.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run() 
                {
                    // The list is a screen component, so it is refreshed on the event dispatch
                    // thread while the timer thread waits.
                    try
                    {
                        // An exception escaping a TimerTask would end the timer thread and every
                        // later refresh. Catching it here, including an interruption during the
                        // wait, keeps the refreshes going.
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
                // Fires once the dialog is disposed, which DISPOSE_ON_CLOSE does when the user
                // closes it. Cancelling stops further refreshes and ends the timer thread.
                timer.cancel();
            }
        });
                
        // Ajusta altura das linhas da lista
        listaClientesConectados.setFixedCellHeight(25);
        // Fills the list at once, since the first timed refresh only runs 5 seconds later.
        SetListaClientes();
        criarPopMenu();
        
        MyListCellRenderer renderer = new MyListCellRenderer();
        listaClientesConectados.setCellRenderer(renderer);
    }
    
    /**
     * Rebuilds the whole list from a fresh fetch. It is called directly from the constructor and,
     * through invokeAndWait, from the timer.
     */
    private void SetListaClientes()
    {      
        List<String> lista = new ArrayList<>();
        List<String> listaAux = new ArrayList<>();
        
        try
        {
            // If fetching fails, the user is told, lista stays empty and the displayed list is
            // cleared.
            lista = gcs.GetListaClientes();
        }
        catch(Exception e){ Mensagem.Error("Erro ao obter a lista de clientes SupsDown. " + e.getMessage()); }
        
        for (String cliente : lista) 
        {           
            try
            {
                // Example: "A;B" becomes "B ( A )". A record without ';' throws on partes[1] and
                // is left out, and fields after the second are ignored.
                String[] partes = cliente.split(";");                
                listaAux.add(partes[1] + " ( " + partes[0] + " )");
            } 
            catch(Exception e) {}
        }        
        
        // setListData installs a new model, which clears any selection made before the refresh.
        listaClientesConectados.setListData(listaAux.toArray(new String[0]));
    }
    
    /**
     * setComponentPopupMenu makes a right-click open the menu over the list. The item acts on the
     * current selection, which the right-click itself does not change.
     */
    private void criarPopMenu()
    {
        try
        {
            popup = new JPopupMenu();   
            menuItemCliente = new JMenuItem("Testar desligamento");
            menuItemCliente.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/off.png")));

            menuItemCliente.addActionListener(e ->
            {       
                System.out.println(listaClientesConectados.getSelectedValue());
                
                // With no selected entry, only the nothing-selected message appears and no request
                // is sent.
                if (listaClientesConectados.getSelectedValue() == null)
                    Mensagem.NenhumRegistroSelecionado();
                else
                {
                    String hostSelecionado = listaClientesConectados.getSelectedValue();
                    LogApp.Gravar("Acessou menu de desligamento manual.");

                    // Confirmation shows the full display text and is asked before the value
                    // inside the parentheses is extracted.
                    boolean resp = Mensagem.SimOuNao("<html>Esta ação resultará no desligamento do cliente selecionado! <br/>Confirma o desligamento do cliente: <b>" + hostSelecionado + "</b></html>");

                    try
                    {            
                        // Example: "B ( A )" splits into "B " and " A )", and removing the
                        // parentheses and trimming leaves "A". If the text has no '(', indexing
                        // throws, the trace is printed and hostSelecionado keeps the full display
                        // text.
                        String[] partesHost = hostSelecionado.split("\\(");
                        hostSelecionado = partesHost[1].replaceAll("\\(", "").replaceAll("\\)", "").trim();
                    }
                    catch(Exception ex)
                    {
                        ex.printStackTrace();
                    }   

                    // Nothing is logged as confirmed or sent unless SimOuNao returned true.
                    if(resp)
                    {
                        LogApp.Gravar("Confirmado execução de desligamento manual para " + hostSelecionado + ".");
                        Debug.getInstance().GravarLog("Enviado comando de desligamento manual para " + hostSelecionado + ".");

                        LogApp.Gravar("Enviado comando de desligamento manual para " + hostSelecionado + ".");

                        try
                        {
                            // The request type goes first and the extracted value second;
                            // ClienteSocket receives them in this order.
                            List<Object> parametros = new ArrayList<>();
                            parametros.add(TipoSolicitacao.ExecutaTesteShutdownClienteSupsDown);
                            parametros.add(hostSelecionado);

                            // An exception here is written only to the Debug log. The information
                            // message below appears only when this call returns normally.
                            ClienteSocket.executarRequisicao(parametros);

                            Mensagem.Informacao("Comando de shutdown enviado " + hostSelecionado + ".");
                        }
                        catch(Exception exx){ Debug.getInstance().GravarLog("Falha desligamento manual >> " + exx.getMessage());}
                    }                   
                }
            });

            popup.add(menuItemCliente);
            listaClientesConectados.setComponentPopupMenu(popup);
        }
        catch(Exception e){}
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        listaClientesConectados = new javax.swing.JList<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PowerSupsOne :: Clientes SupsDown");
        setMinimumSize(new java.awt.Dimension(500, 300));
        setPreferredSize(new java.awt.Dimension(600, 400));
        setSize(new java.awt.Dimension(600, 400));
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        listaClientesConectados.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // Single selection means getSelectedValue gives the one entry the menu acts on.
        listaClientesConectados.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        listaClientesConectados.setToolTipText("Clientes conectados");
        jScrollPane1.setViewportView(listaClientesConectados);

        getContentPane().add(jScrollPane1);

        getAccessibleContext().setAccessibleName("PowerSupsOne :: Clientes SupsDown");

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    // Renderer para mostrar os itens
    public class MyListCellRenderer implements ListCellRenderer
    {
        /**
         * One label serves every cell. Each call sets its colors, border, font and text again, so
         * nothing from the previous cell carries over.
         */
        private final JLabel jlblCell = new JLabel(" ", JLabel.LEFT);
        Border lineBorder = BorderFactory.createLineBorder(Color.BLACK, 1);
        Border emptyBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);

        @Override
        public Component getListCellRendererComponent(JList jList, Object value, int index, boolean isSelected, boolean cellHasFocus) 
        {
            // Without opacity the label would not paint the selection or list background colors
            // set below.
            jlblCell.setOpaque(true);
            if (isSelected) 
            {
                jlblCell.setForeground(jList.getSelectionForeground());
                jlblCell.setBackground(jList.getSelectionBackground());
                jlblCell.setBorder(new LineBorder(Color.BLUE));
            } 
            else 
            {
                jlblCell.setForeground(jList.getForeground());
                jlblCell.setBackground(jList.getBackground());
                jlblCell.setBorder(new LineBorder(Color.GRAY));
            }

            jlblCell.setFont(jList.getFont());

            // Entries are the Strings given to setListData, so this cast holds for this list.
            jlblCell.setText((String)value);

            return jlblCell;
        }
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try 
        {
            // Applies an installed look and feel named Nimbus if one exists; otherwise the default
            // stays, and errors are only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) 
            {
                if ("Nimbus".equals(info.getName()))
                {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } 
        catch (ClassNotFoundException ex) 
        {
            java.util.logging.Logger.getLogger(FrameSupsDown.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 
        catch (InstantiationException ex) 
        {
            java.util.logging.Logger.getLogger(FrameSupsDown.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 
        catch (IllegalAccessException ex) 
        {
            java.util.logging.Logger.getLogger(FrameSupsDown.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 
        catch (javax.swing.UnsupportedLookAndFeelException ex) 
        {
            java.util.logging.Logger.getLogger(FrameSupsDown.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable()
        {
            @Override
            public void run() 
            {
                // Modal, so setVisible(true) blocks here until the dialog closes.
                new FrameSupsDown().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Holds the "b ( a )" display strings built by SetListaClientes.
     */
    private javax.swing.JList<String> listaClientesConectados;
    // End of variables declaration//GEN-END:variables
}
