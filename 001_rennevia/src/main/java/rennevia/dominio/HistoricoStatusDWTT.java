/*
 * Bean for one stored reading, returned by HistoricoStatusDwttDAO.obterHistoricoEquipamento and
 * turned into display values by StatusEquipamento. The state values are typed fields. Every
 * electrical quantity is text holding one number or "R;S;T", and StatusEquipamento divides it by a
 * per-field scale after either taking phase R or summing the phases.
 */
package rennevia.dominio;

import java.util.Date;

/**
 * One stored reading (table HISTORICOSTATUSDWTT), in the units the schema documents: per-phase
 * values are one number or "R;S;T" text.
 */
public class HistoricoStatusDWTT {

    /**
     * StatusEquipamento does not copy the collection time; it only shows the newest reading.
     */
    private Date dataColeta;
    private boolean ligado;
    /**
     * A raw int that StatusEquipamento does not copy either.
     */
    private int modoOperacao;
    /**
     * Copied as integer text with no scaling; StatusEquipamento's getter gives the unit as
     * minutes.
     */
    private int autonomia;
    private float temperaturaInterna;
    /**
     * Passed through unchanged, null included.
     */
    private String tempoLigado;
    /**
     * Voltages are used at scale 1, phase R only: "220;219;221" becomes 220.0.
     */
    private String tensaoEntrada;
    /**
     * Currents and frequencies are stored in tenths, so "52" becomes 5.2 and "600" becomes 60.0.
     */
    private String correnteEntrada;
    /**
     * Powers at scale 1 are summed over the phases: "1000;1100;900" becomes 3000.0.
     */
    private String potenciaEntrada;
    private String frequenciaEntrada;
    private String tensaoSaida;
    private String correnteSaida;
    /**
     * Copied into StatusEquipamento's potenciaSaida.
     */
    private String potenciaAparente;
    private String potenciaSaidaAtiva;
    private String frequenciaSaida;
    /**
     * Both factors are stored in hundredths, so "95" becomes 0.95.
     */
    private String fatorPotencia;
    private String fatorCrista;
    /**
     * Used at scale 1 as capacidadeUtilizada, the load in percent.
     */
    private String cargaSaida;
    /**
     * Battery voltage and both battery currents are in tenths and use phase R only.
     */
    private String tensaoBateria;
    private String correnteCargaBateria;
    private String correnteDescargaBateria;
    /**
     * Also divided by 10 but, unlike the other powers, not summed over phases: "40;50;60" becomes
     * 4.0.
     */
    private String potenciaCargaBateria;

    public Date getDataColeta() {
        return dataColeta;
    }

    public void setDataColeta(Date dataColeta) {
        this.dataColeta = dataColeta;
    }

    public boolean isLigado() {
        return ligado;
    }

    public void setLigado(boolean ligado) {
        this.ligado = ligado;
    }

    public int getModoOperacao() {
        return modoOperacao;
    }

    public void setModoOperacao(int modoOperacao) {
        this.modoOperacao = modoOperacao;
    }

    public int getAutonomia() {
        return autonomia;
    }

    public void setAutonomia(int autonomia) {
        this.autonomia = autonomia;
    }

    public float getTemperaturaInterna() {
        return temperaturaInterna;
    }

    public void setTemperaturaInterna(float temperaturaInterna) {
        this.temperaturaInterna = temperaturaInterna;
    }

    public String getTempoLigado() {
        return tempoLigado;
    }

    public void setTempoLigado(String tempoLigado) {
        this.tempoLigado = tempoLigado;
    }

    public String getTensaoEntrada() {
        return tensaoEntrada;
    }

    public void setTensaoEntrada(String tensaoEntrada) {
        this.tensaoEntrada = tensaoEntrada;
    }

    public String getCorrenteEntrada() {
        return correnteEntrada;
    }

    public void setCorrenteEntrada(String correnteEntrada) {
        this.correnteEntrada = correnteEntrada;
    }

    public String getPotenciaEntrada() {
        return potenciaEntrada;
    }

    public void setPotenciaEntrada(String potenciaEntrada) {
        this.potenciaEntrada = potenciaEntrada;
    }

    public String getFrequenciaEntrada() {
        return frequenciaEntrada;
    }

    public void setFrequenciaEntrada(String frequenciaEntrada) {
        this.frequenciaEntrada = frequenciaEntrada;
    }

    public String getTensaoSaida() {
        return tensaoSaida;
    }

    public void setTensaoSaida(String tensaoSaida) {
        this.tensaoSaida = tensaoSaida;
    }

    public String getCorrenteSaida() {
        return correnteSaida;
    }

    public void setCorrenteSaida(String correnteSaida) {
        this.correnteSaida = correnteSaida;
    }

    public String getPotenciaAparente() {
        return potenciaAparente;
    }

    public void setPotenciaAparente(String potenciaAparente) {
        this.potenciaAparente = potenciaAparente;
    }

    public String getPotenciaSaidaAtiva() {
        return potenciaSaidaAtiva;
    }

    public void setPotenciaSaidaAtiva(String potenciaSaidaAtiva) {
        this.potenciaSaidaAtiva = potenciaSaidaAtiva;
    }

    public String getFrequenciaSaida() {
        return frequenciaSaida;
    }

    public void setFrequenciaSaida(String frequenciaSaida) {
        this.frequenciaSaida = frequenciaSaida;
    }

    public String getFatorPotencia() {
        return fatorPotencia;
    }

    public void setFatorPotencia(String fatorPotencia) {
        this.fatorPotencia = fatorPotencia;
    }

    public String getFatorCrista() {
        return fatorCrista;
    }

    public void setFatorCrista(String fatorCrista) {
        this.fatorCrista = fatorCrista;
    }

    public String getCargaSaida() {
        return cargaSaida;
    }

    public void setCargaSaida(String cargaSaida) {
        this.cargaSaida = cargaSaida;
    }

    public String getTensaoBateria() {
        return tensaoBateria;
    }

    public void setTensaoBateria(String tensaoBateria) {
        this.tensaoBateria = tensaoBateria;
    }

    public String getCorrenteCargaBateria() {
        return correnteCargaBateria;
    }

    public void setCorrenteCargaBateria(String correnteCargaBateria) {
        this.correnteCargaBateria = correnteCargaBateria;
    }

    public String getCorrenteDescargaBateria() {
        return correnteDescargaBateria;
    }

    public void setCorrenteDescargaBateria(String correnteDescargaBateria) {
        this.correnteDescargaBateria = correnteDescargaBateria;
    }

    public String getPotenciaCargaBateria() {
        return potenciaCargaBateria;
    }

    public void setPotenciaCargaBateria(String potenciaCargaBateria) {
        this.potenciaCargaBateria = potenciaCargaBateria;
    }
}
