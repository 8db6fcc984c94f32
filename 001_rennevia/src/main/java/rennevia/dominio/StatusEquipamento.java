/*
 * Builds the display model for the status panels from two queries. The first is the equipment's
 * active alarms, whose descriptions go into a Swing list model. The second is its newest stored
 * reading, whose text fields valor parses and scales into doubles. When no reading exists only the
 * alarm list is filled, and every other field keeps its blank default.
 */
package rennevia.dominio;

import rennevia.dao.AlarmeAtivoDAO;
import rennevia.dao.HistoricoStatusDwttDAO;

import javax.swing.DefaultListModel;

/**
 * What the status panels show, in final units: volts, amperes, hertz, VA/W, plain ratios, load
 * and capacity in %, autonomy in minutes, °C. new StatusEquipamento() is blank (zeros, no alarms,
 * autonomy "0", off); new StatusEquipamento(equipamento) holds the newest reading of that
 * equipment and the descriptions of its active alarms. For "R;S;T" readings the powers are the
 * sum of the phases and every other value is phase R.
 */
public class StatusEquipamento {

    private double tensaoEntrada;
    private double frequenciaEntrada;
    private double correnteEntrada;
    private double potenciaEntrada;
    private double tensaoSaida;
    private double frequenciaSaida;
    private double correnteSaida;
    private double potenciaSaida;
    private double potenciaSaidaAtiva;
    private double fatorCrista;
    private double fatorPotencia;
    private double capacidadeUtilizada;
    private double tensaoBateria;
    private double correnteCargaBateria;
    private double correnteDescargaBateria;
    private double potenciaCargaBateria;
    /**
     * Starts as "0" so that the autonomy shown before any reading is still a valid number.
     */
    private String autonomia = "0";
    private String tempoLigado;
    private float temperaturaInterna;
    private boolean ligado;
    /**
     * Each instance gets its own list model; setAlarmList swaps the reference, and a model
     * obtained earlier from getAlarmList is not affected.
     */
    private DefaultListModel<String> alarmList = new DefaultListModel<>();

    public StatusEquipamento() {
    }

    public StatusEquipamento(Equipamento equipamento) {
        // Alarms are loaded first, so they are shown even when no reading exists; equipamento must
        // be non-null because its id is read here.
        for (AlarmeAtivo ativo : AlarmeAtivoDAO.obterAlarmesAtivos(equipamento.getIdEquipamento())) {
            // Each active alarm must carry its Alarme. Descriptions are added in the order the
            // query returns them, and duplicates are kept.
            alarmList.addElement(ativo.getAlarme().getDescricao());
        }
        HistoricoStatusDWTT h = HistoricoStatusDwttDAO.obterHistoricoEquipamento(equipamento);
        if (h == null) {
            return;
        }
        tensaoEntrada = valor(h.getTensaoEntrada(), 1, false);
        correnteEntrada = valor(h.getCorrenteEntrada(), 10, false);
        frequenciaEntrada = valor(h.getFrequenciaEntrada(), 10, false);
        // true sums the phases, so "1000;1100;900" gives 3000.0.
        potenciaEntrada = valor(h.getPotenciaEntrada(), 1, true);
        tensaoSaida = valor(h.getTensaoSaida(), 1, false);
        correnteSaida = valor(h.getCorrenteSaida(), 10, false);
        frequenciaSaida = valor(h.getFrequenciaSaida(), 10, false);
        potenciaSaida = valor(h.getPotenciaAparente(), 1, true);
        potenciaSaidaAtiva = valor(h.getPotenciaSaidaAtiva(), 1, true);
        // Ratios are stored in hundredths, so "95" gives 0.95.
        fatorPotencia = valor(h.getFatorPotencia(), 100, false);
        fatorCrista = valor(h.getFatorCrista(), 100, false);
        capacidadeUtilizada = valor(h.getCargaSaida(), 1, false);
        // Battery values are stored in tenths: "1365" gives 136.5. potenciaCargaBateria also uses
        // scale 10 and takes phase R only.
        tensaoBateria = valor(h.getTensaoBateria(), 10, false);
        correnteCargaBateria = valor(h.getCorrenteCargaBateria(), 10, false);
        correnteDescargaBateria = valor(h.getCorrenteDescargaBateria(), 10, false);
        potenciaCargaBateria = valor(h.getPotenciaCargaBateria(), 10, false);
        // Copied as integer text, without scaling.
        autonomia = Integer.toString(h.getAutonomia());
        tempoLigado = h.getTempoLigado();
        temperaturaInterna = h.getTemperaturaInterna();
        ligado = h.isLigado();
    }

    /** Phase R (or the sum of the phases) divided by the stored scale; unreadable text counts as 0. */
    private static double valor(String campo, int escala, boolean somarFases) {
        // A missing column value gives 0 instead of an exception.
        if (campo == null) {
            return 0;
        }
        double total = 0;
        // A single number has no ';' and yields one part, so the same loop handles one-phase
        // values and "R;S;T".
        for (String parte : campo.split(";")) {
            try {
                // trim allows spaces around parts, as in "220; 219".
                total += Double.parseDouble(parte.trim());
            } catch (NumberFormatException e) {
                // conta como 0
            }
            // Without summing, only the first part, phase R, is read: "x;219;221" gives 0 even
            // though S and T are valid.
            if (!somarFases) {
                break;
            }
        }
        // The division is done in double, so "52" at scale 10 gives 5.2, not 5.
        return total / escala;
    }

    public double getTensaoEntrada() {
        return tensaoEntrada;
    }

    public double getFrequenciaEntrada() {
        return frequenciaEntrada;
    }

    public double getCorrenteEntrada() {
        return correnteEntrada;
    }

    public double getPotenciaEntrada() {
        return potenciaEntrada;
    }

    public double getTensaoSaida() {
        return tensaoSaida;
    }

    public double getFrequenciaSaida() {
        return frequenciaSaida;
    }

    public double getCorrenteSaida() {
        return correnteSaida;
    }

    public double getPotenciaSaida() {
        return potenciaSaida;
    }

    public double getPotenciaSaidaAtiva() {
        return potenciaSaidaAtiva;
    }

    public double getFatorCrista() {
        return fatorCrista;
    }

    public double getFatorPotencia() {
        return fatorPotencia;
    }

    /**
     * Load in percent, taken from cargaSaida at scale 1.
     */
    public double GetCapacidadeUtilizada() {
        return capacidadeUtilizada;
    }

    public double getTensaoBateria() {
        return tensaoBateria;
    }

    public double getCorrenteCargaBateria() {
        return correnteCargaBateria;
    }

    public double getCorrenteDescargaBateria() {
        return correnteDescargaBateria;
    }

    public double getPotenciaCargaBateria() {
        return potenciaCargaBateria;
    }

    /** Minutes, as plain integer text. */
    public String getAutonomia() {
        return autonomia;
    }

    /** "dias horas minutos" text, or null when unknown. */
    public String getTempoLigado() {
        return tempoLigado;
    }

    public float getTemperaturaInterna() {
        return temperaturaInterna;
    }

    public boolean isLigado() {
        return ligado;
    }

    public DefaultListModel<String> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(DefaultListModel<String> alarmList) {
        this.alarmList = alarmList;
    }
}
