package rennevia.dao;

import rennevia.dominio.Serial;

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
        return Conexao.salvar("SERIAL", "IDSERIAL", s.getIdSerial(), s::setIdSerial, "PORTA, BAUDRATE, BITSDADOS, BITSPARADA, PARIDADE, CONTROLEFLUXO", s.getPorta(), s.getBaudrate(),
                s.getBitsDados(), s.getBitsParada(), s.getParidade(), s.getControleFluxo());
    }
}
