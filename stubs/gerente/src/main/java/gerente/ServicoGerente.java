/*
 * STAND-IN: this program stands in for the monitoring service ("gerente") and the no-break it
 * drives. The real service reads the device over RS-232/SNMP, writes the database and runs the
 * SupsDown server; this one only answers the requests of rennevia.socket.ClienteSocket so the
 * interface's screens can be tried. It writes nothing to the database.
 */
package gerente;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

/**
 * Stand-in do serviço de monitoramento: escuta a porta do ClienteSocket (padrão 5050), imprime
 * cada solicitação e responde conforme o tipo (primeiro campo da linha, campos separados por ';').
 * <pre>
 * Opções:  --porta N           porta de escuta (padrão 5050)
 *          --shutdown          começa com um desligamento sinalizado (Verificar* responde "SIM")
 *          --shutdownnobreak   como --shutdown, e CancelarShutDown* responde "SHUTDOWNNOBREAK"
 *                              (tarde demais para cancelar)
 * </pre>
 */
public class ServicoGerente {

    private int porta = 5050;
    private boolean shutdownSinalizado;
    private boolean cancelamentoTardio;

    public static void main(String[] args) throws Exception {
        ServicoGerente servico = new ServicoGerente();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--porta":
                    servico.porta = Integer.parseInt(args[++i]);
                    break;
                case "--shutdownnobreak":
                    servico.cancelamentoTardio = true;
                    // fall through: a late cancel needs a signalled shutdown
                case "--shutdown":
                    servico.shutdownSinalizado = true;
                    break;
                default:
                    System.err.println("Opção desconhecida: " + args[i]
                            + "\nUso: [--porta N] [--shutdown | --shutdownnobreak]");
                    System.exit(2);
            }
        }
        servico.executar();
    }

    private void executar() throws Exception {
        try (ServerSocket servidor = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("[gerente stand-in] escutando em " + servidor.getLocalSocketAddress()
                    + (shutdownSinalizado ? " (desligamento sinalizado" + (cancelamentoTardio ? ", cancelamento tardio)" : ")") : ""));
            while (true) {
                try (Socket cliente = servidor.accept()) {
                    cliente.setSoTimeout(10000);
                    BufferedReader entrada = new BufferedReader(new InputStreamReader(cliente.getInputStream(), StandardCharsets.UTF_8));
                    String linha = entrada.readLine();
                    if (linha == null) {
                        continue;
                    }
                    String resposta = responder(linha.split(";", -1));
                    System.out.println(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")) + " <- " + linha + "   -> " + resposta);
                    Writer saida = new OutputStreamWriter(cliente.getOutputStream(), StandardCharsets.UTF_8);
                    saida.write(resposta + "\n");
                    saida.flush();
                } catch (Exception e) {
                    System.out.println("[gerente stand-in] conexão com erro: " + e);
                }
            }
        }
    }

    private String responder(String[] campos) {
        String tipo = campos[0];
        if (tipo.startsWith("Habilitar") || tipo.startsWith("Atualizar")
                || tipo.startsWith("Recarregar") || tipo.startsWith("PortaRecepcao")) {
            return "OK";
        }
        if (tipo.startsWith("Verificar")) {
            return shutdownSinalizado ? "SIM" : "NAO";
        }
        if (tipo.startsWith("Cancelar")) {
            if (cancelamentoTardio) {
                return "SHUTDOWNNOBREAK";
            }
            if (!shutdownSinalizado) {
                return "Nenhum desligamento programado.";
            }
            shutdownSinalizado = false;
            return "Desligamento programado cancelado.";
        }
        if (tipo.startsWith("Ligar")) {
            return "Saída do no-break ligada.";
        }
        if (tipo.startsWith("Desligar")) {
            return "Saída do no-break desligada.";
        }
        if (tipo.equals("ExecutaTesteShutdownClienteSupsDown")) {
            return "Teste de desligamento enviado ao cliente " + (campos.length > 1 ? campos[1] : "?") + ".";
        }
        return "ERRO: solicitação desconhecida " + tipo;
    }
}
