package rennevia.singleton;

/**
 * State of the running program: its directory, its name and whether the database server started.
 */
public class AplicacaoAtual {

    private static String diretorioAtual;
    private static String nomeAplicacao;
    private static boolean servidorBancoAtivo;

    /** The program's directory (the working directory until set). */
    public static String getDiretorioAtual() {
        return diretorioAtual != null ? diretorioAtual : System.getProperty("user.dir");
    }

    public static void setDiretorioAtual(String diretorio) {
        diretorioAtual = diretorio;
    }

    public static void setNomeAplicacao(String nome) {
        nomeAplicacao = nome;
    }

    public static boolean isServidorBancoAtivo() {
        return servidorBancoAtivo;
    }

    public static void setServidorBancoAtivo(boolean ativo) {
        servidorBancoAtivo = ativo;
    }
}
