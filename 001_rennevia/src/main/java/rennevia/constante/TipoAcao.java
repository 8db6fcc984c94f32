package rennevia.constante;

/**
 * Action recorded by the change history of an edited record.
 */
public enum TipoAcao {
    Inclusao, Alteracao
}
