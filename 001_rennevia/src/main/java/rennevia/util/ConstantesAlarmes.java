package rennevia.util;

import javax.swing.DefaultListModel;

/**
 * Alarm names as the catalogue (table ALARME) holds them. Bit n of the no-break's alarm word is
 * the alarm of id n + 1, in the order of FrameAjudaAlarmes.
 */
public class ConstantesAlarmes {

    public static final String FALTA_DE_ENERGIA = "Falta de energia";
    public static final String FALHA_DE_COMUNICACAO = "Falha de comunicação";
    public static final String SAIDA_DESLIGADA = "Saída do nobreak desligada";

    /** Alarm word sentinel for a communication failure. */
    public static final long FALHA_COMUNICACAO_AL = -1L;

    private static final String[] ALARMES_AL = {
        "Trocar baterias", "Curto-circuito na saída", "Sobre-carga na saída acima de 10%",
        "Sobre-carga na saída até 10%", "Sobre-tensão de bateria", "Sub-frequência de entrada",
        "Sobre-frequência de entrada", "Sobre-tensão de saída", "Sub-tensão de saída", "Sub-tensão de bateria",
        "Autonomia baixa", "Sobre-tensão de entrada", FALTA_DE_ENERGIA, "Sobre-temperatura", "Sub-temperatura",
        "Sub-tensão na bypass"
    };

    /** The names of the alarms set in the alarm word; -1L gives only "Falha de comunicação". */
    public static DefaultListModel<String> GetListaAlarmesAl(long alarmes) {
        DefaultListModel<String> lista = new DefaultListModel<>();
        if (alarmes == FALHA_COMUNICACAO_AL) {
            lista.addElement(FALHA_DE_COMUNICACAO);
            return lista;
        }
        for (int bit = 0; bit < ALARMES_AL.length; bit++) {
            if ((alarmes & (1L << bit)) != 0) {
                lista.addElement(ALARMES_AL[bit]);
            }
        }
        return lista;
    }
}
