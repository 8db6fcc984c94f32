/*
 * Shows a modal, fixed-size dialog with the newest recorded input, output and battery readings of
 * the managed equipment, and refreshes them every 10 seconds. Each refresh first asks whether a
 * communication-failure alarm is active. When none is active and the shared equipment id reads 0,
 * it loads the active equipment into the shared Gerenciado holder. It then fetches the newest
 * history record for that equipment and writes it into the labels. Readings arrive as strings:
 * some are divided by 10 or 100 and rounded to one decimal, and three-phase fields hold R;S;T
 * values split by semicolons. A java.util.Timer drives the refresh and hands each run to the event
 * dispatch thread, and dispose cancels it.
 */
package rennevia.interfaceusuario;

import rennevia.dao.AlarmeAtivoDAO;
import rennevia.dao.EquipamentoDAO;
import rennevia.dao.HistoricoStatusDwttDAO;
import rennevia.dominio.Equipamento;
import rennevia.dominio.HistoricoStatusDWTT;
import rennevia.singleton.Debug;
import rennevia.singleton.Gerenciado;

import java.awt.Toolkit;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Built with the no-argument JDialog constructor, so the dialog has no owner window; main shows it
 * on its own, and any other caller gets a top-level modal window.
 */
public class FrameSupervisaoDetalhada extends javax.swing.JDialog {

    /**
     * Formats currents, frequencies and factors with at least one integer digit and exactly one
     * decimal, so 0.5 prints as 0.5 and 12 as 12.0. DecimalFormat follows the default locale,
     * which is why every use swaps a comma separator for a dot. The instance is shared and
     * DecimalFormat is not thread-safe; all its uses sit in the refresh path, which the timer
     * hands to the event thread.
     */
    private NumberFormat formatterCasaDecimal = new DecimalFormat("#0.0");
    /**
     * Formats load percentages with no decimals, using DecimalFormat's default HALF_EVEN rounding:
     * 87.6 prints as 88, but 86.5 prints as 86, because the tie goes to the even neighbour.
     */
    private NumberFormat formatterZeroDecimais = new DecimalFormat("#0");

    private HistoricoStatusDwttDAO historicoStatusDAO;
    /**
     * One background thread runs every refresh tick of this dialog, until dispose cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds before the first timer run. The repeat period of 10000 ms is written as a
     * literal at the schedule call, so changing this value moves only the first run.
     */
    private int delay = 5000;
    /**
     * Moment at which the latest refresh started, overwritten at the start of every run of
     * atualizaDadosSupervisao.
     */
    private Date dNow;
    /**
     * Result of the latest alarm query in obterDadosEquipamento; it is also set to true when that
     * query throws. While it is true, that pass skips the active-equipment lookup.
     */
    private boolean FALHACOMUNICACAO = false;

