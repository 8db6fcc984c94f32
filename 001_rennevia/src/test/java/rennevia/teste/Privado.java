package rennevia.teste;

import java.awt.Window;
import java.lang.reflect.Method;
import java.util.Timer;

/**
 * Runs private methods of the screens (a refresh cycle) and closes a window together with its
 * refresh timer (field "timer").
 */
public class Privado {

    public static void chamar(Object tela, String metodo) throws Exception {
        Method m = tela.getClass().getDeclaredMethod(metodo);
        m.setAccessible(true);
        m.invoke(tela);
    }

    public static void fechar(Window tela) throws Exception {
        if (tela != null) {
            ((Timer) Janelas.campo(tela, "timer")).cancel();
            tela.dispose();
        }
    }
}
