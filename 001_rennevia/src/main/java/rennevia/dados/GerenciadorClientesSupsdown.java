package rennevia.dados;

import rennevia.dao.Conexao;

import java.util.List;

/**
 * The SupsDown clients connected to the monitoring service, which records them in table
 * CLIENTESUPSDOWN.
 */
public class GerenciadorClientesSupsdown {

    /** One "ip;host" entry per connected client, in connection order. */
    public List<String> GetListaClientes() {
        return Conexao.consultar("SELECT IP, HOST FROM CLIENTESUPSDOWN ORDER BY IDCLIENTESUPSDOWN",
                rs -> rs.getString("IP") + ";" + rs.getString("HOST"));
    }
}
