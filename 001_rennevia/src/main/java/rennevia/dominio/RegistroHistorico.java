package rennevia.dominio;

import rennevia.constante.TipoAcao;
import rennevia.singleton.LogApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Change history of an edited record: iniciarHistorico remembers the action and the values when
 * editing starts; finalizarHistorico, called after a successful save, writes one application-log
 * line naming the action, the record and each value that changed (nothing when none changed).
 */
public abstract class RegistroHistorico {

    private TipoAcao acaoHistorico;
    private Map<String, String> valoresIniciais;

    /** The record as named in the log, e.g. "parâmetro PeriodoGerenciamento". */
    protected abstract String descricaoHistorico();

    /** The logged values by field name, in display order. */
    protected abstract Map<String, Object> valoresHistorico();

    /** Fields whose values are not written to the log (only that they changed). */
    protected boolean valorOculto(String campo) {
        return false;
    }

    public void iniciarHistorico(TipoAcao acao) {
        acaoHistorico = acao;
        valoresIniciais = textos();
    }

    public void finalizarHistorico() {
        if (acaoHistorico == null) {
            return;
        }
        List<String> mudancas = new ArrayList<>();
        for (Map.Entry<String, String> campo : textos().entrySet()) {
            String antes = acaoHistorico == TipoAcao.Inclusao ? null : valoresIniciais.get(campo.getKey());
            String depois = campo.getValue();
            if (!Objects.equals(antes, depois) && !(antes == null && depois.isEmpty())) {
                mudancas.add(valorOculto(campo.getKey()) ? campo.getKey() + " alterado"
                        : campo.getKey() + ": " + (antes == null ? "" : "'" + antes + "' -> ") + "'" + depois + "'");
            }
        }
        if (!mudancas.isEmpty()) {
            String acao = acaoHistorico == TipoAcao.Inclusao ? "Inclusão" : "Alteração";
            LogApp.Gravar(acao + " de " + descricaoHistorico() + ": " + String.join("; ", mudancas));
        }
        // a later save of the same object compares with what was just saved
        iniciarHistorico(TipoAcao.Alteracao);
    }

    private Map<String, String> textos() {
        Map<String, String> textos = new LinkedHashMap<>();
        valoresHistorico().forEach((campo, valor) -> textos.put(campo, valor == null ? "" : valor.toString()));
        return textos;
    }

    /** Helper for valoresHistorico: alternating field names and values. */
    protected static Map<String, Object> campos(Object... nomesValores) {
        Map<String, Object> mapa = new LinkedHashMap<>();
        for (int i = 0; i < nomesValores.length; i += 2) {
            mapa.put((String) nomesValores[i], nomesValores[i + 1]);
        }
        return mapa;
    }
}
