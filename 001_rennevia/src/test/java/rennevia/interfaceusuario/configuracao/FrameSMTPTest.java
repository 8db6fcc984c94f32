/*
 * Checks the SMTP settings screen: its messages for missing or malformed input, and, against an
 * in-process GreenMail server, that Testar opens a test-mail window whose send reaches that server
 * and that Salvar stores the settings with the password encrypted.
 */
package rennevia.interfaceusuario.configuracao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static rennevia.teste.Janelas.*;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;
import rennevia.dao.EmailSMTPDAO;
import rennevia.dominio.EmailSMTP;
import rennevia.interfaceusuario.email.FrameEmailTeste;
import rennevia.util.Funcoes;

class FrameSMTPTest {

    /**
     * Fills all five private text fields in one event-thread task, so each call replaces the whole
     * form. Each case below changes one value from an otherwise valid set.
     */
    private static void preencher(Object tela, String servidor, String porta, String remetente, String login, String senha) throws Exception {
        em(() -> {
            ((JTextField) campo(tela, "txtServidor")).setText(servidor);
            ((JTextField) campo(tela, "txtPorta")).setText(porta);
            ((JTextField) campo(tela, "txtRemetente")).setText(remetente);
            ((JTextField) campo(tela, "txtLogin")).setText(login);
            ((JTextField) campo(tela, "txtSenha")).setText(senha);
            return null;
        });
    }

    @Test
    void camposObrigatoriosERemetenteValido() throws Exception {
        FrameSMTP tela = abrir(FrameSMTP::new);
        // An empty server is refused on Salvar, and the box is closed with OK before the next case
        // is filled in.
        preencher(tela, "", "25", "pso@teste.local", "pso", "x");
        clicar(tela.getContentPane(), "Salvar");
        assertEquals("Informe o IP ou nome do servidor!", ok());

        // Testar validates too: "pso@" has no domain and is refused.
        preencher(tela, "smtp.teste.local", "25", "pso@", "pso", "x");
        clicar(tela.getContentPane(), "Testar");
        assertEquals("Informe um e-mail válido!", ok());

        preencher(tela, "smtp.teste.local", "25", "pso@teste.local", "pso", "");
        clicar(tela.getContentPane(), "Salvar");
        assertEquals("Informe a senha do login!", ok());
        // After the three refusals the screen is still showing, so none of them closed it.
        assertTrue(tela.isShowing());
        em(() -> {
            tela.dispose();
            return null;
        });
    }

    @Test
    void testarEnviaOEmailPeloServidorESalvarGuardaASenhaCifrada() throws Exception {
        // GreenMail listens on a port chosen when it starts, which is read back into porta and
        // typed into the form.
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
        smtp.start();
        try {
            // Registers the account whose login and password the form sends.
            smtp.setUser("pso@teste.local", "pso", "segredo");
            String porta = String.valueOf(smtp.getSmtp().getPort());
            FrameSMTP tela = abrir(FrameSMTP::new);
            preencher(tela, "127.0.0.1", porta, "pso@teste.local", "pso", "segredo");

            clicar(tela.getContentPane(), "Testar");
            FrameEmailTeste teste = esperar(FrameEmailTeste.class);
            em(() -> {
                ((JTextField) campo(teste, "txtEndereco")).setText("operador@teste.local");
                return null;
            });
            clicar(teste.getContentPane(), "Enviar");
            // Waiting for the success box first means the send has returned before the server's
            // inbox is read.
            assertEquals("Solicitação realizada com sucesso!", ok());
            MimeMessage[] recebidas = smtp.getReceivedMessages();
            assertEquals(1, recebidas.length);
            assertEquals("PSO: Teste de e-mail", recebidas[0].getSubject());
            assertEquals("operador@teste.local", recebidas[0].getAllRecipients()[0].toString());

            clicar(tela.getContentPane(), "Salvar");
            assertEquals("Configurações alteradas com sucesso!", ok());
            EmailSMTP gravado = new EmailSMTPDAO().Consultar(EmailSMTP.class);
            assertEquals("127.0.0.1", gravado.getServidor());
            assertEquals(Integer.parseInt(porta), gravado.getPorta());
            // The stored password must differ from the typed one, yet decrypt back to it with
            // Funcoes.Descriptografar.
            assertNotEquals("segredo", gravado.getSenha());
            assertEquals("segredo", Funcoes.Descriptografar(gravado.getSenha()));
        } finally {
            // Stops the server even when an assertion above fails.
            smtp.stop();
        }
    }
}
