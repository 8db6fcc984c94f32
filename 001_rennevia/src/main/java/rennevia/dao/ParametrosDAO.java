package rennevia.dao;

import rennevia.dominio.Parametros;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * The parameter rows (table PARAMETROS), looked up by metadado.
 */
public class ParametrosDAO {

    /** The parameter with that metadado, or null. */
    public Parametros GetParametro(String metadado) {
        return Conexao.consultarUm("SELECT * FROM PARAMETROS WHERE METADADO = ?", ParametrosDAO::ler, metadado);
    }

    /** Every parameter, shown ('U') and hidden ('S'), by id. */
    public List<Parametros> GetParametrosAplicacao() {
        return Conexao.consultar("SELECT * FROM PARAMETROS ORDER BY IDPARAMETRO", ParametrosDAO::ler);
    }

    /** Inserts (id 0, then sets the new id) or updates the parameter; false on failure. */
    public boolean SalvarAtualizar(Parametros p) {
        return Conexao.salvar("PARAMETROS", "IDPARAMETRO", p.getIdParametro(), p::setIdParametro, "METADADO, DESCRICAO, VALOR, TIPOPARAMETRO, VALIDACAO", p.getMetadado(),
                p.getDescricao(), p.getValor(), p.getTipoParametro(), p.getValidacao());
    }

    private static Parametros ler(ResultSet rs) throws SQLException {
        Parametros p = new Parametros();
        p.setIdParametro(rs.getInt("IDPARAMETRO"));
        p.setMetadado(rs.getString("METADADO"));
        p.setDescricao(rs.getString("DESCRICAO"));
        p.setValor(rs.getString("VALOR"));
        p.setTipoParametro(Conexao.flag(rs, "TIPOPARAMETRO"));
        p.setValidacao(rs.getString("VALIDACAO"));
        return p;
    }
}
