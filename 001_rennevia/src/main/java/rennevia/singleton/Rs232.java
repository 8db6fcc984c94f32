package rennevia.singleton;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import purejavacomm.CommPortIdentifier;

/**
 * Acesso às portas seriais da máquina (purejavacomm), para a escolha da porta em FrameSerial.
 */
public class Rs232 {

    /** Nomes das portas seriais encontradas; vazio quando não há nenhuma. */
    public static String[] ObterPortas() {
        List<String> portas = new ArrayList<>();
        Enumeration<CommPortIdentifier> identificadores = CommPortIdentifier.getPortIdentifiers();
        while (identificadores.hasMoreElements()) {
            CommPortIdentifier identificador = identificadores.nextElement();
            if (identificador.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                portas.add(identificador.getName());
            }
        }
        return portas.toArray(new String[0]);
    }
}
