/*
 * Holds the general parameters in a lazily built instance. The constructor reads three parameter
 * rows through ParametrosDAO and keeps the defaults for missing or unusable values. Recarregar
 * swaps in a freshly read instance.
 */
package rennevia.singleton;

import rennevia.dao.ParametrosDAO;
import rennevia.dominio.Parametros;

/**
 * The general parameters, read once from the parameter rows; Recarregar reads them again.
 */
public class ParametrosGerais {

    private static ParametrosGerais instancia;

    private int periodoGerenciamento = 5;
    private boolean ativarDesligar;
    private String versao = "";

    private ParametrosGerais() {
        ParametrosDAO dao = new ParametrosDAO();
        Parametros periodo = dao.GetParametro("PeriodoGerenciamento");
        if (periodo != null) {
            try {
                // A value of " 10 " is trimmed and gives 10, while "abc" keeps the default of 5.
                periodoGerenciamento = Integer.parseInt(periodo.getValor().trim());
            } catch (NumberFormatException e) {
                // mantém o padrão
            }
        }
        Parametros desligar = dao.GetParametro("AtivarDesligar");
        // Only the exact, case-sensitive text "Sim" turns this on; "sim", "SIM" or a missing row
        // give false.
        ativarDesligar = desligar != null && "Sim".equals(desligar.getValor());
        Parametros v = dao.GetParametro("Versao");
        if (v != null && v.getValor() != null) {
            versao = v.getValor();
        }
    }

    public static synchronized ParametrosGerais getInstance() {
        if (instancia == null) {
            instancia = new ParametrosGerais();
        }
        return instancia;
    }

    public static synchronized void Recarregar() {
        // Callers that kept the old instance still see its old values, and only later getInstance
        // calls return the new one.
        instancia = new ParametrosGerais();
    }

    /** The refresh period in seconds (5 when unset). */
    public int getPeriodoGerenciamento() {
        return periodoGerenciamento;
    }

    public boolean isAtivarDesligar() {
        return ativarDesligar;
    }

    public String getVersao() {
        return versao;
    }
}
