package rennevia.teste;

import java.util.Date;

import rennevia.dao.Conexao;
import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Equipamento;
import rennevia.dominio.Parametros;

/**
 * Writes into the database what the monitoring service would (equipment, readings, active
 * alarms), with the communication mode given; reads and sets the parameters.
 */
public final class Leituras {

    private Leituras() {
    }

    /** Empties the tables these tests fill and stores the communication mode. */
    public static void limpar(String modo) throws Exception {
        for (String tabela : new String[] { "ALARMEATIVO", "HISTORICOSTATUSDWTT", "EQUIPAMENTO", "AGENTESNMP", "GERENTESNMP", "CLIENTESUPSDOWN" }) {
            Conexao.executar("DELETE FROM " + tabela);
        }
        parametro("ModoComunicacaoMonitoramento", modo);
    }

    /** Inserts the equipment as the only active one; returns its id. */
    public static int equipamento(String descricao, String modelo, int fases) throws Exception {
        Conexao.executar("UPDATE EQUIPAMENTO SET ATIVO = 'N'");
        return inserir(descricao, modelo, fases, "S");
    }

    /** Inserts an equipment that is not the active one; returns it with its id and number of phases. */
    public static Equipamento equipamentoInativo(String descricao, String modelo, int fases) throws Exception {
        Equipamento e = new Equipamento();
        e.setIdEquipamento(inserir(descricao, modelo, fases, "N"));
        e.setNumeroFases(fases);
        return e;
    }

    private static int inserir(String descricao, String modelo, int fases, String ativo) throws Exception {
        return Conexao.inserir("INSERT INTO EQUIPAMENTO (DESCRICAO, NUMEROSERIE, POTENCIANOMINAL, VERSAO, MODELO, NUMEROFASES, ATIVO) VALUES (?, ?, ?, ?, ?, ?, ?)",
                descricao, "SN-" + descricao, "3 kVA", "v2.1", modelo, fases, ativo);
    }

    /** Inserts a one-phase equipment as the only active one, with one ordinary reading taken now. */
    public static void equipamentoComLeitura(String descricao, String modelo) throws Exception {
        leitura(equipamento(descricao, modelo, 1), "220", "10", "220", "10", "50", 30, 25f);
    }

    /** Inserts a reading taken now; per-phase values are one value or "R;S;T". */
    public static void leitura(int idEquipamento, String tensaoEntrada, String correnteEntrada, String tensaoSaida,
            String correnteSaida, String carga, int autonomia, float temperatura) throws Exception {
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, LIGADO, MODOOPERACAO, AUTONOMIA, TEMPERATURAINTERNA, "
                + "TENSAOENTRADA, CORRENTEENTRADA, TENSAOSAIDA, CORRENTESAIDA, CARGASAIDA) VALUES (?, ?, 'S', 4, ?, ?, ?, ?, ?, ?, ?)",
                idEquipamento, new Date(), autonomia, temperatura, tensaoEntrada, correnteEntrada, tensaoSaida, correnteSaida, carga);
    }

    /** Makes the catalogue alarm of that description active on the equipment. */
    public static void alarme(int idEquipamento, String descricao) throws Exception {
        Conexao.executar("INSERT INTO ALARMEATIVO (IDEQUIPAMENTO, IDALARME, DETECTADO) "
                + "SELECT ?, IDALARME, CURRENT_TIMESTAMP FROM ALARME WHERE DESCRICAO = ?", idEquipamento, descricao);
    }

    /** The value of the parameter. */
    public static String parametro(String metadado) {
        return new ParametrosDAO().GetParametro(metadado).getValor();
    }

    /** Stores the value of the parameter; returns its former value. */
    public static String parametro(String metadado, String valor) {
        ParametrosDAO dao = new ParametrosDAO();
        Parametros p = dao.GetParametro(metadado);
        String anterior = p.getValor();
        p.setValor(valor);
        dao.SalvarAtualizar(p);
        return anterior;
    }
}
