-- Exemplo: leituras do no-break como o serviço de monitoramento as gravaria, para tentar as
-- janelas com o stand-in (stubs/gerente). Com o programa aberto (ele serve o banco em
-- localhost:1527), rode com o ij do Derby (derbytools e derbyclient em target/ij, ver o README):
--   java -Dij.connection.rennevia=jdbc:derby://localhost:1527/rennevia_db -cp 'target/ij/*' org.apache.derby.tools.ij stubs/gerente/leituras-exemplo.sql
-- Rode de novo para uma leitura nova (a mais recente é a exibida).

-- Um equipamento trifásico gerenciado (criado só na primeira vez; "VOLT" no modelo usa PanelStatusVolt,
-- "SAFESERVER" exibe a chave seletora 110/220 V em RS-232).
UPDATE EQUIPAMENTO SET ATIVO = 'N';
INSERT INTO EQUIPAMENTO (DESCRICAO, NUMEROSERIE, POTENCIANOMINAL, VERSAO, MODELO, NUMEROFASES, ATIVO)
    SELECT 'NOBREAK SENOIDAL 10 kVA', 'EX-0001', '10 kVA', '2.1', 'DWTT', 3, 'S' FROM PARAMETROS
    WHERE METADADO = 'Versao' AND NOT EXISTS (SELECT 1 FROM EQUIPAMENTO WHERE NUMEROSERIE = 'EX-0001');
UPDATE EQUIPAMENTO SET ATIVO = 'S' WHERE NUMEROSERIE = 'EX-0001';

-- Uma leitura: tensões em V; correntes e frequências em décimos; fatores em centésimos; carga em %;
-- modo 4 = Dupla conversão (ordinal de ModoOperacao).
INSERT INTO HISTORICOSTATUSDWTT (IDEQUIPAMENTO, DATACOLETA, LIGADO, MODOOPERACAO, AUTONOMIA, TEMPERATURAINTERNA,
        TEMPOLIGADO, TENSAOENTRADA, CORRENTEENTRADA, POTENCIAENTRADA, FREQUENCIAENTRADA, TENSAOSAIDA, CORRENTESAIDA,
        POTENCIAAPARENTE, POTENCIASAIDAATIVA, FREQUENCIASAIDA, FATORPOTENCIA, FATORCRISTA, CARGASAIDA,
        TENSAOBATERIA, CORRENTECARGABATERIA, CORRENTEDESCARGABATERIA, POTENCIACARGABATERIA)
    SELECT IDEQUIPAMENTO, CURRENT_TIMESTAMP, 'S', 4, 42, 27.5, '2 5 40', '220;221;219', '123;118;120', '2700;2600;2640',
        '600;600;600', '220;220;220', '101;97;99', '2220;2130;2180', '1950;1870;1910', '600;600;600', '88;87;88',
        '141;140;142', '37;35;36', '2720', '15', '0', '220'
    FROM EQUIPAMENTO WHERE NUMEROSERIE = 'EX-0001';

-- Alarmes ativos (IDs do catálogo ALARME): 13 = Falta de energia, 17 = Falha de comunicação.
-- Descomente para ver a janela em falta de energia ou em falha de comunicação; apague para voltar.
-- INSERT INTO ALARMEATIVO (IDEQUIPAMENTO, IDALARME, DETECTADO)
--     SELECT IDEQUIPAMENTO, 13, CURRENT_TIMESTAMP FROM EQUIPAMENTO WHERE NUMEROSERIE = 'EX-0001';
-- DELETE FROM ALARMEATIVO;
