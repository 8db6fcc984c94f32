/*
 * Opens a modal form for one e-mail recipient, loading it by id or starting a blank one. The
 * constructor starts the record's history as an inclusion or an alteration before the form is
 * built, and fills the fields only after initialize has created them. Saving validates the fields,
 * copies the trimmed text into the same record and saves it. Only then does it close the history.
 */
package rennevia.interfaceusuario.email;

import rennevia.constante.TipoAcao;
import rennevia.dao.EmailDAO;
import rennevia.dominio.Email;
import rennevia.util.Funcoes;
import rennevia.util.MaxLengthTextDocument;
import rennevia.util.Mensagem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal editor for one alarm e-mail recipient: id 0 opens a new one, any other id the stored
 * recipient. Salvar checks both fields and the address, saves through EmailDAO and closes.
 */
public class FrameEmailEdit extends JDialog {

    private JPanel jContentPane = null;
    private JTextField txtNome = null;
    private JTextField txtEndereco = null;
    private JButton botaoSalvar = null;
    private JButton botaoCancelar = null;
    private final EmailDAO eDao = new EmailDAO();
    private Email email;

    public FrameEmailEdit(int id) {
        // A non-zero id with no stored record also falls back to a new Email, so the form opens
        // empty.
        email = id == 0 ? null : eDao.Consultar(Email.class, id);
        if (email == null) {
            email = new Email();
        }
        // The history starts here, before any edit; only a successful save reaches
        // finalizarHistorico, and cancelling never does.
        email.iniciarHistorico(email.getIdEmail() == 0 ? TipoAcao.Inclusao : TipoAcao.Alteracao);
        // initialize must run before the setText calls, because txtNome and txtEndereco are
        // created inside getJContentPane and are null until then.
        initialize();
        txtNome.setText(email.getNome());
        txtEndereco.setText(email.getEndereco());
    }

    private void initialize() {
        this.setSize(450, 150);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/Mail-icon.png")));
        this.setContentPane(getJContentPane());
        // The title uses the same id test as the history action, so a new record and its "Novo"
        // title always go together.
        this.setTitle(email.getIdEmail() == 0 ? "Novo E-mail Destinatário" : "Edição de E-mail Destinatário");
        this.setLocationRelativeTo(null);
        this.setResizable(false);
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setModal(true);
        // botaoSalvar exists here because setContentPane built it; Enter saves.
        this.getRootPane().setDefaultButton(botaoSalvar);
        getContentPane().setBackground(new java.awt.Color(255, 255, 255));
    }

    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            Font fonte = new Font("Dialog", Font.PLAIN, 12);

            JLabel labelNome = new JLabel("Nome: ");
            labelNome.setBounds(new Rectangle(15, 20, 70, 20));
            labelNome.setFont(fonte);
            txtNome = new JTextField();
            txtNome.setBounds(new Rectangle(85, 20, 230, 23));
            txtNome.setFont(fonte);
            // Limits in characters, as the EMAIL columns hold: name 100, address 150.
            MaxLengthTextDocument maxNome = new MaxLengthTextDocument();
            maxNome.setMaxChars(100);
            txtNome.setDocument(maxNome);

            JLabel labelEndereco = new JLabel("E-mail: ");
            labelEndereco.setBounds(new Rectangle(15, 60, 70, 20));
            labelEndereco.setFont(fonte);
            txtEndereco = new JTextField();
            txtEndereco.setBounds(new Rectangle(85, 60, 230, 23));
            txtEndereco.setFont(fonte);
            MaxLengthTextDocument maxEndereco = new MaxLengthTextDocument();
            maxEndereco.setMaxChars(150);
            txtEndereco.setDocument(maxEndereco);

            jContentPane.add(labelNome);
            jContentPane.add(txtNome);
            jContentPane.add(labelEndereco);
            jContentPane.add(txtEndereco);
            // The buttons are created lazily by their getters, so each exists once, with one
            // listener.
            jContentPane.add(getBotaoSalvar());
            jContentPane.add(getBotaoCancelar());
        }
        return jContentPane;
    }

    private JButton getBotaoSalvar() {
        if (botaoSalvar == null) {
            botaoSalvar = new JButton();
            botaoSalvar.setText("Salvar");
            botaoSalvar.setSize(new Dimension(100, 25));
            botaoSalvar.setLocation(new Point(330, 20));
            botaoSalvar.setToolTipText("Salvar alterações");
            botaoSalvar.addActionListener(e -> ValidarSalvar());
        }
        return botaoSalvar;
    }

    private JButton getBotaoCancelar() {
        if (botaoCancelar == null) {
            botaoCancelar = new JButton();
            botaoCancelar.setText("Cancelar");
            botaoCancelar.setSize(new Dimension(100, 25));
            botaoCancelar.setLocation(new Point(330, 60));
            botaoCancelar.setFocusPainted(false);
            botaoCancelar.setToolTipText("Cancelar");
            // Cancel only disposes: nothing is written and the history is left as started.
            botaoCancelar.addActionListener(e -> dispose());
        }
        return botaoCancelar;
    }

    /**
     * Stops at the first empty or invalid field, marking it; otherwise saves and closes. A failed
     * save shows the error and keeps the dialog open.
     */
    private void ValidarSalvar() {
        // Earlier error marks are cleared first, so that only the field failing this attempt is
        // marked.
        Mensagem.RemoveErro(txtNome);
        Mensagem.RemoveErro(txtEndereco);
        if (txtNome.getText().trim().isEmpty()) {
            Mensagem.ErroComFoco(txtNome);
            Mensagem.Warning("Informe o nome do destinatário!");
            return;
        }
        // The address is trimmed before the check and before it is stored, so surrounding spaces
        // are neither checked nor saved.
        if (!Funcoes.isEmailValido(txtEndereco.getText().trim())) {
            Mensagem.ErroComFoco(txtEndereco);
            Mensagem.Warning("Informe um e-mail válido!");
            return;
        }
        // The fields are copied into the same Email instance the history was started on, so new
        // and edited records both go through one SalvarAtualizar call.
        email.setNome(txtNome.getText().trim());
        email.setEndereco(txtEndereco.getText().trim());
        if (eDao.SalvarAtualizar(email)) {
            // The history is finalised only for a save that succeeded, with the name and address
            // already set on the record.
            email.finalizarHistorico();
            dispose();
        } else {
            Mensagem.ErroAtualizarRegistro();
        }
    }
}
