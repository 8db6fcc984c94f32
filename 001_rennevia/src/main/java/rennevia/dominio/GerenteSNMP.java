/*
 * Plain bean for one trap destination: key, address, port and community string, all 0 or null
 * until set through the setters.
 */
package rennevia.dominio;

/**
 * A manager the SNMP agent sends its traps to (table GERENTESNMP).
 */
public class GerenteSNMP {

    private int id;
    private String ip;
    private int porta;
    private String comunidade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getComunidade() {
        return comunidade;
    }

    public void setComunidade(String comunidade) {
        this.comunidade = comunidade;
    }
}
