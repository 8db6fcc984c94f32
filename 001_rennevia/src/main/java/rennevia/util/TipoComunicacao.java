package rennevia.util;

/**
 * How the monitoring service talks to the no-break: the values of the parameter
 * ModoComunicacaoMonitoramento.
 */
public enum TipoComunicacao {
	SNMP,
	RS232
}
