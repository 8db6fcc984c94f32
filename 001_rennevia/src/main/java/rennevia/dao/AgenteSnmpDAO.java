package rennevia.dao;

import rennevia.dominio.AgenteSNMP;

/**
 * The no-break's SNMP agent (table AGENTESNMP, one row).
 */
public class AgenteSnmpDAO {

    /** The stored agent, or null. */
    public AgenteSNMP Consultar(Class<AgenteSNMP> classe) {
        return Conexao.consultarUm("SELECT * FROM AGENTESNMP ORDER BY IDAGENTESNMP", rs -> {
            AgenteSNMP a = new AgenteSNMP();
            a.setIdAgenteSNMP(rs.getInt("IDAGENTESNMP"));
            a.setIp(rs.getString("IP"));
            a.setPorta(rs.getInt("PORTA"));
            a.setComunidadeLeitura(rs.getString("COMUNIDADELEITURA"));
            a.setComunidadeEscrita(rs.getString("COMUNIDADEESCRITA"));
            return a;
        });
    }

    /** Inserts (id 0, then sets the new id) or updates the agent; false on failure. */
    public boolean SalvarAtualizar(AgenteSNMP a) {
        return Conexao.salvar("AGENTESNMP", "IDAGENTESNMP", a.getIdAgenteSNMP(), a::setIdAgenteSNMP, "IP, PORTA, COMUNIDADELEITURA, COMUNIDADEESCRITA", a.getIp(), a.getPorta(),
                a.getComunidadeLeitura(), a.getComunidadeEscrita());
    }
}
