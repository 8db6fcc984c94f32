package rennevia.central;

import java.util.Date;
import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Envia uma mensagem de e-mail por SMTP (Jakarta Mail), com autenticação, SSL e STARTTLS
 * conforme ajustados. Usada pelo envio de teste de FrameEmailTeste.
 */
public class CentralEmail {

    private static final int TEMPO_LIMITE_PADRAO_MS = 60000;

    private final String servidor;
    private final int porta;
    private final int tempoLimite;

    private String assunto;
    private String messagem;
    private String emailOrigem;
    private String destinatario;
    private boolean autenticarUsuario;
    private String usuario;
    private String senha;
    private boolean ativarSSL;
    private boolean ativarTLS;

    /**
     * @param servidor    servidor SMTP
     * @param porta       porta SMTP
     * @param tempoLimite tempo limite de conexão e de resposta em milissegundos; 0 usa 60 s
     */
    public CentralEmail(String servidor, int porta, int tempoLimite) {
        this.servidor = servidor;
        this.porta = porta;
        this.tempoLimite = tempoLimite > 0 ? tempoLimite : TEMPO_LIMITE_PADRAO_MS;
    }

    public void setAssunto(String assunto) {
        this.assunto = assunto;
    }

    public void setMessagem(String messagem) {
        this.messagem = messagem;
    }

    public void setEmailOrigem(String emailOrigem) {
        this.emailOrigem = emailOrigem;
    }

    /** Um endereço, ou vários separados por vírgula. */
    public void setDestinatario(String destinatario) {
        this.destinatario = destinatario;
    }

    public void setAutenticarUsuario(boolean autenticarUsuario) {
        this.autenticarUsuario = autenticarUsuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    /** SSL desde a conexão (SMTPS). */
    public void setAtivarSSL(boolean ativarSSL) {
        this.ativarSSL = ativarSSL;
    }

    /** STARTTLS quando o servidor o oferece. */
    public void setAtivarTLS(boolean ativarTLS) {
        this.ativarTLS = ativarTLS;
    }

    /** Envia a mensagem; false quando o envio falhou (o motivo vai para a saída de erro). */
    public boolean EnviarEmail() {
        Properties propriedades = new Properties();
        propriedades.put("mail.smtp.host", servidor);
        propriedades.put("mail.smtp.port", String.valueOf(porta));
        propriedades.put("mail.smtp.auth", String.valueOf(autenticarUsuario));
        propriedades.put("mail.smtp.ssl.enable", String.valueOf(ativarSSL));
        propriedades.put("mail.smtp.starttls.enable", String.valueOf(ativarTLS));
        propriedades.put("mail.smtp.connectiontimeout", String.valueOf(tempoLimite));
        propriedades.put("mail.smtp.timeout", String.valueOf(tempoLimite));
        propriedades.put("mail.smtp.writetimeout", String.valueOf(tempoLimite));

        try {
            Session sessao = Session.getInstance(propriedades);
            MimeMessage mensagem = new MimeMessage(sessao);
            mensagem.setFrom(new InternetAddress(emailOrigem));
            mensagem.setRecipients(Message.RecipientType.TO, InternetAddress.parse(destinatario));
            mensagem.setSubject(assunto, "UTF-8");
            mensagem.setText(messagem == null ? "" : messagem, "UTF-8");
            mensagem.setSentDate(new Date());

            try (Transport transporte = sessao.getTransport("smtp")) {
                if (autenticarUsuario) {
                    transporte.connect(servidor, porta, usuario, senha);
                } else {
                    transporte.connect(servidor, porta, null, null);
                }
                transporte.sendMessage(mensagem, mensagem.getAllRecipients());
            }
            return true;
        } catch (MessagingException e) {
            System.err.println("[PWSO] Falha ao enviar e-mail: " + e);
            return false;
        }
    }
}
