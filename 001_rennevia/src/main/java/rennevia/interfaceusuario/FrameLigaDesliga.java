/*
 * Modal dialog that switches an output on or off by sending a command over a socket and showing
 * the text of the reply. The Ligar and Desligar buttons each call realizarLigaDesligaSaida with
 * their command type; that method runs ExecutaOnOffSaida on a worker thread, shows the reply in a
 * message box and then closes the dialog. HabilitaLiga and HabilitaDesLiga change the status
 * label, its colour and its icon to the "off" or "on" look. All widgets are created once, in the
 * constructor, through lazy getters, so those two methods can use them right after construction.
 */
package rennevia.interfaceusuario;

import rennevia.singleton.ParametrosGerais;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.Funcoes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Descricao: Frame onde ocorre o ligar e desligar de saida.
 */
public class FrameLigaDesliga extends JDialog {
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel lblDescricao = null;
    private JLabel lblStatus = null;
    private JButton botaoLigar = null;
    private JButton botaoDesligar = null;
    private JButton botaoOnOffCancelar = null;
    private JLabel lblInformacao = null;
    /**
     * The worker thread of the current request; a new one is made on each click.
     */
    Thread threadOnOff = null;
    /**
     * Holds the reply of the last command, which is shown to the user before the dialog closes.
     */
    private String respostaComando = "";

    public FrameLigaDesliga() {
        super();
        initialize();
    }

    private void initialize() {
        this.setSize(330, 200);
        this.setContentPane(getJContentPane());
        this.setTitle("Liga/Desliga Saída Nobreak");
        this.setResizable(false);
        this.setLocationRelativeTo(null);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/off.png")));
        // As a modal dialog, setVisible(true) blocks its caller until the dialog is closed.
        this.setModal(true);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private void close() {
        this.dispose();
    }

    private JPanel getJContentPane() {

        // The panel and its children are built only on the first call; later calls return the same
        // panel.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            // The dialog starts in the "on" look until HabilitaLiga or HabilitaDesLiga is called.
            lblDescricao = new JLabel("Ligada");
            lblDescricao.setForeground(Color.GREEN);
            lblDescricao.setSize(150, 55);
            lblDescricao.setLocation(84, 50);
            lblDescricao.setFont(new Font("Arial", Font.PLAIN, 18));
            jContentPane.add(lblDescricao);
            lblStatus = new JLabel();
            lblStatus.setSize(200, 115);
            lblStatus.setLocation(5, 20);
            lblStatus.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Ligada.png")));
            jContentPane.add(lblStatus);
            lblInformacao = new JLabel();
            lblInformacao.setSize(200, 55);
            lblInformacao.setLocation(10, 120);
            jContentPane.add(lblInformacao);
            jContentPane.add(getBotaoLigar(), null);
            jContentPane.add(getBotaoDesligar(), null);
            jContentPane.add(getBotaoCancelar(), null);

        }
        return jContentPane;
    }

    private JButton getBotaoDesligar() {
        if (botaoDesligar == null) {
            botaoDesligar = new JButton();
            botaoDesligar.setText("Desligar");
            botaoDesligar.setSize(new Dimension(90, 25));
            botaoDesligar.setLocation(new Point(220, 70));
            botaoDesligar.setFocusPainted(false);
            botaoDesligar.addActionListener(e -> realizarLigaDesligaSaida(TipoSolicitacao.DesligarSaidaNoBreak));

        }
        return botaoDesligar;
    }

    private JButton getBotaoLigar() {
        if (botaoLigar == null) {
            botaoLigar = new JButton();
            botaoLigar.setText("Ligar");
            botaoLigar.setSize(new Dimension(90, 25));
            botaoLigar.setLocation(new Point(220, 20));
            botaoLigar.setFocusPainted(false);
            botaoLigar.addActionListener(e ->
            {
                realizarLigaDesligaSaida(TipoSolicitacao.LigarSaidaNoBreak);
            });

        }
        return botaoLigar;
    }

    /**
     * The request runs on a separate thread so the event thread is not held while waiting for the
     * socket reply. The controls are disabled first, on the event thread, so a second click sends
     * nothing.
     */
    private void realizarLigaDesligaSaida(TipoSolicitacao tipo) {
        lblInformacao.setText("Aguarde um momento...");
        Funcoes.HabilitaDesabilitaComponentes(jContentPane, false);
        threadOnOff = new Thread() {

            public void run() {
                try {
                    respostaComando = ExecutaOnOffSaida(tipo);
                    // After the reply the controls are turned back on, the reply is shown and the
                    // dialog closes, so each dialog sends one command.
                    lblInformacao.setText("");
                    Funcoes.HabilitaDesabilitaComponentes(jContentPane, true);
                    JOptionPane.showMessageDialog(null, respostaComando, "Atenção", JOptionPane.INFORMATION_MESSAGE);
                    close();

                } catch (Exception ex) {
                    // Only failures raised inside this block are printed; failures of the request
                    // itself come back as reply text from ExecutaOnOffSaida.
                    System.out.println("Erro ao enviar comando desligar saida " + ex.getMessage());
                }
            }
        };
        threadOnOff.start();
    }

    private JButton getBotaoCancelar() {
        if (botaoOnOffCancelar == null) {
            botaoOnOffCancelar = new JButton();
            botaoOnOffCancelar.setText("Cancelar");
            botaoOnOffCancelar.setSize(new Dimension(90, 25));
            botaoOnOffCancelar.setLocation(new Point(220, 120));
            botaoOnOffCancelar.setFocusPainted(false);
            botaoOnOffCancelar.addActionListener(e -> close());

        }
        return botaoOnOffCancelar;
    }

    /**
     * The request list holds only the command type. Any exception gives the error text, which the
     * caller then shows in place of the reply.
     */
    public static String ExecutaOnOffSaida(TipoSolicitacao tipocomando) {
        String retorno = "";
        try{
            List<Object> parametros = new ArrayList<>();
            parametros.add(tipocomando);

            // Sends the request and waits for the reply text, which is returned unchanged.
            retorno = ClienteSocket.executarRequisicao(parametros);

        }catch(Exception ex) {
            System.out.println("[PWSO] Erro ao executar comando de ligar/desligar saída.");
            retorno = "Erro ao executar comando de ligar/desligar saída. " + ex.getMessage();

        }


        return retorno;
    }


    public void HabilitaLiga() {
        lblDescricao.setText("Desligada");
        lblStatus.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/DesLigada.png")));
        lblDescricao.setForeground(new Color(204, 51, 0));
        // Moved left of the "on" position (84) so the longer word "Desligada" fits before the
        // buttons.
        lblDescricao.setLocation(65, 50);
    }

    public void HabilitaDesLiga() {
        lblDescricao.setText("Ligada");
        lblDescricao.setForeground(new Color(0, 153, 51));
        lblDescricao.setLocation(84, 50);
        lblStatus.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/aplicacao/Ligada.png")));
        // The Desligar button is enabled only when the shared setting allows switching off; this
        // line needs the button created by the constructor.
        botaoDesligar.setEnabled(ParametrosGerais.getInstance().isAtivarDesligar());
    }

}
