package rennevia.dao;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * The embedded Derby database "rennevia_db" under derby.system.home (by default the working
 * directory). One connection is shared by the DAOs; it is opened on first use and again after it was
 * closed, and on opening the schema resource is applied when the tables are missing.
 */
public class Conexao {

    private static final String URL = "jdbc:derby:rennevia_db;create=true";
    private static final String ESQUEMA = "/rennevia/dao/schema.sql";

    private static Connection conexao;

    /** Reads one row of a result set into an object. */
    public interface Leitor<T> {
        T ler(ResultSet rs) throws SQLException;
    }

    public static synchronized Connection getConexao() throws SQLException {
        if (conexao == null || conexao.isClosed()) {
            conexao = DriverManager.getConnection(URL);
            criarEsquemaSeAusente(conexao);
        }
        return conexao;
    }

    private static void criarEsquemaSeAusente(Connection con) throws SQLException {
        try (ResultSet rs = con.getMetaData().getTables(null, "APP", "PARAMETROS", null)) {
            if (rs.next()) {
                return;
            }
        }
        String script;
        try (InputStream in = Conexao.class.getResourceAsStream(ESQUEMA)) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException("Esquema não encontrado: " + ESQUEMA, e);
        }
        StringBuilder semComentarios = new StringBuilder();
        for (String linha : script.split("\n")) {
            if (!linha.trim().startsWith("--")) {
                semComentarios.append(linha).append('\n');
            }
        }
        con.setAutoCommit(false);
        try (Statement st = con.createStatement()) {
            for (String comando : semComentarios.toString().split(";\\s*\n")) {
                if (!comando.trim().isEmpty()) {
                    st.execute(comando);
                }
            }
            con.commit();
        } catch (SQLException e) {
            con.rollback();
            throw e;
        } finally {
            con.setAutoCommit(true);
        }
    }

    /** The rows of a query, each read by the leitor; values go in as parameters. */
    public static <T> List<T> consultar(String sql, Leitor<T> leitor, Object... valores) {
        List<T> lista = new ArrayList<>();
        try (PreparedStatement ps = preparar(sql, valores); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                lista.add(leitor.ler(rs));
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Erro ao consultar o banco de dados: " + e.getMessage(), e);
        }
        return lista;
    }

    /** The first row of a query, or null. */
    public static <T> T consultarUm(String sql, Leitor<T> leitor, Object... valores) {
        List<T> lista = consultar(sql, leitor, valores);
        return lista.isEmpty() ? null : lista.get(0);
    }

    /** Runs an INSERT, UPDATE or DELETE; returns the rows changed. */
    public static int executar(String sql, Object... valores) throws SQLException {
        try (PreparedStatement ps = preparar(sql, valores)) {
            return ps.executeUpdate();
        }
    }

    /** Runs an INSERT and returns the generated id. */
    public static int inserir(String sql, Object... valores) throws SQLException {
        try (PreparedStatement ps = getConexao().prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            definir(ps, valores);
            ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    /**
     * Inserts the row when id is 0, else updates the row with that id. campos names the columns,
     * comma-separated, in the order of the values. On success the row's id is handed to novoId
     * and true returned; false on failure.
     */
    public static boolean salvar(String tabela, String colunaId, int id, IntConsumer novoId, String campos, Object... valores) {
        try {
            if (id == 0) {
                id = inserir("INSERT INTO " + tabela + " (" + campos + ") VALUES ("
                        + String.join(", ", Collections.nCopies(valores.length, "?")) + ")", valores);
            } else {
                Object[] comId = Arrays.copyOf(valores, valores.length + 1);
                comId[valores.length] = id;
                if (executar("UPDATE " + tabela + " SET " + campos.replace(",", " = ?,") + " = ? WHERE " + colunaId
                        + " = ?", comId) != 1) {
                    return false;
                }
            }
        } catch (SQLException e) {
            return false;
        }
        novoId.accept(id);
        return true;
    }

    private static PreparedStatement preparar(String sql, Object[] valores) throws SQLException {
        PreparedStatement ps = getConexao().prepareStatement(sql);
        try {
            definir(ps, valores);
        } catch (SQLException e) {
            ps.close();
            throw e;
        }
        return ps;
    }

    private static void definir(PreparedStatement ps, Object[] valores) throws SQLException {
        for (int i = 0; i < valores.length; i++) {
            Object v = valores[i];
            if (v instanceof Date) {
                v = new Timestamp(((Date) v).getTime());
            } else if (v instanceof Character || v instanceof Boolean) {
                v = v instanceof Boolean ? ((Boolean) v ? "S" : "N") : v.toString();
            }
            ps.setObject(i + 1, v);
        }
    }

    /** A timestamp column as java.util.Date (null stays null). */
    public static Date data(ResultSet rs, String coluna) throws SQLException {
        Timestamp t = rs.getTimestamp(coluna);
        return t == null ? null : new Date(t.getTime());
    }

    /** A CHAR(1) flag column as a char ('N' when null). */
    public static char flag(ResultSet rs, String coluna) throws SQLException {
        String s = rs.getString(coluna);
        return s == null || s.isEmpty() ? 'N' : s.charAt(0);
    }
}
