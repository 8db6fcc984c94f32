package rennevia.interfaceusuario;

import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;

/**
 * Test helper: reads private fields and runs private methods of the screens, and closes a window
 * together with its refresh timer.
 */
public final class Telas {

    private Telas() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object tela, String nome) throws Exception {
        Class<?> c = tela instanceof Class ? (Class<?>) tela : tela.getClass();
        Field f = c.getDeclaredField(nome);
        f.setAccessible(true);
        return (T) f.get(tela instanceof Class ? null : tela);
    }

    public static void chamar(Object tela, String metodo) throws Exception {
        Method m = tela.getClass().getDeclaredMethod(metodo);
        m.setAccessible(true);
        m.invoke(tela);
    }

    /** Stops the window's refresh timer (field "timer") and disposes it. */
    public static void fechar(Window tela) throws Exception {
        if (tela != null) {
            ((Timer) campo(tela, "timer")).cancel();
            tela.dispose();
        }
    }
}
