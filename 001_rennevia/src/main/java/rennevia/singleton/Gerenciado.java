package rennevia.singleton;

import rennevia.dominio.Equipamento;

/**
 * The equipment the interface supervises now: a blank Equipamento (id 0) at the start, null when
 * no active equipment was found.
 */
public class Gerenciado {

    private static Equipamento equipamentoGerenciado = new Equipamento();

    public static Equipamento getEquipamentoGerenciado() {
        return equipamentoGerenciado;
    }

    public static void setEquipamentoGerenciado(Equipamento equipamento) {
        equipamentoGerenciado = equipamento;
    }

    /** The managed equipment's id; 0 when there is none or it is blank. */
    public static int getIdEquipamento() {
        return equipamentoGerenciado == null ? 0 : equipamentoGerenciado.getIdEquipamento();
    }
}
