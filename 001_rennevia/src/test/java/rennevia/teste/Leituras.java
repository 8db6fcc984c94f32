package rennevia.teste;

import java.util.Date;

import rennevia.dao.Conexao;

/**
 * Writes into the database what the monitoring service would (equipment, readings, active
 * alarms), with the communication mode given.
 */
public final class Leituras {

    private Leituras() {
    }

    /** Empties the tables these tests fill and stores the communication mode. */
    public static void limpar(String modo) throws Exception {
        for (String tabela : new String[] { "ALARMEATIVO", "HISTORICOSTATUSDWTT", "EQUIPAMENTO", "AGENTESNMP", "GERENTESNMP", "CLIENTESUPSDOWN" }) {
            Conexao.executar("DELETE FROM " + tabela);
        }
        Conexao.executar("UPDATE PARAMETROS SET VALOR = ? WHERE METADADO = 'ModoComunicacaoMonitoramento'", modo);
    }

    /** Inserts the equipment as the only active one; returns its id. */
    public static int equipamento(String descricao, String modelo, int fases) throws Exception {
        Conexao.executar("UPDATE EQUIPAMENTO SET ATIVO = 'N'");
        return Conexao.inserir("INSERT INTO EQUIPAMENTO (DESCRICAO, NUMEROSERIE, POTENCIANOMINAL, VERSAO, MODELO, NUMEROFASES, ATIVO) VALUES (?, ?, ?, ?, ?, ?, 'S')",
                descricao, "SN-" + descricao, "3 kVA", "v2.1", modelo, fases);
    }

    /** Inserts a reading taken now; per-phase values are one value or "R;S;T". */
    public static void leitura(int idEquipamento, String tensaoEntrada, String correnteEntrada, String tensaoSaida,
            String correnteSaida, String carga, int autonomia, float temperatura) throws Exception {
        Conexao.executar("INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, LIGADO, MODOOPERACAO, AUTONOMIA, TEMPERATURAINTERNA, "
                + "TENSAOENTRADA, CORRENTEENTRADA, TENSAOSAIDA, CORRENTESAIDA, CARGASAIDA) VALUES (?, ?, 'S', 4, ?, ?, ?, ?, ?, ?, ?)",
                idEquipamento, new Date(), autonomia, temperatura, tensaoEntrada, correnteEntrada, tensaoSaida, correnteSaida, carga);
    }

    /** Makes the catalogue alarm active (13 = Falta de energia, 17 = Falha de comunicação). */
    public static void alarme(int idEquipamento, int idAlarme) throws Exception {
        Conexao.executar("INSERT INTO ALARMEATIVO (IDEQUIPAMENTO, IDALARME, DETECTADO) VALUES (?, ?, ?)", idEquipamento, idAlarme, new Date());
    }
}
