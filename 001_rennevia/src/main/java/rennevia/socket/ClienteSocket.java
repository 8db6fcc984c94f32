package rennevia.socket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Parametros;

/**
 * Envia uma solicitação ao serviço de monitoramento (gerente) e devolve a resposta.
 * <p>
 * Protocolo: uma conexão TCP por solicitação; a interface envia uma linha de texto UTF-8 com os
 * itens da lista ({@code toString()}) separados por ';' — o primeiro é o
 * {@link TipoSolicitacao}, os seguintes seus parâmetros (p. ex. o IP do cliente SupsDown) — e
 * lê uma linha de resposta. Endereço e porta vêm dos parâmetros {@code EnderecoServidorGerente}
 * e {@code PortaServidorGerente}; sem eles, esta máquina na porta 5050.
 */
public class ClienteSocket {

    static final String ENDERECO_PADRAO = "localhost";
    static final int PORTA_PADRAO = 5050;
    private static final int TEMPO_CONEXAO_MS = 5000;
    private static final int TEMPO_RESPOSTA_MS = 30000;

    /**
     * @param parametros o tipo da solicitação seguido de seus parâmetros
     * @return a linha de resposta do serviço
     * @throws Exception quando o serviço não pode ser alcançado ou não responde
     */
    public static String executarRequisicao(List<Object> parametros) throws Exception {
        if (parametros == null || parametros.isEmpty()) {
            throw new IllegalArgumentException("Solicitação sem tipo.");
        }
        String linha = parametros.stream().map(String::valueOf).collect(Collectors.joining(";"));

        try (Socket socket = new Socket()) {
            socket.connect(enderecoServico(), TEMPO_CONEXAO_MS);
            socket.setSoTimeout(TEMPO_RESPOSTA_MS);
            Writer saida = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            saida.write(linha + "\n");
            saida.flush();
            BufferedReader entrada = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String resposta = entrada.readLine();
            if (resposta == null) {
                throw new IOException("O serviço encerrou a conexão sem responder.");
            }
            return resposta;
        }
    }

    /** Endereço do serviço conforme os parâmetros gravados, ou esta máquina na porta padrão. */
    static InetSocketAddress enderecoServico() {
        String endereco = valorParametro("EnderecoServidorGerente");
        String porta = valorParametro("PortaServidorGerente");
        return new InetSocketAddress(endereco == null ? ENDERECO_PADRAO : endereco,
                porta == null ? PORTA_PADRAO : Integer.parseInt(porta));
    }

    private static String valorParametro(String metadado) {
        Parametros parametro = new ParametrosDAO().GetParametro(metadado);
        if (parametro == null || parametro.getValor() == null || parametro.getValor().trim().isEmpty()) {
            return null;
        }
        return parametro.getValor().trim();
    }
}
