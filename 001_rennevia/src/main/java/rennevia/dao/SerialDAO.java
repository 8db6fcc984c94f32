package rennevia.dao;

import rennevia.dominio.Serial;

import java.sql.SQLException;
import java.util.Arrays;

/**
 * The serial port settings (table SERIAL, one row).
 */
public class SerialDAO {

    /** The stored settings, or null. */
    public Serial Consultar(Class<Serial> classe) {
        return Conexao.consultarUm("SELECT * FROM SERIAL ORDER BY IDSERIAL", rs -> {
            Serial s = new Serial();
            s.setIdSerial(rs.getInt("IDSERIAL"));
            s.setPorta(rs.getString("PORTA"));
            s.setBaudrate(rs.getInt("BAUDRATE"));
            s.setBitsDados(rs.getInt("BITSDADOS"));
            s.setBitsParada(rs.getInt("BITSPARADA"));
            s.setParidade(rs.getString("PARIDADE"));
            s.setControleFluxo(rs.getString("CONTROLEFLUXO"));
            return s;
        });
    }

    /** Inserts (id 0, then sets the new id) or updates the settings; false on failure. */
    public boolean SalvarAtualizar(Serial s) {
        Object[] valores = {s.getPorta(), s.getBaudrate(), s.getBitsDados(), s.getBitsParada(), s.getParidade(),
            s.getControleFluxo(), s.getIdSerial()};
        try {
            if (s.getIdSerial() == 0) {
                s.setIdSerial(Conexao.inserir("INSERT INTO SERIAL (PORTA, BAUDRATE, BITSDADOS, BITSPARADA, PARIDADE, "
                        + "CONTROLEFLUXO) VALUES (?, ?, ?, ?, ?, ?)", Arrays.copyOf(valores, 6)));
                return true;
            }
            return Conexao.executar("UPDATE SERIAL SET PORTA = ?, BAUDRATE = ?, BITSDADOS = ?, BITSPARADA = ?, PARIDADE = ?, "
                    + "CONTROLEFLUXO = ? WHERE IDSERIAL = ?", valores) == 1;
        } catch (SQLException e) {
            return false;
        }
    }
}
