/*
 * Shows an undecorated, centered splash window whose progress bar a background thread moves from 0
 * to 100 over about five seconds. Midway the thread changes the status text, and at the end it
 * hides the window. The constructor builds the components and starts that thread at once, so the
 * count runs even before the window is shown. Every screen change goes through the event dispatch
 * thread, and the volatile finalizou flag, read through Finalizou(), tells other threads when the
 * count has ended.
 */
package rennevia.principal;

import java.awt.Toolkit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SplashRennevia extends javax.swing.JFrame 
{   
    /**
     * Written once, by the worker thread after its last step, and never reset. Volatile so a
     * thread polling Finalizou() sees the change without locking.
     */
    private volatile boolean finalizou = false;
    
    public boolean Finalizou()
    {
        return finalizou;
    }
    
    public SplashRennevia() 
    {
        initComponents();    
           
        // Cria thread que avança a barra de progresso e fecha o splash ao final
        new Thread() 
        {
            @Override
            public void run()
            {  
                // 101 steps with a 50 ms sleep before each give values 0 through 100 over roughly
                // 101 × 50 = 5050 ms.
                for (int i = 0; i < 101; i++) 
                {   
                    try 
                    {
                        // If the sleep is interrupted, the exception is logged, that step's
                        // setValue is skipped and the loop goes on with the next value.
                        sleep(50);
                        // The queued lambda needs an effectively final copy, because i changes
                        // before the update runs.
                        int valor = i;
                        java.awt.EventQueue.invokeLater(() -> jProgressBar1.setValue(valor));
                    } 
                    catch (InterruptedException ex) 
                    {
                        Logger.getLogger(SplashRennevia.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    // Step 55 comes after 56 sleeps, about 2.8 s, and step 70 after about 3.55 s.
                    if( i == 55)
                        java.awt.EventQueue.invokeLater(() -> jLabel2.setText("Processando..."));
                    else if( i == 70)
                        java.awt.EventQueue.invokeLater(() -> jLabel2.setText("Aguarde..."));
                }

                // Set before the hide request is queued, so a poller can see true while the window
                // is still visible for a moment.
                finalizou = true;

                // Hiding does not fire the close operation, so EXIT_ON_CLOSE does not end the
                // application here. Like the other changes to the window, it runs on the event
                // dispatch thread.
                java.awt.EventQueue.invokeLater(() -> setVisible(false));
            }  
        }.start();    
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jProgressBar1 = new javax.swing.JProgressBar();
        jLabel2 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("PowerSups One");
        setBackground(new java.awt.Color(198, 29, 35));
        // These zero bounds are replaced by pack(), which sizes the frame from the 400 × 250
        // preferred size. Centering comes after pack because it uses that size.
        setBounds(new java.awt.Rectangle(0, 0, 0, 0));
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(400, 250));
        getContentPane().setLayout(null);

        jProgressBar1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jProgressBar1.setStringPainted(true);
        // Added before jPanel1, so it has a lower index and is painted above the red panel that
        // fills the window; the same holds for jLabel2.
        getContentPane().add(jProgressBar1);
        jProgressBar1.setBounds(90, 167, 220, 20);

        jLabel2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setText("Carregando configurações...");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(90, 190, 260, 20);

        jPanel1.setBackground(new java.awt.Color(198, 29, 35));
        jPanel1.setMinimumSize(new java.awt.Dimension(420, 250));
        jPanel1.setLayout(null);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Logo Display.png"))); // NOI18N
        jPanel1.add(jLabel1);
        // Logo, progress bar and title share the center x 200, the middle of the 400-pixel window:
        // 111 + 178/2, 90 + 220/2 and -10 + 420/2.
        jLabel1.setBounds(111, 20, 178, 60);

        jLabel3.setFont(new java.awt.Font("Arial", 0, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("PowerSups One");
        jLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel3);
        jLabel3.setBounds(-10, 130, 420, 30);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 420, 250);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) 
    {       
        try 
        {
            // Applies the first installed look and feel named Nimbus. If none is found the default
            // stays, and failures are only logged, so startup continues.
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
            java.util.logging.Logger.getLogger(SplashRennevia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 
        catch (InstantiationException ex) 
        {
            java.util.logging.Logger.getLogger(SplashRennevia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 
        catch (IllegalAccessException ex) 
        {
            java.util.logging.Logger.getLogger(SplashRennevia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 
        catch (javax.swing.UnsupportedLookAndFeelException ex) 
        {
            java.util.logging.Logger.getLogger(SplashRennevia.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
                
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() 
        {
            @Override
            public void run()
            {
                // Built on the event dispatch thread, and the constructor starts the progress
                // thread from there.
                new SplashRennevia().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JProgressBar jProgressBar1;
    // End of variables declaration//GEN-END:variables

}
