package rennevia.socket;

/**
 * Tipos de solicitação que a interface envia ao serviço de monitoramento (gerente) pelo
 * {@link ClienteSocket}. O nome da constante é o primeiro campo da linha enviada.
 */
public enum TipoSolicitacao {
    /** Pergunta se há um desligamento sinalizado (comunicação RS-232); resposta "SIM" ou "NAO". */
    VerificarShutDownSinalizado,
    /** Pergunta se há um desligamento sinalizado (comunicação SNMP); resposta "SIM" ou "NAO". */
    VerificarShutDownSinalizadoSNMP,
    /** Cancela o desligamento sinalizado; "SHUTDOWNNOBREAK" quando já é tarde. */
    CancelarShutDown,
    /** Cancela o desligamento sinalizado (SNMP); "SHUTDOWNNOBREAK" quando já é tarde. */
    CancelarShutDownSNMP,
    LigarSaidaNoBreak,
    DesligarSaidaNoBreak,
    /** Seguido do IP do cliente SupsDown. */
    ExecutaTesteShutdownClienteSupsDown,
    AtualizarShutDown,
    AtualizarShutDownSNMP,
    RecarregarConfiguracoesComSerial,
    PortaRecepcaoTrapAlterada,
    HabilitarGerenciamentoSNMP,
    HabilitarGerenciamentoRS232,
    AtualizarParametro
}
