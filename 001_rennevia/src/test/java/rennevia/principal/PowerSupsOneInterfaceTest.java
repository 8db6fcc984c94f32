package rennevia.principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import rennevia.interfaceusuario.FrameSupervisao;
import rennevia.interfaceusuario.Leituras;
import rennevia.interfaceusuario.Telas;

class PowerSupsOneInterfaceTest {

    private static FrameSupervisao supervisaoVisivel() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof FrameSupervisao && f.isShowing()) {
                    return (FrameSupervisao) f;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void startShowsTheSupervisionWindowAndASecondLaunchIsRefused() throws Exception {
        Leituras.limpar("RS232");
        int id = Leituras.equipamento("INICIO", "DWTT", 1);
        Leituras.leitura(id, "220", "10", "220", "10", "50", 30, 25f);

        // Xvfb has no system tray, so the start ends with the supervision window itself.
        PowerSupsOneInterface.main(new String[0]);
        FrameSupervisao tela = supervisaoVisivel();
        assertNotNull(tela);
        assertEquals("INICIO", ((JLabel) Telas.campo(tela, "lblDescricao")).getText());

        Process segunda = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), PowerSupsOneInterface.class.getName())
                .redirectErrorStream(true).start();
        CompletableFuture.delayedExecutor(30, TimeUnit.SECONDS).execute(segunda::destroyForcibly);
        boolean recusada = false;
        try (BufferedReader saida = new BufferedReader(new InputStreamReader(segunda.getInputStream()))) {
            for (String linha; !recusada && (linha = saida.readLine()) != null;) {
                recusada = linha.contains("Saindo");
            }
        } finally {
            segunda.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
            Telas.fechar(tela);
        }
        assertTrue(recusada);
    }
}
