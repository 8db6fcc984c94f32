/*
 * Bean for the shutdown settings with change history; ShutdownDAO fills it from the single
 * SHUTDOWN row and writes it back. Every setting except the key is a logged value, so a saved edit
 * writes one line listing each changed field with its old and new text.
 */
package rennevia.dominio;

import java.util.Map;

/**
 * The shutdown settings (table SHUTDOWN, one row). Flags are 'S'/'N'; tempoAutonomia and
 * tempoFalta are seconds, tempoParaShutdown and tempoDesligamentoEquipamento minutes.
 */
public class Shutdown extends RegistroHistorico {

    private int idShutdown;
    /**
     * Flags default to 'N', so a blank object has every trigger off; the log records the char
     * itself, for example "por autonomia: 'N' -> 'S'".
     */
    private char porAutonomia = 'N';
    private int tempoAutonomia;
    private char porFalta = 'N';
    private int tempoFalta;
    private int tempoParaShutdown;
    private char executarAplicativos = 'N';
    /**
     * Starts as "" rather than null, so the getter returns null only after an explicit set to
     * null; on insert an empty path is left out of the history line.
     */
    private String caminhoAplicativo = "";
    /**
     * A port number as a plain int; nothing here limits its range.
     */
    private int portaSupsdown;
    /**
     * Minutes, as the class comment states; its log label carries no unit.
     */
    private int tempoDesligamentoEquipamento;

    public int getIdShutdown() {
        return idShutdown;
    }

    public void setIdShutdown(int idShutdown) {
        this.idShutdown = idShutdown;
    }

    public char getPorAutonomia() {
        return porAutonomia;
    }

    public void setPorAutonomia(char porAutonomia) {
        this.porAutonomia = porAutonomia;
    }

    public int getTempoAutonomia() {
        return tempoAutonomia;
    }

    public void setTempoAutonomia(int tempoAutonomia) {
        this.tempoAutonomia = tempoAutonomia;
    }

    public char getPorFalta() {
        return porFalta;
    }

    public void setPorFalta(char porFalta) {
        this.porFalta = porFalta;
    }

    public int getTempoFalta() {
        return tempoFalta;
    }

    public void setTempoFalta(int tempoFalta) {
        this.tempoFalta = tempoFalta;
    }

    public int getTempoParaShutdown() {
        return tempoParaShutdown;
    }

    public void setTempoParaShutdown(int tempoParaShutdown) {
        this.tempoParaShutdown = tempoParaShutdown;
    }

    public char getExecutarAplicativos() {
        return executarAplicativos;
    }

    public void setExecutarAplicativos(char executarAplicativos) {
        this.executarAplicativos = executarAplicativos;
    }

    public String getCaminhoAplicativo() {
        return caminhoAplicativo;
    }

    public void setCaminhoAplicativo(String caminhoAplicativo) {
        this.caminhoAplicativo = caminhoAplicativo;
    }

    public int getPortaSupsdown() {
        return portaSupsdown;
    }

    public void setPortaSupsdown(int portaSupsdown) {
        this.portaSupsdown = portaSupsdown;
    }

    public int getTempoDesligamentoEquipamento() {
        return tempoDesligamentoEquipamento;
    }

    public void setTempoDesligamentoEquipamento(int tempoDesligamentoEquipamento) {
        this.tempoDesligamentoEquipamento = tempoDesligamentoEquipamento;
    }

    @Override
    protected String descricaoHistorico() {
        return "configuração de shutdown";
    }

    @Override
    protected Map<String, Object> valoresHistorico() {
        // Only the two seconds fields name their unit in the label. On insert every int is logged
        // even at 0, because "0" is not empty text, for example "tempo de falta (s): '0'".
        return campos("por autonomia", porAutonomia, "tempo de autonomia (s)", tempoAutonomia,
                "por falta", porFalta, "tempo de falta (s)", tempoFalta, "minutos para shutdown", tempoParaShutdown,
                "executar aplicativos", executarAplicativos, "caminho do aplicativo", caminhoAplicativo,
                "porta SupsDown", portaSupsdown, "tempo de desligamento do equipamento", tempoDesligamentoEquipamento);
    }
}
