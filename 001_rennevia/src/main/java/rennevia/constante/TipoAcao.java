package rennevia.constante;

/**
 * Action that starts the change history of an edited record (iniciarHistorico): a new record or
 * a change to a stored one.
 */
public enum TipoAcao {
	Inclusao,
	Alteracao
}