    /**
     * Builds the labels, makes the dialog modal and fixed-size, resolves the equipment, starts the
     * periodic refresh and fills the labels once. The dialog is still invisible when the
     * constructor returns; the caller must call setVisible, which blocks because the dialog is
     * modal.
     */
    public FrameSupervisaoDetalhada() {
        // Must come first: every refresh writes into labels that exist only after this call, and
        // the call also sizes and centres the window.
        initComponents();

        // Janela modal, aplicacao aguarda interacao do usuario nesta janela
        this.setModal(true);
        // Size is already pinned by equal minimum, maximum and preferred sizes in initComponents;
        // turning off resizing also removes the user's resize handle.
        this.setResizable(false);
        this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/favicon.png")));
        // Resolves the equipment before the timer starts. The immediate refresh below runs the
        // same lookup again, so the alarm query runs twice while the dialog opens.
        obterDadosEquipamento();
        try {
            // Fixed-rate scheduling measures each run from its planned start, so the first run
            // comes after delay (5 s) and later runs every 10 s. If runs fall behind, for example
            // while the event thread is busy and invokeAndWait blocks, the Timer fires the late
            // runs back to back to catch up.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // atualizaDadosSupervisao catches every exception itself, and that matters
                    // here: an exception escaping run() would end the Timer thread, and no later
                    // refresh would ever happen. It changes the labels, so it runs on the event
                    // dispatch thread while the timer thread waits.
                    try {
                        javax.swing.SwingUtilities.invokeAndWait(() -> atualizaDadosSupervisao());
                    } catch (Exception e) {
                        // Reached only when invokeAndWait itself fails, for example when the timer
                        // thread is interrupted while it waits, because the refresh traps its own
                        // exceptions.
                        System.out.println("[PWSO] Erro no gerenciamento " + e.getMessage() + " - " + new Date());
                    }
                }

                // Delegates unchanged to TimerTask. Cancelling this task alone would stop the
                // refreshes but leave the Timer thread alive; dispose cancels the whole Timer
                // instead.
                @Override
                public boolean cancel() {
                    return super.cancel();
                }

                // Plain delegation to TimerTask, which reports the planned start time of the most
                // recent run.
                @Override
                public long scheduledExecutionTime() {
                    return super.scheduledExecutionTime();
                }
            }, delay, 10000L);
            // Fills the labels at once, so the '-' placeholders are not left on screen for the
            // first 5 seconds. When the constructor runs on the event thread, as from main, this
            // first refresh does too; later ones are handed to it by the Timer thread.
            atualizaDadosSupervisao();
        } catch (Exception e) {
        }

    }

    /**
     * Closing the dialog (DISPOSE_ON_CLOSE) also stops its refresh timer.
     */
    @Override
    public void dispose() {
        // Timer's no-argument constructor starts a non-daemon thread. Without this cancel, that
        // thread would keep refreshing a closed dialog and keep the JVM alive after main's dialog
        // closes. A run already in progress finishes, but no new run starts, and repeated calls
        // have no further effect.
        timer.cancel();
        // Runs after the cancel, so no new refresh is queued for a window that is being torn down.
        super.dispose();
    }

    /**
     * One refresh pass, run by the timer on the event thread and once directly by the constructor.
     * It resolves the equipment, then repaints all three panels from its newest history record.
     * The catch keeps a failure in one pass from stopping later passes.
     */
    private void atualizaDadosSupervisao() {
        try {
            // Stamped before any database work, so it marks when the pass began rather than when
            // the labels changed.
            dNow = new Date();

            // Recupera dados do equipamento do banco
            obterDadosEquipamento();

            // Recupera ultimo historico do equipamento
            recuperaDadosTela(Gerenciado.getEquipamentoGerenciado());

        } catch (Exception e) {
            // Reports on standard output, not through Debug like the section methods below. It
            // catches only what escapes the lookup or recuperaDadosTela; each section method
            // already logs its own failures.
            System.out.println("[PWSO] Erro no gerenciamento " + e.getMessage() + " - " + new Date());
        }
    }

    /**
     * Refreshes the communication-failure flag and, when there is no failure and the shared id
     * reads 0, stores the active equipment in Gerenciado. Both the constructor and every refresh
     * call it, so the lookup is retried each pass for as long as the id stays 0.
     */
    private void obterDadosEquipamento() {
        try {
            // Queried with whatever id Gerenciado holds right now, which may still be 0 on the
            // first pass, before any equipment has been stored.
            this.FALHACOMUNICACAO = AlarmeAtivoDAO.possuiAlarmeFalhaComunicacao(Gerenciado.getIdEquipamento());
            if (this.FALHACOMUNICACAO == false) {
                // Runs the database lookup only while the shared id is 0. Once Gerenciado reports
                // a non-zero id, later passes reuse the stored equipment.
                if (Gerenciado.getIdEquipamento()  == 0) {
                    EquipamentoDAO equipamentoDAO = new EquipamentoDAO();
                    // Whatever this returns, null included, goes straight into the shared holder,
                    // and recuperaDadosTela skips a null equipment.
                    Equipamento equip = equipamentoDAO.BuscarEquipamentoAtivo();
                    Gerenciado.setEquipamentoGerenciado(equip);
                }
            }

        } catch (Exception ex) {
           // A thrown query counts the same as an active failure alarm, so this pass skips the
           // equipment lookup and the refresh goes on with whatever Gerenciado already holds.
           this.FALHACOMUNICACAO = true;
        }
    }

    /**
     * Reads the newest history record for the equipment and fills battery, input and output, in
     * that order. A null equipment or a null record leaves every label as the previous pass left
     * it. Each section has its own catch, so a bad battery field does not keep the input or output
     * panels from updating.
     */
    private void recuperaDadosTela(Equipamento equipamento) {
        if (equipamento != null) {
            // Read once and passed to both sections, so input and output always use the same
            // one-phase or three-phase layout within a pass.
            int numeroFases = equipamento.getNumeroFases();

            // Recupera ultimo historico do equipamento
            HistoricoStatusDWTT historico = HistoricoStatusDwttDAO.obterHistoricoEquipamento(equipamento);

            // With no history yet, the '-' placeholders set in initComponents stay on screen.
            if (historico != null) {
                // Recupera dados de bateria
                this.recuperaDadosBateria(historico);

                // Recupera dados de supervisão de entrada
                this.recuperaDadosSupervisaoEntrada(historico, numeroFases);

                // Recupera dados de supervisao de saida
                this.recuperaDadosSupervisaoSaida(historico, numeroFases);
            }
        }
    }

    /**
     * Parses a reading, divides it by 10 and rounds it to one decimal with HALF_UP, so "1234"
     * becomes 123.4. It returns 0 on any failure: a null argument, text that is not a number, or
     * NaN and infinity, which parse but make the BigDecimal constructor throw. Callers therefore
     * cannot tell a real 0 from a bad reading.
     */
    private double recuperaValorDivididoPor10(String valor) {
        double valorResposta = 0;

        try {
            // Divide o valor por 10
            valorResposta = Float.parseFloat(valor.trim());
            // Parsed as float, then multiplied by 0.1 as double, so the product carries small
            // binary errors; the rounding below hides them.
            valorResposta = (valorResposta * 0.1);

            // BigDecimal(double) takes the exact binary value of the product, and the rounding to
            // one decimal is applied to that value.
            BigDecimal bd = new BigDecimal(valorResposta).setScale(1, RoundingMode.HALF_UP);

            // Converte para double novamente 
            valorResposta = bd.doubleValue();

            return valorResposta;
        } catch (Exception e) {
            // 0 stands for every failure here; the frequency and factor code shows '-' for 0 in
            // some places and 0.0 in others.
            return 0;
        }
    }

    /**
     * Same scaling and rounding as the String overload, for callers that have already parsed the
     * value. A null Float throws while unboxing and returns 0. A parse failure in the caller's
     * Float.valueOf happens before this method runs, so it reaches the caller's catch instead.
     */
    private double recuperaValorDivididoPor10(Float valor) {
        double valorResposta = 0;

        try {
            // Divide o valor por 10
            valorResposta = valor * 0.1;

            // arredonda o valor em 1 casa decimal
            BigDecimal bd = new BigDecimal(valorResposta).setScale(1, RoundingMode.HALF_UP);

            // Converte para double novamente 
            valorResposta = bd.doubleValue();

            return valorResposta;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Divides by 100 but still rounds to one decimal with HALF_UP, so the factors lose their
     * second digit: "87" becomes 0.87 and is shown as 0.9. Failures return 0, just as in the
     * divide-by-10 version.
     */
    private double recuperaValorDivididoPor100(String valor) {
        double valorResposta = 0;

        try {
            // Divide o valor por 100
            valorResposta = Float.parseFloat(valor.trim());
            // Same two-step scaling as the divide-by-10 version: the float is parsed, then
            // multiplied by 0.01 as double.
            valorResposta = (valorResposta * 0.01);

            BigDecimal bd = new BigDecimal(valorResposta).setScale(1, RoundingMode.HALF_UP);

            // Converte para double novamente 
            valorResposta = bd.doubleValue();

            return valorResposta;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Fills the input panel. One-phase equipment shows plain values in row R. Three-phase
     * equipment expects every field as three semicolon-separated values in R;S;T order. Any other
     * phase count changes nothing. This method never changes which labels are visible; the output
     * section, which runs after it, does that for the input labels as well.
     */
    private void recuperaDadosSupervisaoEntrada(HistoricoStatusDWTT historico, int numeroFases) {
        try {
            if (numeroFases == 1) {
                // Exibe dados de Fase R apenas
                EntradaTensaoR.setText(historico.getTensaoEntrada() + " V");
                // Input S and T voltages show '-' in one-phase mode. The other input S and T
                // labels keep their text, but the output section hides all of them.
                EntradaTensaoS.setText("-");
                EntradaTensaoT.setText("-");

                // trim runs before the helper, so a null current throws here instead of returning
                // 0. The catch at the end then ends the section, leaving the input power and
                // frequency labels as they were.
                double corrente = recuperaValorDivididoPor10(historico.getCorrenteEntrada().trim());

                // For example, "57" becomes 5.7 and is shown as 5.7 A, with the dot kept even
                // where the locale uses a comma.
                EntradaCorrenteR.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");
                // Shown as stored with a VA unit. A null value turns into the text null through
                // string concatenation.
                EntradaPotenciaR.setText(historico.getPotenciaEntrada() + " VA");

                double frequencia = 0;

                frequencia = recuperaValorDivididoPor10(historico.getFrequenciaEntrada().trim());

                // A zero or unreadable frequency shows '-'. A valid one is printed with Double's
                // own text form, so "600" shows as 60.0 Hz without the shared formatter.
                if (frequencia > 0) {
                    EntradaFrequenciaR.setText(frequencia + " Hz");
                } else {
                    EntradaFrequenciaR.setText("-");
                }
            } else if (numeroFases == 3) {

                String dados;
                String valores[];

                dados = historico.getTensaoEntrada();

                // Exactly the first three parts are used. With fewer, the first missing index
                // throws ArrayIndexOutOfBoundsException: "220;219" sets R and S, then fails on T,
                // and the catch skips the rest of the section. Extra parts are ignored.
                valores = dados.split(";");
                EntradaTensaoR.setText(valores[0] + " V");
                EntradaTensaoS.setText(valores[1] + " V");
                EntradaTensaoT.setText(valores[2] + " V");

                dados = historico.getCorrenteEntrada();

                // Each phase current goes through the divide-by-10 helper, so an unreadable part
                // shows as 0.0 A instead of ending the section.
                valores = dados.split(";");

                double corrente = 0;

                corrente = recuperaValorDivididoPor10(valores[0].trim());
                EntradaCorrenteR.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");

                corrente = recuperaValorDivididoPor10(valores[1].trim());
                EntradaCorrenteS.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");

                corrente = recuperaValorDivididoPor10(valores[2].trim());
                EntradaCorrenteT.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");

                // Three-phase input power is labelled W, while the one-phase branch labels the
                // same field VA.
                dados = historico.getPotenciaEntrada();

                valores = dados.split(";");
                EntradaPotenciaR.setText(valores[0] + " W");
                EntradaPotenciaS.setText(valores[1] + " W");
                EntradaPotenciaT.setText(valores[2] + " W");

                dados = historico.getFrequenciaEntrada();

                valores = dados.split(";");

                double frequencia = 0;

                // Unlike the one-phase branch, a zero or unreadable frequency is formatted as 0.0
                // Hz instead of '-'.
                frequencia = recuperaValorDivididoPor10(valores[0].trim());
                EntradaFrequenciaR.setText(formatterCasaDecimal.format(frequencia).replace(',', '.') + " Hz");

                frequencia = recuperaValorDivididoPor10(valores[1].trim());
                EntradaFrequenciaS.setText(formatterCasaDecimal.format(frequencia).replace(',', '.') + " Hz");

                frequencia = recuperaValorDivididoPor10(valores[2].trim());
                EntradaFrequenciaT.setText(formatterCasaDecimal.format(frequencia).replace(',', '.') + " Hz");
            }
        } catch (Exception e) {
            // Labels updated before the failure keep their new text and later ones keep the
            // previous pass's text, so the panel can mix readings from two passes.
            Debug.getInstance().GravarLog("Falha ao recuperar dados de supervisao de entrada", e);
        }
    }

    /**
     * Fills the output panel and switches both panels between one-phase and three-phase
     * visibility. The three-phase branch checks each field for null and skips that field's labels.
     * This differs from the input section, where a null field ends the whole section.
     */
    private void recuperaDadosSupervisaoSaida(HistoricoStatusDWTT historico, int numeroFases) {
        try {
            if (numeroFases == 1) {
                // Runs before any value is written, so the hidden S and T labels and the phase
                // letters are out of view even if a later line throws.
                modoExibicaoTrifasico(false);
                // Exibe dados de Fase R apenas

                SaidaTensaoR.setText(historico.getTensaoSaida() + " V");
                // Set to '-' as well as hidden, so switching back to three-phase never shows stale
                // one-phase text.
                SaidaTensaoS.setText("-");
                SaidaTensaoT.setText("-");

                // A null current throws at trim and ends the section through the outer catch; the
                // labels that follow keep their previous text.
                double corrente = recuperaValorDivididoPor10(historico.getCorrenteSaida().trim());

                SaidaCorrenteR.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");
                // One-phase output power comes from the apparent-power field and carries the VA
                // unit.
                SaidaPotenciaR.setText(historico.getPotenciaAparente() + " VA");

                double frequencia = 0;

                // Same rule as the input frequency: zero or unreadable shows '-'; otherwise the
                // double's own text form is used.
                frequencia = recuperaValorDivididoPor10(historico.getFrequenciaSaida().trim());

                if (frequencia > 0) {
                    SaidaFrequenciaR.setText(frequencia + " Hz");
                } else {
                    SaidaFrequenciaR.setText("-");
                }

                double fatorPotencia = 0;

                // Uses the divide-by-100 helper and prints the double directly, so "87" shows as
                // 0.9. A zero or unreadable factor shows '-'.
                fatorPotencia = recuperaValorDivididoPor100(historico.getFatorPotencia());

                if (fatorPotencia == 0) {
                    SaidaFatorPotenciaR.setText("-");
                } else {
                    SaidaFatorPotenciaR.setText(fatorPotencia + "");
                }
                SaidaFatorPotenciaS.setText("-");
                SaidaFatorPotenciaT.setText("-");

                double fatorCrista = 0;

                // Handled the same way as the power factor: the value is divided by 100 and
                // rounded to one decimal, and 0 shows '-'.
                fatorCrista = recuperaValorDivididoPor100(historico.getFatorCrista());

                if (fatorCrista == 0) {
                    SaidaFatorCristaR.setText("-");
                } else {
                    SaidaFatorCristaR.setText(fatorCrista + "");
                }
                SaidaFatorCristaS.setText("-");
                SaidaFatorCristaT.setText("-");

                // Active power is shown as stored, without scaling.
                SaidaPotenciaAtivaR.setText(historico.getPotenciaSaidaAtiva() + " W");

                SaidaPotenciaAtivaS.setText("-");
                SaidaPotenciaAtivaT.setText("-");

                // Keeps 0 when parsing fails, so an unreadable or null load shows 0 % instead of
                // '-'.
                float carga = 0;

                try {
                    carga = Float.parseFloat(historico.getCargaSaida());
                } catch (Exception e) {

                }

                // "87.6" shows as 88 %; a value of exactly 86.5 shows as 86 % because of HALF_EVEN
                // rounding.
                SaidaCargaR.setText(formatterZeroDecimais.format(carga).replace(",", ".") + " %");
                SaidaCargaS.setText("-");
                SaidaCargaT.setText("-");
            } else if (numeroFases == 3) {
                // Shows every phase label again. This matters when the same dialog switches from a
                // one-phase equipment to a three-phase one.
                modoExibicaoTrifasico(true);

                String dados;
                String[] valores;

                dados = historico.getTensaoSaida();

                // A null field skips only its own labels. A field with fewer than three parts
                // still throws at the missing index and ends the section through the outer catch.
                if (dados != null) {
                    valores = dados.split(";");
                    SaidaTensaoR.setText(valores[0] + " V");
                    SaidaTensaoS.setText(valores[1] + " V");
                    SaidaTensaoT.setText(valores[2] + " V");
                }

                dados = historico.getCorrenteSaida();

                if (dados != null) {
                    // Each phase current is divided by 10 and shown with one decimal; an
                    // unreadable part shows 0.0 A.
                    valores = dados.split(";");

                    double corrente = 0;

                    corrente = recuperaValorDivididoPor10(valores[0].trim());
                    SaidaCorrenteR.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");

                    corrente = recuperaValorDivididoPor10(valores[1].trim());
                    SaidaCorrenteS.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");

                    corrente = recuperaValorDivididoPor10(valores[2].trim());
                    SaidaCorrenteT.setText(formatterCasaDecimal.format(corrente).replace(',', '.') + " A");
                }

                // Apparent power per phase, shown as stored with a VA unit.
                dados = historico.getPotenciaAparente();

                if (dados != null) {
                    valores = dados.split(";");
                    SaidaPotenciaR.setText(valores[0] + " VA");
                    SaidaPotenciaS.setText(valores[1] + " VA");
                    SaidaPotenciaT.setText(valores[2] + " VA");
                }

                dados = historico.getFrequenciaSaida();

                if (dados != null) {
                    valores = dados.split(";");

                    double frequencia = 0;

                    // A zero or unreadable phase frequency shows as 0.0 Hz here; only the
                    // one-phase branch swaps 0 for '-'.
                    frequencia = recuperaValorDivididoPor10(valores[0].trim());
                    SaidaFrequenciaR.setText(formatterCasaDecimal.format(frequencia).replace(',', '.') + " Hz");

                    frequencia = recuperaValorDivididoPor10(valores[1].trim());
                    SaidaFrequenciaS.setText(formatterCasaDecimal.format(frequencia).replace(',', '.') + " Hz");

                    frequencia = recuperaValorDivididoPor10(valores[2].trim());
                    SaidaFrequenciaT.setText(formatterCasaDecimal.format(frequencia).replace(',', '.') + " Hz");
                }

                dados = historico.getFatorPotencia();

                if (dados != null) {
                    valores = dados.split(";");

                    double fatorPotencia = 0;

                    // Divided by 100, then formatted to one decimal, so "87" shows as 0.9 and 0
                    // shows as 0.0 instead of the one-phase '-'.
                    fatorPotencia = recuperaValorDivididoPor100(valores[0].trim());
                    SaidaFatorPotenciaR.setText(formatterCasaDecimal.format(fatorPotencia).replace(',', '.') + "");

                    fatorPotencia = recuperaValorDivididoPor100(valores[1].trim());
                    SaidaFatorPotenciaS.setText(formatterCasaDecimal.format(fatorPotencia).replace(',', '.') + "");

                    fatorPotencia = recuperaValorDivididoPor100(valores[2].trim());
                    SaidaFatorPotenciaT.setText(formatterCasaDecimal.format(fatorPotencia).replace(',', '.') + "");
                }

                dados = historico.getFatorCrista();

                if (dados != null) {
                    valores = dados.split(";");

                    double fatorCrista = 0;

                    // Same handling as the power factor: the value is divided by 100, rounded and
                    // formatted to one decimal.
                    fatorCrista = recuperaValorDivididoPor100(valores[0].trim());
                    SaidaFatorCristaR.setText(formatterCasaDecimal.format(fatorCrista).replace(',', '.') + "");

                    fatorCrista = recuperaValorDivididoPor100(valores[1].trim());
                    SaidaFatorCristaS.setText(formatterCasaDecimal.format(fatorCrista).replace(',', '.') + "");

                    fatorCrista = recuperaValorDivididoPor100(valores[2].trim());
                    SaidaFatorCristaT.setText(formatterCasaDecimal.format(fatorCrista).replace(',', '.') + "");
                }

                // Concatenating with an empty string makes the value a String, whatever type the
                // getter returns.
                dados = historico.getPotenciaSaidaAtiva() + "";

                if (dados != null) {
                    String[] tmpData = dados.split(";");
                    // Only three-part or one-part values update the labels. String.split drops
                    // trailing empty parts, so "1200;1100;" counts as two parts and leaves all
                    // three labels as they were.
                    if (tmpData.length == 3) {
                        // Splits again into the array the labels use; the result matches tmpData.
                        valores = dados.split(";");
                        SaidaPotenciaAtivaR.setText(valores[0].trim() + " W");
                        SaidaPotenciaAtivaS.setText(valores[1].trim() + " W");
                        SaidaPotenciaAtivaT.setText(valores[2].trim() + " W");
                    } else if (tmpData.length == 1) {
                        // A single value, without separators, goes to phase R with '-' for S and
                        // T, the same way as the one-phase branch.
                        SaidaPotenciaAtivaR.setText(dados + " W");
                        SaidaPotenciaAtivaS.setText("-");
                        SaidaPotenciaAtivaT.setText("-");
                    }

                }

                dados = historico.getCargaSaida();
                if (dados != null) {
                    // Unlike the other three-phase fields, a missing part does not end the
                    // section: the per-phase catches below also trap the index error.
                    valores = dados.split(";");

                    float carga = 0;

                    try {
                        // A failure here keeps the initial 0, so phase R shows 0 %.
                        carga = Float.parseFloat(valores[0]);
                    } catch (Exception e) {

                    }
                    SaidaCargaR.setText(formatterZeroDecimais.format(carga).replace(",", ".") + " %");

                    try {
                        carga = Float.parseFloat(valores[1]);
                    } catch (Exception e) {
                        // The reset is needed because carga still holds the previous phase's
                        // value. Without it, an unreadable S would repeat R's load. A stored "45"
                        // with no separators shows 45 %, 0 % and 0 %.
                        carga = 0;
                    }
                    SaidaCargaS.setText(formatterZeroDecimais.format(carga).replace(",", ".") + " %");

                    try {
                        carga = Float.parseFloat(valores[2]);
                    } catch (Exception e) {
                        carga = 0;
                    }
                    SaidaCargaT.setText(formatterZeroDecimais.format(carga).replace(",", ".") + " %");
                }
            }
        } catch (Exception e) {
            // Labels written before the failure keep their new text and the rest keep the previous
            // pass's, just as in the input section.
            Debug.getInstance().GravarLog("Falha ao recuperar dados de supervisao de saída", e);
        }
    }

    /**
     * Fills the four battery values, each divided by 10 and rounded to one decimal: "2736" shows
     * as 273.6 V. The steps run in a fixed order inside one try, so a null or non-numeric field
     * stops that label and every later one; a bad voltage, for example, leaves all four labels as
     * they were.
     */
    private void recuperaDadosBateria(HistoricoStatusDWTT historico) {
        try {
            // Float.valueOf throws on null or non-numeric text before the helper runs, so the
            // failure reaches this method's catch instead of becoming 0.
            Double valorRecuperado = this.recuperaValorDivididoPor10(Float.valueOf(historico.getTensaoBateria()));
            // Double's text form always has at least one decimal, so a zero reading shows as 0.0 V
            // rather than '-'.
            String valor = String.valueOf(valorRecuperado);

            // Valor tensão
            BateriaValorTensao.setText(valor + " V");

            // Valor corrente carga
            valorRecuperado = this.recuperaValorDivididoPor10(Float.valueOf(historico.getCorrenteCargaBateria()));
            valor = String.valueOf(valorRecuperado);
            // Charge current, divided by 10 like the voltage.
            BateriaValorCorrenteCarga.setText(valor + " A");

            // Valor corrente descarga
            valorRecuperado = this.recuperaValorDivididoPor10(Float.valueOf(historico.getCorrenteDescargaBateria()));
            valor = String.valueOf(valorRecuperado);
            // Discharge current uses the same divide-by-10 rule.
            BateriaValorCorrenteDescarga.setText(valor + " A");

            // Valor potencia carga
            valorRecuperado = this.recuperaValorDivididoPor10(Float.valueOf(historico.getPotenciaCargaBateria()));
            valor = String.valueOf(valorRecuperado);
            // Charge power is also divided by 10 before the W unit is added.
            BateriaValorPotenciaCarga.setText(valor + " W");
        } catch (Exception e) {
            Debug.getInstance().GravarLog("Falha ao recuperar dados de baterias", e);
        }
    }

    /**
     * Shows or hides the phase letters R, S and T and every S and T value label in both panels:
     * three letters plus eight value labels in the input panel, and three letters plus sixteen in
     * the output panel. The column headers and the R value labels always stay visible. Only the
     * output section calls this method, for one-phase and three-phase equipment only, so any other
     * phase count keeps the visibility of the previous pass.
     */
    private void modoExibicaoTrifasico(boolean exibicao) {
        // With the letters hidden in one-phase mode, row R shows as a plain unlabelled row of
        // values.
        EntradaR.setVisible(exibicao);
        EntradaS.setVisible(exibicao);
        EntradaT.setVisible(exibicao);

        EntradaTensaoS.setVisible(exibicao);
        EntradaCorrenteS.setVisible(exibicao);
        EntradaPotenciaS.setVisible(exibicao);
        EntradaFrequenciaS.setVisible(exibicao);

        EntradaTensaoT.setVisible(exibicao);
        EntradaCorrenteT.setVisible(exibicao);
        EntradaPotenciaT.setVisible(exibicao);
        EntradaFrequenciaT.setVisible(exibicao);

        // The output panel has four more columns than the input panel (the two factors, active
        // power and load), so its S and T rows list eight labels each.
        SaidaR.setVisible(exibicao);
        SaidaS.setVisible(exibicao);
        SaidaT.setVisible(exibicao);

        SaidaTensaoS.setVisible(exibicao);
        SaidaCorrenteS.setVisible(exibicao);
        SaidaPotenciaS.setVisible(exibicao);
        SaidaFrequenciaS.setVisible(exibicao);
        SaidaFatorPotenciaS.setVisible(exibicao);
        SaidaFatorCristaS.setVisible(exibicao);
        SaidaPotenciaAtivaS.setVisible(exibicao);
        SaidaCargaS.setVisible(exibicao);

        SaidaTensaoT.setVisible(exibicao);
        SaidaCorrenteT.setVisible(exibicao);
        SaidaPotenciaT.setVisible(exibicao);
        SaidaFrequenciaT.setVisible(exibicao);
        SaidaFatorPotenciaT.setVisible(exibicao);
        SaidaFatorCristaT.setVisible(exibicao);
        SaidaPotenciaAtivaT.setVisible(exibicao);
        SaidaCargaT.setVisible(exibicao);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every label and panel before any of them is configured. The value labels are
        // later looked up by field name in the refresh methods, so renaming one here also means
        // renaming it there.
        painelPrincipal = new javax.swing.JPanel();
        panelEntrada = new javax.swing.JPanel();
        EntradaFrequencia = new javax.swing.JLabel();
        EntradaPotencia = new javax.swing.JLabel();
        EntradaCorrente = new javax.swing.JLabel();
        EntradaT = new javax.swing.JLabel();
        EntradaR = new javax.swing.JLabel();
        EntradaS = new javax.swing.JLabel();
        EntradaTensao1 = new javax.swing.JLabel();
        EntradaTensaoT = new javax.swing.JLabel();
        EntradaTensaoS = new javax.swing.JLabel();
        EntradaCorrenteR = new javax.swing.JLabel();
        EntradaCorrenteS = new javax.swing.JLabel();
        EntradaCorrenteT = new javax.swing.JLabel();
        EntradaPotenciaR = new javax.swing.JLabel();
        EntradaPotenciaS = new javax.swing.JLabel();
        EntradaPotenciaT = new javax.swing.JLabel();
        EntradaFrequenciaR = new javax.swing.JLabel();
        EntradaFrequenciaS = new javax.swing.JLabel();
        EntradaFrequenciaT = new javax.swing.JLabel();
        EntradaTensaoR = new javax.swing.JLabel();
        panelSaida = new javax.swing.JPanel();
        SaidaCorrente = new javax.swing.JLabel();
        SaidaT = new javax.swing.JLabel();
        SaidaTensao = new javax.swing.JLabel();
        SaidaR = new javax.swing.JLabel();
        SaidaS = new javax.swing.JLabel();
        SaidaPotenciaAtiva = new javax.swing.JLabel();
        SaidaFrequencia = new javax.swing.JLabel();
        SaidaFatorPotencia = new javax.swing.JLabel();
        SaidaFatorCrista = new javax.swing.JLabel();
        SaidaPotencia = new javax.swing.JLabel();
        SaidaTensaoT = new javax.swing.JLabel();
        SaidaPotenciaAtivaR = new javax.swing.JLabel();
        SaidaTensaoS = new javax.swing.JLabel();
        SaidaTensaoR = new javax.swing.JLabel();
        SaidaCorrenteR = new javax.swing.JLabel();
        SaidaPotenciaR = new javax.swing.JLabel();
        SaidaFrequenciaR = new javax.swing.JLabel();
        SaidaFatorPotenciaR = new javax.swing.JLabel();
        SaidaFatorCristaR = new javax.swing.JLabel();
        SaidaPotenciaAtivaS = new javax.swing.JLabel();
        SaidaCorrenteS = new javax.swing.JLabel();
        SaidaPotenciaS = new javax.swing.JLabel();
        SaidaFrequenciaS = new javax.swing.JLabel();
        SaidaFatorPotenciaS = new javax.swing.JLabel();
        SaidaFatorCristaS = new javax.swing.JLabel();
        SaidaPotenciaAtivaT = new javax.swing.JLabel();
        SaidaCorrenteT = new javax.swing.JLabel();
        SaidaPotenciaT = new javax.swing.JLabel();
        SaidaFrequenciaT = new javax.swing.JLabel();
        SaidaFatorPotenciaT = new javax.swing.JLabel();
        SaidaFatorCristaT = new javax.swing.JLabel();
        SaidaCarga = new javax.swing.JLabel();
        SaidaCargaR = new javax.swing.JLabel();
        SaidaCargaS = new javax.swing.JLabel();
        SaidaCargaT = new javax.swing.JLabel();
        panelBateria = new javax.swing.JPanel();
        BateriaPotenciaCarga = new javax.swing.JLabel();
        BateriaCorrenteCarga = new javax.swing.JLabel();
        BateriaCorrenteDescarga = new javax.swing.JLabel();
        BateriaTensao = new javax.swing.JLabel();
        BateriaValorTensao = new javax.swing.JLabel();
        BateriaValorCorrenteCarga = new javax.swing.JLabel();
        BateriaValorCorrenteDescarga = new javax.swing.JLabel();
        BateriaValorPotenciaCarga = new javax.swing.JLabel();

        // Closing the window calls the overridden dispose, which is what stops the refresh timer.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PowerSupsOne :: Detalhes ");
        setBackground(new java.awt.Color(255, 255, 255));
        // Minimum, maximum and preferred sizes are all 815 x 495, which pins the window size that
        // pack would otherwise compute.
        setMaximumSize(new java.awt.Dimension(815, 495));
        setMinimumSize(new java.awt.Dimension(815, 495));
        setPreferredSize(new java.awt.Dimension(815, 495));
        // The main panel is the only child of the content pane; the BoxLayout lets it fill the
        // pinned window size.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.LINE_AXIS));

        painelPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        painelPrincipal.setPreferredSize(new java.awt.Dimension(900, 650));
        // A null layout means every child is placed only by its setBounds call, so moving or
        // adding a label means giving it explicit coordinates.
        painelPrincipal.setLayout(null);

        panelEntrada.setBackground(new java.awt.Color(255, 255, 255));
        // Titled border for the input panel. The titles of the other two panels use the same font,
        // size 13, plain.
        panelEntrada.setBorder(javax.swing.BorderFactory.createTitledBorder(null, " Entrada ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 13))); // NOI18N
        panelEntrada.setLayout(null);

        // Font style 1 is bold, used for column headers and phase letters. These are opaque, so
        // they paint their own background; value labels use style 0, plain.
        EntradaFrequencia.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaFrequencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaFrequencia.setText("Frequência");
        EntradaFrequencia.setOpaque(true);
        panelEntrada.add(EntradaFrequencia);
        // The grid has columns 90 pixels apart starting at x 40 (tension 40, current 130, power
        // 220, frequency 310), the header row at y 20, and rows R, S and T at y 60, 100 and 140.
        EntradaFrequencia.setBounds(310, 20, 80, 30);

        EntradaPotencia.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaPotencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaPotencia.setText("Potência");
        EntradaPotencia.setOpaque(true);
        panelEntrada.add(EntradaPotencia);
        EntradaPotencia.setBounds(220, 20, 80, 30);

        EntradaCorrente.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaCorrente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaCorrente.setText("Corrente");
        EntradaCorrente.setOpaque(true);
        panelEntrada.add(EntradaCorrente);
        EntradaCorrente.setBounds(130, 20, 80, 30);

        EntradaT.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaT.setText("T");
        EntradaT.setOpaque(true);
        panelEntrada.add(EntradaT);
        // Phase letters sit in a 30-pixel column at x 10, on the same rows as the values they
        // label.
        EntradaT.setBounds(10, 140, 30, 30);

        EntradaR.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaR.setText("R");
        EntradaR.setOpaque(true);
        panelEntrada.add(EntradaR);
        EntradaR.setBounds(10, 60, 30, 30);

        EntradaS.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaS.setText("S");
        EntradaS.setOpaque(true);
        panelEntrada.add(EntradaS);
        EntradaS.setBounds(10, 100, 30, 30);

        EntradaTensao1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        EntradaTensao1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaTensao1.setText("Tensão");
        EntradaTensao1.setOpaque(true);
        panelEntrada.add(EntradaTensao1);
        EntradaTensao1.setBounds(40, 20, 80, 30);

        EntradaTensaoT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaTensaoT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Every value label starts as '-'. Text stays like this until a refresh finds a history
        // record.
        EntradaTensaoT.setText("-");
        panelEntrada.add(EntradaTensaoT);
        EntradaTensaoT.setBounds(40, 140, 80, 30);

        EntradaTensaoS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaTensaoS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaTensaoS.setText("-");
        panelEntrada.add(EntradaTensaoS);
        EntradaTensaoS.setBounds(40, 100, 80, 30);

        EntradaCorrenteR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaCorrenteR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaCorrenteR.setText("-");
        panelEntrada.add(EntradaCorrenteR);
        EntradaCorrenteR.setBounds(130, 60, 80, 30);

        EntradaCorrenteS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaCorrenteS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaCorrenteS.setText("-");
        panelEntrada.add(EntradaCorrenteS);
        EntradaCorrenteS.setBounds(130, 100, 80, 30);

        EntradaCorrenteT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaCorrenteT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaCorrenteT.setText("-");
        panelEntrada.add(EntradaCorrenteT);
        EntradaCorrenteT.setBounds(130, 140, 80, 30);

        EntradaPotenciaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaPotenciaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaPotenciaR.setText("-");
        panelEntrada.add(EntradaPotenciaR);
        EntradaPotenciaR.setBounds(220, 60, 80, 30);

        EntradaPotenciaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaPotenciaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaPotenciaS.setText("-");
        panelEntrada.add(EntradaPotenciaS);
        EntradaPotenciaS.setBounds(220, 100, 80, 30);

        EntradaPotenciaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaPotenciaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaPotenciaT.setText("-");
        panelEntrada.add(EntradaPotenciaT);
        EntradaPotenciaT.setBounds(220, 140, 80, 30);

        EntradaFrequenciaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaFrequenciaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaFrequenciaR.setText("-");
        panelEntrada.add(EntradaFrequenciaR);
        EntradaFrequenciaR.setBounds(310, 60, 80, 30);

        EntradaFrequenciaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaFrequenciaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaFrequenciaS.setText("-");
        panelEntrada.add(EntradaFrequenciaS);
        EntradaFrequenciaS.setBounds(310, 100, 80, 30);

        EntradaFrequenciaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaFrequenciaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaFrequenciaT.setText("-");
        panelEntrada.add(EntradaFrequenciaT);
        EntradaFrequenciaT.setBounds(310, 140, 80, 30);

        EntradaTensaoR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        EntradaTensaoR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        EntradaTensaoR.setText("-");
        panelEntrada.add(EntradaTensaoR);
        EntradaTensaoR.setBounds(40, 60, 80, 30);

        painelPrincipal.add(panelEntrada);
        // The input panel takes the left half of the top row, and the battery panel fills the
        // right half.
        panelEntrada.setBounds(10, 20, 420, 200);

        panelSaida.setBackground(new java.awt.Color(255, 255, 255));
        panelSaida.setBorder(javax.swing.BorderFactory.createTitledBorder(null, " Saída ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 13))); // NOI18N
        panelSaida.setLayout(null);

        SaidaCorrente.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaCorrente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCorrente.setText("Corrente");
        SaidaCorrente.setOpaque(true);
        panelSaida.add(SaidaCorrente);
        SaidaCorrente.setBounds(130, 20, 80, 30);

        SaidaT.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaT.setText("T");
        SaidaT.setOpaque(true);
        panelSaida.add(SaidaT);
        SaidaT.setBounds(10, 140, 30, 30);

        SaidaTensao.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaTensao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaTensao.setText("Tensão");
        SaidaTensao.setOpaque(true);
        panelSaida.add(SaidaTensao);
        SaidaTensao.setBounds(40, 20, 80, 30);

        SaidaR.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaR.setText("R");
        SaidaR.setOpaque(true);
        panelSaida.add(SaidaR);
        SaidaR.setBounds(10, 60, 30, 30);

        SaidaS.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaS.setText("S");
        SaidaS.setOpaque(true);
        panelSaida.add(SaidaS);
        SaidaS.setBounds(10, 100, 30, 30);

        SaidaPotenciaAtiva.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaPotenciaAtiva.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaAtiva.setText("Pot. Ativa");
        SaidaPotenciaAtiva.setOpaque(true);
        panelSaida.add(SaidaPotenciaAtiva);
        // Output columns carry on the 90-pixel spacing: the two factors at 400 and 490, active
        // power at 580 and load at 670.
        SaidaPotenciaAtiva.setBounds(580, 20, 80, 30);

        SaidaFrequencia.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaFrequencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFrequencia.setText("Frequência");
        SaidaFrequencia.setOpaque(true);
        panelSaida.add(SaidaFrequencia);
        SaidaFrequencia.setBounds(310, 20, 80, 30);

        SaidaFatorPotencia.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaFatorPotencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorPotencia.setText("Fator Pot.");
        SaidaFatorPotencia.setOpaque(true);
        panelSaida.add(SaidaFatorPotencia);
        SaidaFatorPotencia.setBounds(400, 20, 80, 30);

        SaidaFatorCrista.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaFatorCrista.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorCrista.setText("Fator Crista");
        SaidaFatorCrista.setOpaque(true);
        panelSaida.add(SaidaFatorCrista);
        SaidaFatorCrista.setBounds(490, 20, 80, 30);

        SaidaPotencia.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaPotencia.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotencia.setText("Potência");
        SaidaPotencia.setOpaque(true);
        panelSaida.add(SaidaPotencia);
        SaidaPotencia.setBounds(220, 20, 80, 30);

        SaidaTensaoT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaTensaoT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaTensaoT.setText("-");
        panelSaida.add(SaidaTensaoT);
        SaidaTensaoT.setBounds(40, 140, 80, 30);

        SaidaPotenciaAtivaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaPotenciaAtivaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaAtivaR.setText("-");
        panelSaida.add(SaidaPotenciaAtivaR);
        SaidaPotenciaAtivaR.setBounds(580, 60, 80, 30);

        SaidaTensaoS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaTensaoS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaTensaoS.setText("-");
        panelSaida.add(SaidaTensaoS);
        SaidaTensaoS.setBounds(40, 100, 80, 30);

        SaidaTensaoR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaTensaoR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaTensaoR.setText("-");
        panelSaida.add(SaidaTensaoR);
        SaidaTensaoR.setBounds(40, 60, 80, 30);

        SaidaCorrenteR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaCorrenteR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCorrenteR.setText("-");
        panelSaida.add(SaidaCorrenteR);
        SaidaCorrenteR.setBounds(130, 60, 80, 30);

        SaidaPotenciaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaPotenciaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaR.setText("-");
        panelSaida.add(SaidaPotenciaR);
        SaidaPotenciaR.setBounds(220, 60, 80, 30);

        SaidaFrequenciaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFrequenciaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFrequenciaR.setText("-");
        panelSaida.add(SaidaFrequenciaR);
        SaidaFrequenciaR.setBounds(310, 60, 80, 30);

        SaidaFatorPotenciaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFatorPotenciaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorPotenciaR.setText("-");
        panelSaida.add(SaidaFatorPotenciaR);
        SaidaFatorPotenciaR.setBounds(400, 60, 80, 30);

        SaidaFatorCristaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFatorCristaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorCristaR.setText("-");
        panelSaida.add(SaidaFatorCristaR);
        SaidaFatorCristaR.setBounds(490, 60, 80, 30);

        SaidaPotenciaAtivaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaPotenciaAtivaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaAtivaS.setText("-");
        panelSaida.add(SaidaPotenciaAtivaS);
        SaidaPotenciaAtivaS.setBounds(580, 100, 80, 30);

        SaidaCorrenteS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaCorrenteS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCorrenteS.setText("-");
        panelSaida.add(SaidaCorrenteS);
        SaidaCorrenteS.setBounds(130, 100, 80, 30);

        SaidaPotenciaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaPotenciaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaS.setText("-");
        panelSaida.add(SaidaPotenciaS);
        SaidaPotenciaS.setBounds(220, 100, 80, 30);

        SaidaFrequenciaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFrequenciaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFrequenciaS.setText("-");
        panelSaida.add(SaidaFrequenciaS);
        SaidaFrequenciaS.setBounds(310, 100, 80, 30);

        SaidaFatorPotenciaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFatorPotenciaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorPotenciaS.setText("-");
        panelSaida.add(SaidaFatorPotenciaS);
        SaidaFatorPotenciaS.setBounds(400, 100, 80, 30);

        SaidaFatorCristaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFatorCristaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorCristaS.setText("-");
        panelSaida.add(SaidaFatorCristaS);
        SaidaFatorCristaS.setBounds(490, 100, 80, 30);

        SaidaPotenciaAtivaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaPotenciaAtivaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaAtivaT.setText("-");
        panelSaida.add(SaidaPotenciaAtivaT);
        SaidaPotenciaAtivaT.setBounds(580, 140, 80, 30);

        SaidaCorrenteT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaCorrenteT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCorrenteT.setText("-");
        panelSaida.add(SaidaCorrenteT);
        SaidaCorrenteT.setBounds(130, 140, 80, 30);

        SaidaPotenciaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaPotenciaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaPotenciaT.setText("-");
        panelSaida.add(SaidaPotenciaT);
        SaidaPotenciaT.setBounds(220, 140, 80, 30);

        SaidaFrequenciaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFrequenciaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFrequenciaT.setText("-");
        panelSaida.add(SaidaFrequenciaT);
        SaidaFrequenciaT.setBounds(310, 140, 80, 30);

        SaidaFatorPotenciaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFatorPotenciaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorPotenciaT.setText("-");
        panelSaida.add(SaidaFatorPotenciaT);
        SaidaFatorPotenciaT.setBounds(400, 140, 80, 30);

        SaidaFatorCristaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaFatorCristaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaFatorCristaT.setText("-");
        panelSaida.add(SaidaFatorCristaT);
        SaidaFatorCristaT.setBounds(490, 140, 80, 30);

        SaidaCarga.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        SaidaCarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCarga.setText("Carga");
        SaidaCarga.setOpaque(true);
        panelSaida.add(SaidaCarga);
        SaidaCarga.setBounds(670, 20, 80, 30);

        SaidaCargaR.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaCargaR.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCargaR.setText("-");
        panelSaida.add(SaidaCargaR);
        SaidaCargaR.setBounds(670, 60, 80, 30);

        SaidaCargaS.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaCargaS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCargaS.setText("-");
        panelSaida.add(SaidaCargaS);
        SaidaCargaS.setBounds(670, 100, 80, 30);

        SaidaCargaT.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        SaidaCargaT.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        SaidaCargaT.setText("-");
        panelSaida.add(SaidaCargaT);
        SaidaCargaT.setBounds(670, 140, 80, 30);

        painelPrincipal.add(panelSaida);
        // The output panel spans the full width below, because it has eight value columns.
        panelSaida.setBounds(10, 240, 780, 200);

        panelBateria.setBackground(new java.awt.Color(255, 255, 255));
        panelBateria.setBorder(javax.swing.BorderFactory.createTitledBorder(null, " Bateria ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 13))); // NOI18N
        panelBateria.setLayout(null);

        BateriaPotenciaCarga.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        BateriaPotenciaCarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaPotenciaCarga.setText("Pot. Carga");
        BateriaPotenciaCarga.setOpaque(true);
        panelBateria.add(BateriaPotenciaCarga);
        // Battery items are stacked in one column, with titles at x 40 and values at x 170, 40
        // pixels apart from y 30.
        BateriaPotenciaCarga.setBounds(40, 150, 120, 30);

        BateriaCorrenteCarga.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        BateriaCorrenteCarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaCorrenteCarga.setText("Corr. Carga");
        BateriaCorrenteCarga.setOpaque(true);
        panelBateria.add(BateriaCorrenteCarga);
        BateriaCorrenteCarga.setBounds(40, 70, 120, 30);

        BateriaCorrenteDescarga.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        BateriaCorrenteDescarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaCorrenteDescarga.setText("Corr. Descarga");
        BateriaCorrenteDescarga.setOpaque(true);
        panelBateria.add(BateriaCorrenteDescarga);
        BateriaCorrenteDescarga.setBounds(40, 110, 120, 30);

        BateriaTensao.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        BateriaTensao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaTensao.setText("Tensão");
        BateriaTensao.setOpaque(true);
        panelBateria.add(BateriaTensao);
        BateriaTensao.setBounds(40, 30, 120, 30);

        BateriaValorTensao.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        BateriaValorTensao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaValorTensao.setText("-");
        panelBateria.add(BateriaValorTensao);
        BateriaValorTensao.setBounds(170, 30, 100, 30);

        BateriaValorCorrenteCarga.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        BateriaValorCorrenteCarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaValorCorrenteCarga.setText("-");
        panelBateria.add(BateriaValorCorrenteCarga);
        BateriaValorCorrenteCarga.setBounds(170, 70, 100, 30);

        BateriaValorCorrenteDescarga.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        BateriaValorCorrenteDescarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaValorCorrenteDescarga.setText("-");
        panelBateria.add(BateriaValorCorrenteDescarga);
        BateriaValorCorrenteDescarga.setBounds(170, 110, 100, 30);

        BateriaValorPotenciaCarga.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        BateriaValorPotenciaCarga.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        BateriaValorPotenciaCarga.setText("-");
        panelBateria.add(BateriaValorPotenciaCarga);
        BateriaValorPotenciaCarga.setBounds(170, 150, 100, 30);

        painelPrincipal.add(panelBateria);
        // Placed beside the input panel, 10 pixels to its right, with the same height.
        panelBateria.setBounds(440, 20, 350, 200);

        getContentPane().add(painelPrincipal);

        // pack comes before centring, so the size is already known when the window is placed.
        pack();
        // Centraliza a janela
        this.setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Uses Nimbus when it is installed; otherwise the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // A failure to set the look and feel is only logged, and the dialog still opens with
            // the default one.
            java.util.logging.Logger.getLogger(FrameSupervisaoDetalhada.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrameSupervisaoDetalhada.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrameSupervisaoDetalhada.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrameSupervisaoDetalhada.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Built on the event thread, so the constructor's first refresh runs there too.
                FrameSupervisaoDetalhada frame = new FrameSupervisaoDetalhada();

                // The dialog is modal, so this call does not return until the dialog closes, while
                // Swing keeps handling events, including the refreshes queued by the timer.
                frame.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel BateriaCorrenteCarga;
    private javax.swing.JLabel BateriaCorrenteDescarga;
    private javax.swing.JLabel BateriaPotenciaCarga;
    private javax.swing.JLabel BateriaTensao;
    private javax.swing.JLabel BateriaValorCorrenteCarga;
    private javax.swing.JLabel BateriaValorCorrenteDescarga;
    private javax.swing.JLabel BateriaValorPotenciaCarga;
    private javax.swing.JLabel BateriaValorTensao;
    private javax.swing.JLabel EntradaCorrente;
    private javax.swing.JLabel EntradaCorrenteR;
    private javax.swing.JLabel EntradaCorrenteS;
    private javax.swing.JLabel EntradaCorrenteT;
    private javax.swing.JLabel EntradaFrequencia;
    private javax.swing.JLabel EntradaFrequenciaR;
    private javax.swing.JLabel EntradaFrequenciaS;
    private javax.swing.JLabel EntradaFrequenciaT;
    private javax.swing.JLabel EntradaPotencia;
    private javax.swing.JLabel EntradaPotenciaR;
    private javax.swing.JLabel EntradaPotenciaS;
    private javax.swing.JLabel EntradaPotenciaT;
    private javax.swing.JLabel EntradaR;
    private javax.swing.JLabel EntradaS;
    private javax.swing.JLabel EntradaT;
    private javax.swing.JLabel EntradaTensao1;
    private javax.swing.JLabel EntradaTensaoR;
    private javax.swing.JLabel EntradaTensaoS;
    private javax.swing.JLabel EntradaTensaoT;
    private javax.swing.JLabel SaidaCarga;
    private javax.swing.JLabel SaidaCargaR;
    private javax.swing.JLabel SaidaCargaS;
    private javax.swing.JLabel SaidaCargaT;
    private javax.swing.JLabel SaidaCorrente;
    private javax.swing.JLabel SaidaCorrenteR;
    private javax.swing.JLabel SaidaCorrenteS;
    private javax.swing.JLabel SaidaCorrenteT;
    private javax.swing.JLabel SaidaFatorCrista;
    private javax.swing.JLabel SaidaFatorCristaR;
    private javax.swing.JLabel SaidaFatorCristaS;
    private javax.swing.JLabel SaidaFatorCristaT;
    private javax.swing.JLabel SaidaFatorPotencia;
    private javax.swing.JLabel SaidaFatorPotenciaR;
    private javax.swing.JLabel SaidaFatorPotenciaS;
    private javax.swing.JLabel SaidaFatorPotenciaT;
    private javax.swing.JLabel SaidaFrequencia;
    private javax.swing.JLabel SaidaFrequenciaR;
    private javax.swing.JLabel SaidaFrequenciaS;
    private javax.swing.JLabel SaidaFrequenciaT;
    private javax.swing.JLabel SaidaPotencia;
    private javax.swing.JLabel SaidaPotenciaAtiva;
    private javax.swing.JLabel SaidaPotenciaAtivaR;
    private javax.swing.JLabel SaidaPotenciaAtivaS;
    private javax.swing.JLabel SaidaPotenciaAtivaT;
    private javax.swing.JLabel SaidaPotenciaR;
    private javax.swing.JLabel SaidaPotenciaS;
    private javax.swing.JLabel SaidaPotenciaT;
    private javax.swing.JLabel SaidaR;
    private javax.swing.JLabel SaidaS;
    private javax.swing.JLabel SaidaT;
    private javax.swing.JLabel SaidaTensao;
    private javax.swing.JLabel SaidaTensaoR;
    private javax.swing.JLabel SaidaTensaoS;
    private javax.swing.JLabel SaidaTensaoT;
    /**
     * Holds the three section panels at fixed positions; it is the only component added to the
     * content pane.
     */
    private javax.swing.JPanel painelPrincipal;
    private javax.swing.JPanel panelBateria;
    private javax.swing.JPanel panelEntrada;
    private javax.swing.JPanel panelSaida;
    // End of variables declaration//GEN-END:variables
}
