package rennevia.singleton;

import rennevia.dominio.Equipamento;

/**
 * The equipment the interface supervises now (null or a blank Equipamento when none is known).
 */
public class Gerenciado {

    private static Equipamento equipamentoGerenciado;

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
