/*
 * Loads and stores the single row of shutdown settings through the shared Conexao helpers.
 * Consultar maps one result row onto a Shutdown field by field, while SalvarAtualizar hands
 * Conexao.salvar the table, its key column, the current id, a setter for a new id and the column
 * values in order.
 */
package rennevia.dao;

import rennevia.dominio.Shutdown;

/**
 * The shutdown settings (table SHUTDOWN, one row).
 */
public class ShutdownDAO {

    /**
     * Column names for the write, without the key IDSHUTDOWN, which salvar receives separately;
     * SalvarAtualizar passes its values in exactly this order, so a new column must go in at the
     * same position in both lists.
     */
    private static final String CAMPOS = "PORAUTONOMIA, TEMPOAUTONOMIA, PORFALTA, TEMPOFALTA, TEMPOPARASHUTDOWN, "
            + "EXECUTARAPLICATIVOS, CAMINHOAPLICATIVO, PORTASUPSDOWN, TEMPODESLIGAMENTOEQUIPAMENTO";

    /** The stored settings, or null. */
    public Shutdown Consultar(Class<Shutdown> classe) {
        // Rows come sorted by IDSHUTDOWN, so the order in which they reach the mapper is fixed by
        // the key; the three 'S'/'N' columns go through Conexao.flag, the rest are read as int or
        // text.
        return Conexao.consultarUm("SELECT * FROM SHUTDOWN ORDER BY IDSHUTDOWN", rs -> {
            Shutdown s = new Shutdown();
            s.setIdShutdown(rs.getInt("IDSHUTDOWN"));
            s.setPorAutonomia(Conexao.flag(rs, "PORAUTONOMIA"));
            s.setTempoAutonomia(rs.getInt("TEMPOAUTONOMIA"));
            s.setPorFalta(Conexao.flag(rs, "PORFALTA"));
            s.setTempoFalta(rs.getInt("TEMPOFALTA"));
            s.setTempoParaShutdown(rs.getInt("TEMPOPARASHUTDOWN"));
            s.setExecutarAplicativos(Conexao.flag(rs, "EXECUTARAPLICATIVOS"));
            s.setCaminhoAplicativo(rs.getString("CAMINHOAPLICATIVO"));
            s.setPortaSupsdown(rs.getInt("PORTASUPSDOWN"));
            s.setTempoDesligamentoEquipamento(rs.getInt("TEMPODESLIGAMENTOEQUIPAMENTO"));
            return s;
        });
    }

    /** Inserts (id 0, then sets the new id) or updates the settings; false on failure. */
    public boolean SalvarAtualizar(Shutdown s) {
        return Conexao.salvar("SHUTDOWN", "IDSHUTDOWN", s.getIdShutdown(), s::setIdShutdown, CAMPOS, s.getPorAutonomia(),
                s.getTempoAutonomia(), s.getPorFalta(), s.getTempoFalta(), s.getTempoParaShutdown(), s.getExecutarAplicativos(), s.getCaminhoAplicativo(), s.getPortaSupsdown(),
                s.getTempoDesligamentoEquipamento());
    }
}
