package rennevia.principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import rennevia.interfaceusuario.FrameSupervisao;
import rennevia.teste.Janelas;
import rennevia.teste.Leituras;

/**
 * Both launches run in child JVMs, so this test JVM never holds the single-instance port and the
 * first launch has a database of its own.
 */
class PowerSupsOneInterfaceTest {

    /** The first launch: readings in a fresh database, the start, then the description shown. */
    public static class PrimeiroInicio {
        public static void main(String[] args) throws Exception {
            System.setProperty("derby.system.home", args[0]);
            Leituras.limpar("RS232");
            Leituras.equipamentoComLeitura("INICIO", "DWTT");
            // Xvfb has no system tray, so the start ends with the supervision window itself.
            PowerSupsOneInterface.main(new String[0]);
            for (int i = 0; i < 300; i++) {
                for (Frame f : Frame.getFrames()) {
                    if (f instanceof FrameSupervisao && f.isShowing()) {
                        System.out.println("JANELA " + Janelas.texto(f, "lblDescricao"));
                        return;
                    }
                }
                Thread.sleep(100);
            }
        }
    }

    private final List<Process> processos = new ArrayList<>();
    private final StringBuilder lido = new StringBuilder();

    /** Starts the class in a child JVM; returns its output (stdout and stderr). */
    private BufferedReader iniciar(Class<?> classe, String... args) throws Exception {
        List<String> comando = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), classe.getName()));
        comando.addAll(List.of(args));
        Process p = new ProcessBuilder(comando).redirectErrorStream(true).start();
        CompletableFuture.delayedExecutor(60, TimeUnit.SECONDS).execute(p::destroyForcibly);
        processos.add(p);
        return new BufferedReader(new InputStreamReader(p.getInputStream()));
    }

    /** The first output line containing the text, or null when the process ended without it. */
    private String linha(BufferedReader saida, String texto) throws Exception {
        for (String linha; (linha = saida.readLine()) != null;) {
            lido.append(linha).append('\n');
            if (linha.contains(texto)) {
                return linha;
            }
        }
        return null;
    }

    @Test
    void inicioMostraAJanelaDeSupervisaoEUmSegundoInicioERecusado() throws Exception {
        try {
            BufferedReader primeira = iniciar(PrimeiroInicio.class, Files.createTempDirectory(Path.of("target"), "inicio").toString());
            assertEquals("JANELA INICIO", linha(primeira, "JANELA"), lido::toString);

            BufferedReader segunda = iniciar(PowerSupsOneInterface.class);
            assertNotNull(linha(segunda, "Saindo"), lido::toString);
            assertNotNull(linha(primeira, "Nova instancia detectada"), lido::toString);
        } finally {
            for (Process p : processos) {
                p.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
            }
        }
    }
}
