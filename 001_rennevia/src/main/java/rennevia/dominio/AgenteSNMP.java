/*
 * Plain holder for one SNMP agent row: its key, address and port, and the read and write community
 * strings. Each field has a getter and setter, with no checks and no defaults beyond Java's own, 0
 * for ints and null for texts.
 */
package rennevia.dominio;

/**
 * The no-break's SNMP agent (table AGENTESNMP, one row).
 */
public class AgenteSNMP {

    private int idAgenteSNMP;
    private String ip;
    /**
     * A plain int; nothing here keeps it within the 0 to 65535 port range.
     */
    private int porta;
    private String comunidadeLeitura;
    private String comunidadeEscrita;

    public int getIdAgenteSNMP() {
        return idAgenteSNMP;
    }

    public void setIdAgenteSNMP(int idAgenteSNMP) {
        this.idAgenteSNMP = idAgenteSNMP;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPorta() {
        return porta;
    }

    public void setPorta(int porta) {
        this.porta = porta;
    }

    public String getComunidadeLeitura() {
        return comunidadeLeitura;
    }

    public void setComunidadeLeitura(String comunidadeLeitura) {
        this.comunidadeLeitura = comunidadeLeitura;
    }

    public String getComunidadeEscrita() {
        return comunidadeEscrita;
    }

    public void setComunidadeEscrita(String comunidadeEscrita) {
        this.comunidadeEscrita = comunidadeEscrita;
    }
}
