package rennevia.constante;

/**
 * Operating mode of the no-break. The number stored in a reading's modoOperacao is the ordinal of
 * this enum, so the order of the constants must not change:
 * 0 REDE, 1 BATERIA, 2 BYPASS, 3 BYPASS_AUTOMATICO, 4 DUPLA_CONVERSAO, 5 ECO_MODE.
 */
public enum ModoOperacao {
	REDE,
	BATERIA,
	BYPASS,
	BYPASS_AUTOMATICO,
	DUPLA_CONVERSAO,
	ECO_MODE
}
