/*
 * Bean for the serial port settings with change history. All six settings are logged under
 * readable Portuguese labels, so editing any of them writes one application-log line; the key
 * idSerial is never logged.
 */
package rennevia.dominio;

import java.util.Map;

/**
 * The serial port settings (table SERIAL, one row).
 */
public class Serial extends RegistroHistorico {

    private int idSerial;
    private String porta;
    /**
     * On insert every int is logged, even 0, because its text is never empty: 9600 logs
     * "velocidade: '9600'". A null paridade becomes "" and is left out.
     */
    private int baudrate;
    private int bitsDados;
    private int bitsParada;
    /**
     * Parity and flow control are free text and are not checked against any set of values here.
     */
    private String paridade;
    private String controleFluxo;

    public int getIdSerial() {
        return idSerial;
    }

    public void setIdSerial(int idSerial) {
        this.idSerial = idSerial;
    }

    public String getPorta() {
        return porta;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    public int getBaudrate() {
        return baudrate;
    }

    public void setBaudrate(int baudrate) {
        this.baudrate = baudrate;
    }

    public int getBitsDados() {
        return bitsDados;
    }

    public void setBitsDados(int bitsDados) {
        this.bitsDados = bitsDados;
    }

    public int getBitsParada() {
        return bitsParada;
    }

    public void setBitsParada(int bitsParada) {
        this.bitsParada = bitsParada;
    }

    public String getParidade() {
        return paridade;
    }

    public void setParidade(String paridade) {
        this.paridade = paridade;
    }

    public String getControleFluxo() {
        return controleFluxo;
    }

    public void setControleFluxo(String controleFluxo) {
        this.controleFluxo = controleFluxo;
    }

    @Override
    protected String descricaoHistorico() {
        return "configuração da serial";
    }

    @Override
    protected Map<String, Object> valoresHistorico() {
        return campos("porta", porta, "velocidade", baudrate, "bits de dados", bitsDados,
                "bits de parada", bitsParada, "paridade", paridade, "controle de fluxo", controleFluxo);
    }
}
