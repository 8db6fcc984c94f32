package rennevia.dao;

import rennevia.dominio.LogEmailEnviado;

import java.util.List;

/**
 * The alarm e-mails sent (table LOGEMAILENVIADO), written by the monitoring service.
 */
public class LogEmailEnviadoDAO {

    /** Every e-mail sent, newest first, with its alarm. */
    public List<LogEmailEnviado> GetTodosOrdenado() {
        return Conexao.consultar("SELECT A.*, L.IDLOGEMAILENVIADO, L.DATAENVIO, L.TIPONOTIFICACAO FROM LOGEMAILENVIADO L "
                + "JOIN ALARME A ON A.IDALARME = L.IDALARME ORDER BY L.DATAENVIO DESC, L.IDLOGEMAILENVIADO DESC", rs -> {
                    LogEmailEnviado l = new LogEmailEnviado();
                    l.setIdLogEmailEnviado(rs.getInt("IDLOGEMAILENVIADO"));
                    l.setDataEnvio(Conexao.data(rs, "DATAENVIO"));
                    l.setAlarme(AlarmeDAO.ler(rs));
                    l.setTipoNotificacao(rs.getString("TIPONOTIFICACAO"));
                    return l;
                });
    }
}
