/*
 * Shows the stored reading history of the managed equipment as a time-series line chart in its own
 * window. The constructor loads the equipment and its phase count. It then lays out a 160-pixel
 * strip of check-box groups and a date range above a chart panel, and enables the S and T phase
 * boxes only for three-phase units. Aplicar (or Enter) parses the two dates, queries the history
 * DAO for that range and turns each record's semicolon-separated fields into points on the ticked
 * series. It then replaces the chart with a new one. Each new point is preceded by a copy of the
 * previous value one second earlier, so lines draw as steps, and every resize re-runs a
 * hand-written layout because the content pane has no layout manager.
 */
package rennevia.interfaceusuario.grafico;

import rennevia.dao.HistoricoStatusDAO;
import rennevia.dao.HistoricoStatusDwttDAO;
import rennevia.dominio.Equipamento;
import rennevia.dominio.HistoricoStatusDWTT;
import rennevia.dominio.StatusEquipamento;
import rennevia.main.JComboBoxCalendario;
import rennevia.singleton.Debug;
import rennevia.singleton.Gerenciado;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeSeriesDataItem;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleInsets;
import org.joda.time.DateTime;
import org.joda.time.Minutes;

public class FrameHistoricoGrandezas extends JFrame{
    
    /**
     * Top strip holding the five group panels; GetPanelCheckBox builds it once and
     * RedimensionarPaineis keeps its width in step with the frame.
     */
    private JPanel panelCheckBox;
    /**
     * Chart view under the strip. SetPanelChart throws it away and creates a new one on every
     * plot, so any reference held elsewhere points at a panel that is no longer shown.
     */
    private ChartPanel chartPanel;
    /**
     * Group panels are created lazily by their getters and cached in these fields, so each getter
     * builds its panel and check boxes only on its first call and returns the same panel
     * afterwards.
     */
    private JPanel panelCjEntrada;
    private JPanel panelCjSaida;
    private JPanel panelCjBateria;
    private JPanel panelCjOutras;
    private JPanel panelCjPeriodo;
    
    /**
     * The unsuffixed box is the R phase, S and T follow. CriarDataset reads the state of every box
     * declared here, so all of them must exist before the first Aplicar; the S/T boxes are enabled
     * only for three-phase units.
     */
    private JCheckBox cbTensaoEntrada;
    private JCheckBox cbTensaoEntradaS;
    private JCheckBox cbTensaoEntradaT;
    private JCheckBox cbCorrenteEntrada;
    private JCheckBox cbCorrenteEntradaS;
    private JCheckBox cbCorrenteEntradaT;
    private JCheckBox cbPotenciaEntrada;
    private JCheckBox cbPotenciaEntradaS;
    private JCheckBox cbPotenciaEntradaT;
    private JCheckBox cbFrequenciaEntrada;
    private JCheckBox cbFrequenciaEntradaS;
    private JCheckBox cbFrequenciaEntradaT;
        
    private JCheckBox cbTensaoSaida;
    private JCheckBox cbTensaoSaidaS;
    private JCheckBox cbTensaoSaidaT;
    private JCheckBox cbCorrenteSaida;
    private JCheckBox cbCorrenteSaidaS;
    private JCheckBox cbCorrenteSaidaT;
    private JCheckBox cbPotenciaSaida;
    private JCheckBox cbPotenciaSaidaS;
    private JCheckBox cbPotenciaSaidaT;
    private JCheckBox cbPotenciaAtivaSaida;
    private JCheckBox cbPotenciaAtivaSaidaS;
    private JCheckBox cbPotenciaAtivaSaidaT;
    private JCheckBox cbFrequenciaSaida;
    private JCheckBox cbFrequenciaSaidaS;
    private JCheckBox cbFrequenciaSaidaT;
    
    /**
     * Battery quantities have one value per record, so these boxes have no S/T variants and work
     * for any phase count.
     */
    private JCheckBox cbTensaoBateria;
    private JCheckBox cbCorrenteCargaBateria;
    private JCheckBox cbCorrenteDescargaBateria;
    private JCheckBox cbPotenciaCargaBateria;
    private JCheckBox cbAutonomiaBateria; 
    private JCheckBox cbPercentualCargaBateria;
    
    private JCheckBox cbFatorPotencia;
    private JCheckBox cbFatorPotenciaS;
    private JCheckBox cbFatorPotenciaT;
    private JCheckBox cbFatorCrista;
    private JCheckBox cbFatorCristaS;
    private JCheckBox cbFatorCristaT;
    private JCheckBox cbPercentualCarga;
    private JCheckBox cbPercentualCargaS;
    private JCheckBox cbPercentualCargaT;
 
    /**
     * Internal temperature has only an R-column box; no S or T box exists for it.
     */
    private JCheckBox cbTemperaturaInterna;
    
    private JLabel lblDescInicio;
    private JLabel lblDescFinal;
    /**
     * Date pickers whose text ValidarPlotarGrafico parses with dateInput when Aplicar is pressed.
     */
    private JComboBoxCalendario cbDataInicio;
    private JComboBoxCalendario cbDataFinal;
    /**
     * Also registered as the root pane's default button in the constructor, so pressing Enter in
     * the window starts a plot too.
     */
    private JButton btnAplicar;
    
    /**
     * Frame size read at the last layout pass. GetPanelCheckBox and SetPanelChart take their
     * widths from it, so the constructor sets it before calling either.
     */
    private Dimension tamanhoTela;
    /**
     * Fixed height of the check-box strip. The chart is placed 5 pixels below it, at y = 165, and
     * RedimensionarPaineis subtracts room for this strip from the chart height.
     */
    private final int AlturaPainelCheck = 160;
    
    private HistoricoStatusDAO hsDao;
    /**
     * Source of the history records that CriarDataset turns into series for the chosen date range.
     */
    private HistoricoStatusDwttDAO hsdwttDao;
    
    /**
     * Equipment taken from the Gerenciado singleton when the window is built. When it is null, the
     * history query is sent with id 0 and numFases keeps its default of 0.
     */
    private Equipamento gerenciado;
    /**
     * Set once in Iniciate. Exactly 3 enables the S/T boxes and gives the R series an (R) suffix,
     * while any value above 1 shows the R/S/T column headers in the group panels.
     */
    private int numFases; //Quantidade de fases do equipamento
    
    /**
     * Range of the last Aplicar. ValidarPlotarGrafico assigns both before calling CriarDataset,
     * which passes them to the history query.
     */
    private Date DataIni;
    private Date DataFim;
    /**
     * Parser for the picker texts. SimpleDateFormat is lenient by default, so out-of-range day or
     * month numbers roll into the next month or year instead of failing the parse.
     */
    private final SimpleDateFormat dateInput = new SimpleDateFormat("dd/MM/yyyy");
   
    /**
     * Marcadores para plotar no gráfico
     */
    private XYDataset DataSet = null;
    /**
     * Chart currently shown, rebuilt from DataSet by SetPanelChart each time it runs.
     */
    private JFreeChart Chart;
    private float pnAtiva;
    private float pnAparente;
    /**
     * Screen size read once in the constructor. On screens narrower than 1024 pixels
     * RedimensionarPaineis leaves the strip at the width it was built with.
     */
    private Dimension screenSize;
    
    /**
     * These first instances only carry the three-phase names. CriarDataset replaces every series
     * field with a fresh object before any dataset is built, so these objects never reach a chart.
     * Millisecond periods let each reading sit at its exact collection instant.
     */
    private TimeSeries sVi = new TimeSeries("Vi(R)", Millisecond.class); //Tensão Entrada - R
    private TimeSeries sViS = new TimeSeries("Vi(S)", Millisecond.class); //Tensão Entrada - S
    private TimeSeries sViT = new TimeSeries("Vi(T)", Millisecond.class); //Tensão Entrada - T
    private TimeSeries sIi = new TimeSeries("Ii(R)", Millisecond.class); //Corrente Entrada - R
    private TimeSeries sIiS = new TimeSeries("Ii(S)", Millisecond.class); //Corrente Entrada - S
    private TimeSeries sIiT = new TimeSeries("Ii(T)", Millisecond.class); //Corrente Entrada - T
    private TimeSeries sPi = new TimeSeries("Pi(R)", Millisecond.class); //Potência Aparente Entrada - R
    private TimeSeries sPiS = new TimeSeries("Pi(S)", Millisecond.class); //Potência Aparente Entrada - S
    private TimeSeries sPiT = new TimeSeries("Pi(T)", Millisecond.class); //Potência Aparente Entrada - T
    private TimeSeries sFi = new TimeSeries("Fi(R)", Millisecond.class); //Frequencia Entrada - R
    private TimeSeries sFiS = new TimeSeries("Fi(S)", Millisecond.class); //Frequencia Entrada - S
    private TimeSeries sFiT = new TimeSeries("Fi(T)", Millisecond.class); //Frequencia Entrada - T
    
    private TimeSeries sVo = new TimeSeries("Vo(R)", Millisecond.class); //Tensão Saida - R
    private TimeSeries sVoS = new TimeSeries("Vo(S)", Millisecond.class); //Tensão Saida - S
    private TimeSeries sVoT = new TimeSeries("Vo(T)", Millisecond.class); //Tensão Saida - T
    private TimeSeries sIo = new TimeSeries("Io(R)", Millisecond.class); //Corrente Saida - R
    private TimeSeries sIoS = new TimeSeries("Io(S)", Millisecond.class); //Corrente Saida - S
    private TimeSeries sIoT = new TimeSeries("Io(T)", Millisecond.class); //Corrente Saida - T
    private TimeSeries sPo = new TimeSeries("Po(R)", Millisecond.class); //Potência Aparente Saida - R
    private TimeSeries sPoS = new TimeSeries("Po(S)", Millisecond.class); //Potência Aparente Saida - S
    private TimeSeries sPoT = new TimeSeries("Po(T)", Millisecond.class); //Potência Aparente Saida - T
    private TimeSeries sPow = new TimeSeries("Pow(R)", Millisecond.class); //Potência Ativa Saida - R
    private TimeSeries sPowS = new TimeSeries("Pow(S)", Millisecond.class); //Potência Ativa Saida - S
    private TimeSeries sPowT = new TimeSeries("Pow(T)", Millisecond.class); //Potência Ativa Saida - T
    private TimeSeries sFo = new TimeSeries("Fo(R)", Millisecond.class); //Frequencia Saida - R
    private TimeSeries sFoS = new TimeSeries("Fo(S)", Millisecond.class); //Frequencia Saida - S
    private TimeSeries sFoT = new TimeSeries("Fo(T)", Millisecond.class); //Frequencia Saida - T
    
    /**
     * Battery series keep the same name whatever the phase count, unlike the phase-split series
     * whose R name gains an (R) suffix only for three-phase units.
     */
    private TimeSeries sVb = new TimeSeries("Vb", Millisecond.class); //Tensão Bateria
    private TimeSeries sIc = new TimeSeries("Ic", Millisecond.class); //Corrente Carga Bateria
    private TimeSeries sId = new TimeSeries("Id", Millisecond.class); //Corrente Descarga Bateria
    private TimeSeries sPc = new TimeSeries("Pc", Millisecond.class); //Potência Carga Bateria
    private TimeSeries sAut = new TimeSeries("Aut", Millisecond.class); //Autonomia Bateria
    private TimeSeries sPlc = new TimeSeries("Plc", Millisecond.class); //Percentual Carga Bateria
    
    private TimeSeries sFp = new TimeSeries("Fp(R)", Millisecond.class); //Fator Pôtencia - R
    private TimeSeries sFpS = new TimeSeries("Fp(S)", Millisecond.class); //Fator Pôtencia - S
    private TimeSeries sFpT = new TimeSeries("Fp(T)", Millisecond.class); //Fator Pôtencia - T
    private TimeSeries sFc = new TimeSeries("Fc(R)", Millisecond.class); //Fator Crista - R
    private TimeSeries sFcS = new TimeSeries("Fc(S)", Millisecond.class); //Fator Crista - S
    private TimeSeries sFcT = new TimeSeries("Fc(T)", Millisecond.class); //Fator Crista - T
    private TimeSeries sPl = new TimeSeries("Pl(R)", Millisecond.class); //Percentual Carga - R
    private TimeSeries sPlS = new TimeSeries("Pl(S)", Millisecond.class); //Percentual Carga - S
    private TimeSeries sPlT = new TimeSeries("Pl(T)", Millisecond.class); //Percentual Carga - T
    
    private TimeSeries sTi = new TimeSeries("Ti", Millisecond.class); //Temperatura Interna
        
    /**
     * Builds the whole window at once. Iniciate runs first because the group panels pick their
     * R/S/T headers from numFases. tamanhoTela and screenSize are set before SetPanelChart, which
     * ends by calling RedimensionarPaineis. The first chart comes from the still-null DataSet, so
     * the window opens with an empty plot until Aplicar is pressed.
     */
    public FrameHistoricoGrandezas() {
        
        setTitle("PowerSups One : Histórico de Grandezas");
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/menu/line24.png")));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(800, 600));
        setSize(1024, 700);
        getContentPane().setBackground(new Color(255, 255, 255));
        // With no layout manager, every child is positioned only by its own setLocation/setSize
        // calls here and in RedimensionarPaineis; a child added without a size has zero size and
        // is not visible.
        getContentPane().setLayout(null);
        // Centres the frame on screen using the 1024x700 size set just above, so it must follow
        // setSize.
        setLocationRelativeTo(null);
        
        // Must come before the panels are built: it sets numFases, which the DWTT group builders
        // read to decide on the phase headers.
        Iniciate();
        
        // Taken after setSize, so the strip and the first chart start at the 1024-pixel frame
        // width.
        tamanhoTela = getSize();
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();

        // The strip is added before SetPanelChart, whose closing resize step sizes both the strip
        // and the chart.
        getContentPane().add(GetPanelCheckBox());
        SetPanelChart();
        getContentPane().setBackground(Color.WHITE);
        
        // Only exactly three phases enables the S/T boxes. A two-phase unit still shows the R/S/T
        // headers (numFases > 1) but keeps those columns disabled.
        if(numFases == 3){
            habilitaDesabilitaCamposSelecaoDWTT(true);
        }else{
            habilitaDesabilitaCamposSelecaoDWTT(false);
        }
        
        // A window-state change such as maximise or restore and an ordinary resize both re-run the
        // manual layout, so the strip and chart follow the new frame size.
        addWindowStateListener(new WindowStateListener() {
            @Override
            public void windowStateChanged(WindowEvent we) {
                RedimensionarPaineis();
            }
        });
        
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent ce) {
                RedimensionarPaineis();
            }
        });
        
        // Enter anywhere in the window fires Aplicar, which runs the same validation and plot as a
        // click.
        this.getRootPane().setDefaultButton(btnAplicar); 
        
    }
    
    /**
     * Creates the DAOs and fetches the managed equipment. With no equipment, numFases keeps 0,
     * which hides the phase headers and disables every S/T box.
     */
    private void Iniciate(){
        hsDao = new HistoricoStatusDAO();
        hsdwttDao = new HistoricoStatusDwttDAO();
        gerenciado = Gerenciado.getEquipamentoGerenciado();
        if(gerenciado != null){
            numFases = gerenciado.getNumeroFases();
        }
    }
    
    /**
     * Builds the strip once. JPanel's default FlowLayout places the five groups left to right in
     * the order added, each at its preferred width. Those widths are 200, 205, 175, 185 and 195
     * pixels, 960 in all, or 990 with FlowLayout's default 5-pixel gaps, so they fit in one row at
     * the initial 1024-pixel width.
     */
    private JPanel GetPanelCheckBox(){
        if(panelCheckBox == null){
            panelCheckBox = new JPanel();
            // Width follows the frame; the height stays at AlturaPainelCheck, which the chart's y
            // position depends on.
            panelCheckBox.setSize(tamanhoTela.width, AlturaPainelCheck);
            panelCheckBox.setLocation(0, 0);
            panelCheckBox.setBackground(Color.WHITE);
            // A resize of the strip itself also re-runs the frame's manual layout, keeping the
            // chart below it in step.
            panelCheckBox.addComponentListener(new ComponentAdapter() {
                @Override
                public void componentResized(ComponentEvent ce) {
                    RedimensionarPaineis();
                }
            });
            
            // Each builder creates the check boxes that the constructor's enable step and
            // CriarDataset read, so all five must run before either of them.
            panelCheckBox.add(GetPanelEntradaDWTT());
            panelCheckBox.add(GetPanelSaidaDWTT());
            panelCheckBox.add(GetPanelBateria());
            panelCheckBox.add(GetPanelOutrasGrandezasDWTT());
            panelCheckBox.add(GetPanelPeriodo());
            
        }
        return panelCheckBox;
    }
    
    /**
     * Manual layout. The strip follows the frame width only on screens at least 1024 pixels wide,
     * and the chart takes the frame width minus 25 and height minus 210. For the default 1024x700
     * frame the chart becomes 999x490, which from its y of 165 ends at 655, leaving room for the
     * frame's borders and title bar.
     */
    private void RedimensionarPaineis(){
        // JFrame.getSize includes the window decorations, which is why margins are subtracted from
        // both dimensions below.
        tamanhoTela = getSize();
        if(screenSize.width >= 1024){
            panelCheckBox.setSize(tamanhoTela.width, AlturaPainelCheck);
        }
        // Runs on every resize, so chartPanel must already exist; the constructor guarantees this
        // by calling SetPanelChart before adding the resize listeners.
        chartPanel.setSize((tamanhoTela.width-25), (tamanhoTela.height-210));
    }
    
    /**
     * Replaces the chart panel instead of updating its dataset. The old panel is removed, a new
     * chart is built from DataSet and added at y = 165, and the manual layout then gives it its
     * final size.
     */
    private void SetPanelChart(){
        
        // Null only on the first call from the constructor; afterwards the previous panel must be
        // removed or the new one would be stacked over it in the null layout.
        if(chartPanel != null){
            getContentPane().remove(chartPanel);
        }
        
        // DataSet is null until the first valid Aplicar, which gives an empty chart.
        Chart = createChart(DataSet);
        
        // The false argument turns off the panel's off-screen buffer, so the chart is drawn
        // directly on each paint.
        chartPanel = new ChartPanel(Chart, false);
        chartPanel.setLocation(0, AlturaPainelCheck+5);
        // Placeholder height only; the RedimensionarPaineis call at the end of this method
        // replaces it with the frame height minus 210.
        chartPanel.setSize(tamanhoTela.width, 430);
        // Mouse-drag zoom is on, and the zoom rectangle is drawn as an outline rather than filled.
        chartPanel.setMouseZoomable(true, false);
        chartPanel.setDisplayToolTips(true);
        
        chartPanel.setBackground(Color.WHITE);
                
        getContentPane().add(chartPanel);
        
        repaint();
        RedimensionarPaineis();
        
    }
       
    /**
     * Queries the history for DataIni to DataFim and the managed equipment, rebuilds every series
     * from scratch, and fills the ticked ones record by record through ValidaAddRegistro. It
     * returns a collection holding only the ticked series. A value parsed directly with
     * Float.parseFloat that fails is logged and its point left out. Values passed through the
     * divide helpers become 0.0 on failure instead. Other series of the same record still get
     * their points.
     */
    private XYDataset CriarDataset() {
        
        TimeSeriesCollection dataset = new TimeSeriesCollection();  
        // Stays 0 when no equipment is managed, and that 0 is what the history query receives.
        int idEquipamento = 0;
        
        if(gerenciado != null){
            idEquipamento = gerenciado.getIdEquipamento();
        }
        
        // Records are processed in the order the DAO returns them; ValidaAddRegistro steps from
        // the series' latest point, so an ascending time order gives the intended staircase.
        List<HistoricoStatusDWTT> listaPeriodo = hsdwttDao.RelatorioPeriodo(DataIni, DataFim, idEquipamento);
       
        // Fresh series objects on each call keep points from an earlier plot out of the new one.
        // The R series take an (R) suffix only for three-phase units, so a single-phase plot shows
        // Vi instead of Vi(R).
        sVi = new TimeSeries( (numFases == 3)?"Vi(R)":"Vi", Millisecond.class); sViS = new TimeSeries("Vi(S)", Millisecond.class);
        sViT = new TimeSeries("Vi(T)", Millisecond.class); sIi = new TimeSeries( (numFases == 3)?"Ii(R)":"Ii", Millisecond.class);
        sIiS = new TimeSeries("Ii(S)", Millisecond.class); sIiT = new TimeSeries("Ii(T)", Millisecond.class); 
        sPi = new TimeSeries( (numFases == 3)?"Pi(R)":"Pi", Millisecond.class); sPiS = new TimeSeries("Pi(S)", Millisecond.class);
        sPiT = new TimeSeries("Pi(T)", Millisecond.class); sFi = new TimeSeries( (numFases == 3)?"Fi(R)":"Fi", Millisecond.class);
        sFiS = new TimeSeries("Fi(S)", Millisecond.class); sFiT = new TimeSeries("Fi(T)", Millisecond.class);

        sVo = new TimeSeries((numFases == 3)?"Vo(R)":"Vo", Millisecond.class); sVoS = new TimeSeries("Vo(S)", Millisecond.class);
        sVoT = new TimeSeries("Vo(T)", Millisecond.class); sIo = new TimeSeries((numFases == 3)?"Io(R)":"Io", Millisecond.class);
        sIoS = new TimeSeries("Io(S)", Millisecond.class); sIoT = new TimeSeries("Io(T)", Millisecond.class); 
        sPo = new TimeSeries((numFases == 3)?"Po(R)":"Po", Millisecond.class); sPoS = new TimeSeries("Po(S)", Millisecond.class);
        sPoT = new TimeSeries("Po(T)", Millisecond.class); sPow = new TimeSeries((numFases == 3)?"Pow(R)":"Pow", Millisecond.class);
        sPowS = new TimeSeries("Pow(S)", Millisecond.class); sPowT = new TimeSeries("Pow(T)", Millisecond.class);
        sFo = new TimeSeries((numFases == 3)?"Fo(R)":"Fo", Millisecond.class); sFoS = new TimeSeries("Fo(S)", Millisecond.class);
        sFoT = new TimeSeries("Fo(T)", Millisecond.class);
        
        sVb = new TimeSeries("Vb", Millisecond.class); sIc = new TimeSeries("Ic", Millisecond.class);
        sId = new TimeSeries("Id", Millisecond.class); sPc = new TimeSeries("Pc", Millisecond.class);
        sAut = new TimeSeries("Aut", Millisecond.class); sPlc = new TimeSeries("Plc", Millisecond.class);
        
        sFp = new TimeSeries((numFases == 3)?"Fp(R)":"Fp", Millisecond.class); sFpS = new TimeSeries("Fp(S)", Millisecond.class);
        sFpT = new TimeSeries("Fp(T)", Millisecond.class); sFc = new TimeSeries((numFases == 3)?"Fc(R)":"Fc", Millisecond.class);
        sFcS = new TimeSeries("Fc(S)", Millisecond.class); sFcT = new TimeSeries("Fc(T)", Millisecond.class);
        sPl = new TimeSeries((numFases == 3)?"Pl(R)":"Pl", Millisecond.class); sPlS = new TimeSeries("Pl(S)", Millisecond.class);
        sPlT = new TimeSeries("Pl(T)", Millisecond.class);
        
        sTi = new TimeSeries("Ti", Millisecond.class);
        
        StatusEquipamento status = null;
        
        // Each record holds one text per quantity. For three-phase units the phases are joined
        // with ';' in R, S, T order, so a voltage text of "220;218;221" plots 220 on Vi(R), 218 on
        // Vi(S) and 221 on Vi(T).
        for (HistoricoStatusDWTT itemHist : listaPeriodo) {

            String valorDado = itemHist.getTensaoEntrada();
            String valores[] = valorDado.split(";");
            // The R value is parsed as is, with no scaling. A non-numeric text is logged, and for
            // this quantity it is also printed to standard error, and the record adds no Vi point.
            if(cbTensaoEntrada.isSelected()){
                try{
                    ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[0]), sVi);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoEntrada"+e);
                    System.err.println("Falha: "+e.getMessage());
                }
            }
            // S and T are read only for a three-phase unit whose text splits into exactly three
            // parts; with any other part count the record adds no S or T voltage point, except for
            // the single "0" case below.
            if(numFases == 3 && valores.length == 3){
                if(cbTensaoEntradaS.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[1]), sViS);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoEntradaS"+e);
                    }
                }
                if(cbTensaoEntradaT.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[2]), sViT);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoEntradaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1 && valores[0].equals("0")){
                // On a three-phase unit a text that is just "0" stands for all phases at zero, so
                // S and T also get a 0 point and their lines drop together with R.
                if(cbTensaoEntradaS.isSelected()){
                    ValidaAddRegistro(itemHist.getDataColeta(), 0f, sViS);
                }
                if(cbTensaoEntradaT.isSelected()){
                    ValidaAddRegistro(itemHist.getDataColeta(), 0f, sViT);
                }
            }

            valorDado = itemHist.getCorrenteEntrada();
            valores = valorDado.split(";");
            // Input current is stored in tenths. recuperaValorDivididoPor10 turns "153" into 15.3,
            // and because it returns 0.0 instead of throwing, an unreadable current plots as 0
            // rather than being skipped.
            double correnteEntrada = 0.0;
            if(cbCorrenteEntrada.isSelected()){
                try{
                    correnteEntrada = recuperaValorDivididoPor10(valores[0]);
                    ValidaAddRegistro(itemHist.getDataColeta(), (float)correnteEntrada, sIi);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteEntrada"+e);
                }
            }
            // Same phase rule as the input voltage: three parts feed S and T through the tenths
            // helper, and a single "0" on a three-phase unit gives both a zero point.
            if(numFases == 3 && valores.length == 3){
                if(cbCorrenteEntradaS.isSelected()){
                    try{
                        correnteEntrada = recuperaValorDivididoPor10(valores[1]);
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)correnteEntrada, sIiS);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteEntradaS"+e);
                    }
                }
                if(cbCorrenteEntradaT.isSelected()){
                    try{
                        correnteEntrada = recuperaValorDivididoPor10(valores[2]);
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)correnteEntrada, sIiT);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteEntradaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                // The single "0" test sits inside a try so that any failure while adding the zero
                // points is logged instead of stopping the whole record loop.
                try{
                    if(valores[0].equals("0")){
                        if(cbCorrenteEntradaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sIiS);
                        }
                        if(cbCorrenteEntradaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sIiT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getPotenciaEntrada();
            valores = valorDado.split(";");
            // Input power is plotted as stored, with no scaling, so a bad text is logged and
            // skipped rather than plotted as 0.
            if(cbPotenciaEntrada.isSelected()){
                try{
                    ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[0]), sPi);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaEntrada"+e);
                }
            }
            // Three parts feed the S and T power series; a single "0" on a three-phase unit zeroes
            // both, as for the other input quantities.
            if(numFases == 3 && valores.length == 3){
                if(cbPotenciaEntradaS.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[1]), sPiS);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaEntradaS"+e);
                    }
                }
                if(cbPotenciaEntradaT.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[2]), sPiT);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaEntradaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbPotenciaEntradaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPiS);
                        }
                        if(cbPotenciaEntradaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPiT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getFrequenciaEntrada();
            valores = valorDado.split(";");
            // Input frequency is stored in tenths as well, so a stored "600" plots as 60.0.
            double frequenciaEntrada = 0.0;
            if(cbFrequenciaEntrada.isSelected()){
                try{
                    
                    frequenciaEntrada = recuperaValorDivididoPor10(valores[0]);
                    
                    ValidaAddRegistro(itemHist.getDataColeta(), (float)frequenciaEntrada, sFi);
                    
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFrequenciaEntrada"+e);
                }
            }
            if(valores.length == 3){
                if(cbFrequenciaEntradaS.isSelected()){
                    try{
                        frequenciaEntrada = recuperaValorDivididoPor10(valores[1]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)frequenciaEntrada, sFiS);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFrequenciaEntradaS"+e);
                    }
                }
                if(cbFrequenciaEntradaT.isSelected()){
                    try{
                        frequenciaEntrada = recuperaValorDivididoPor10(valores[2]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)frequenciaEntrada, sFiT);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFrequenciaEntradaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    // A single "0" zeroes the S and T frequency series when the unit has three
                    // phases.
                    if(valores[0].equals("0")){
                        if(cbFrequenciaEntradaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFiS);
                        }
                        if(cbFrequenciaEntradaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFiT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }
            
            valorDado = itemHist.getTensaoSaida();
            valores = valorDado.split(";");
            // Output voltage is plotted unscaled; a bad text is logged and that record adds no Vo
            // point.
            if(cbTensaoSaida.isSelected()){
                try{
                    ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[0]), sVo);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoSaida"+e);
                }
            }
            // Same three-part and single-"0" phase rule as the input voltage, applied to the
            // output voltage series.
            if(numFases == 3 && valores.length == 3){
                if(cbTensaoSaidaS.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[1]), sVoS);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoSaidaS"+e);
                    }
                }
                if(cbTensaoSaidaT.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[2]), sVoT);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoSaidaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbTensaoSaidaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sVoS);
                        }
                        if(cbTensaoSaidaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sVoT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getCorrenteSaida();
            valores = valorDado.split(";");
            // Output current uses the tenths helper like the input current: "87" plots as 8.7, and
            // unreadable text plots as 0.
            double correnteSaida = 0.0;
            if(cbCorrenteSaida.isSelected()){
                try{
                    
                    correnteSaida = recuperaValorDivididoPor10(valores[0]);
                    
                    ValidaAddRegistro(itemHist.getDataColeta(), (float)correnteSaida, sIo);
                    
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteSaida"+e);
                }
            }
            // Three parts feed the S and T output current series, each through the same tenths
            // scaling as R.
            if(numFases == 3 && valores.length == 3){
                if(cbCorrenteSaidaS.isSelected()){
                    try{
                        correnteSaida = recuperaValorDivididoPor10(valores[1]);
                                            
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)correnteSaida, sIoS);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteSaidaS"+e);
                    }
                }
                if(cbCorrenteSaidaT.isSelected()){
                    try{
                        correnteSaida = recuperaValorDivididoPor10(valores[2]);
                    
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)correnteSaida, sIoT);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteSaidaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbCorrenteSaidaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sIoS);
                        }
                        if(cbCorrenteSaidaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sIoT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getPotenciaAparente();
            valores = valorDado.split(";");
            // Output apparent power comes from the apparent-power text and is plotted unscaled.
            if(cbPotenciaSaida.isSelected()){
                try{
                    ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[0]), sPo);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaSaida"+e);
                }
            }
            // S and T apparent power follow the same three-part and single-"0" rule as the other
            // phase-split quantities.
            if(numFases == 3 && valores.length == 3){
                if(cbPotenciaSaidaS.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[1]), sPoS);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaSaidaS"+e);
                    }
                }
                if(cbPotenciaSaidaT.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[2]), sPoT);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaSaidaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbPotenciaSaidaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPoS);
                        }
                        if(cbPotenciaSaidaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPoT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getPotenciaSaidaAtiva();
            valores = valorDado.split(";");
            double valorPotenciaAtivaSaida = 0.0;
            // Output active power is plotted unscaled from its own text, separate from the
            // apparent power above.
            if(cbPotenciaAtivaSaida.isSelected()){
                try{
                    ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[0]), sPow);
                    
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaAtivaSaida"+e);
                }
            }
            // Three parts feed the S and T active power series; a single "0" on a three-phase unit
            // zeroes both.
            if(numFases == 3 && valores.length == 3){
                if(cbPotenciaAtivaSaidaS.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[1]), sPowS);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaAtivaSaidaS"+e);
                    }
                }
                if(cbPotenciaAtivaSaidaT.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[2]), sPowT);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaAtivaSaidaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbPotenciaAtivaSaidaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPowS);
                        }
                        if(cbPotenciaAtivaSaidaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPowT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getFrequenciaSaida();
            valores = valorDado.split(";");
            // Output frequency is stored in tenths like the input frequency, so "599" plots as
            // 59.9.
            double frequenciaSaida = 0.0;
            if(cbFrequenciaSaida.isSelected()){
                try{
                    
                    frequenciaSaida = recuperaValorDivididoPor10(valores[0]);
                    
                    ValidaAddRegistro(itemHist.getDataColeta(), (float)frequenciaSaida, sFo);
                    
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFrequenciaSaida"+e);
                }
            }
            // S and T output frequency are read only for three-phase units whose text has three
            // parts, each scaled by the tenths helper.
            if(numFases == 3 && valores.length == 3){
                if(cbFrequenciaSaidaS.isSelected()){
                    try{
                        
                        frequenciaSaida = recuperaValorDivididoPor10(valores[1]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)frequenciaSaida, sFoS);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFrequenciaSaidaS"+e);
                    }
                }
                if(cbFrequenciaSaidaT.isSelected()){
                    try{
                        
                        frequenciaSaida = recuperaValorDivididoPor10(valores[2]);
                                            
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)frequenciaSaida, sFoT);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFrequenciaSaidaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbFrequenciaSaidaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFoS);
                        }
                        if(cbFrequenciaSaidaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFoT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }
            
            // Battery voltage is scaled by tenths through the Float overload, so a stored 1365
            // plots as 136.5. Any exception raised by Float.valueOf itself reaches the catch
            // below, so such a record is logged and left out of Vb rather than plotted at 0.
            if(cbTensaoBateria.isSelected()){
                double valor = 0.0;
                try{
                    // The helper's own failures, such as a null Float, give 0.0 rather than an
                    // exception.
                    valor = recuperaValorDivididoPor10(Float.valueOf(itemHist.getTensaoBateria()));
                    ValidaAddRegistro(itemHist.getDataColeta(), (float) valor, sVb);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbTensaoBateria"+e);
                }
            }
            
            // The same rule for the battery currents and charge power.
            if(cbCorrenteCargaBateria.isSelected()){
                double valor = 0.0;
                try{
                    valor = recuperaValorDivididoPor10(Float.valueOf(itemHist.getCorrenteCargaBateria()));
                    ValidaAddRegistro(itemHist.getDataColeta(), (float) valor, sIc);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteCargaBateria"+e);
                }
            }
            if(cbCorrenteDescargaBateria.isSelected()){
                double valor = 0.0;
                try{
                    valor = recuperaValorDivididoPor10(Float.valueOf(itemHist.getCorrenteDescargaBateria()));
                    ValidaAddRegistro(itemHist.getDataColeta(), (float) valor, sId);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbCorrenteDescargaBateria"+e);
                }
            }
            if(cbPotenciaCargaBateria.isSelected()){
                double valor = 0.0;
                try{
                    valor = recuperaValorDivididoPor10(Float.valueOf(itemHist.getPotenciaCargaBateria()));
                    ValidaAddRegistro(itemHist.getDataColeta(), (float) valor, sPc);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPotenciaCargaBateria"+e);
                }
            }
            // Autonomy is plotted exactly as stored, without scaling and outside any try, taking
            // the record's value directly as a float.
            if(cbAutonomiaBateria.isSelected()){
                ValidaAddRegistro(itemHist.getDataColeta(), itemHist.getAutonomia(), sAut);
            }
            if(cbPercentualCargaBateria.isSelected()){
                
            }

            // Power factor keeps the same three-part layout as the other phase-split quantities
            // but is stored in hundredths.
            valorDado = itemHist.getFatorPotencia();
            valores = valorDado.split(";");
            double fatorPotencia = 0.0;
            if(cbFatorPotencia.isSelected()){
                try{
                    // Divided by 100 and rounded to two decimals, so a stored "87" plots as 0.87.
                    fatorPotencia = recuperaValorDivididoPor100(valores[0]);
                    
                    ValidaAddRegistro(itemHist.getDataColeta(), (float)fatorPotencia, sFp);
                    
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFatorPotencia"+e);
                }
            }
            // Per-phase power factors follow the same three-part and single-"0" rule: "95;93;90"
            // plots 0.95 on R, 0.93 on S and 0.9 on T.
            if(numFases == 3 && valores.length == 3){
                if(cbFatorPotenciaS.isSelected()){
                    try{
                        fatorPotencia = recuperaValorDivididoPor100(valores[1]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)fatorPotencia, sFpS);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFatorPotenciaS"+e);
                    }
                }
                if(cbFatorPotenciaT.isSelected()){
                    try{
                        fatorPotencia = recuperaValorDivididoPor100(valores[2]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)fatorPotencia, sFpT);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFatorPotenciaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    // A single "0" on a three-phase unit gives zero power factor points on S and
                    // T.
                    if(valores[0].equals("0")){
                        if(cbFatorPotenciaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFpS);
                        }
                        if(cbFatorPotenciaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFpT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getFatorCrista();
            valores = valorDado.split(";");
            // Crest factor is also stored in hundredths, so a stored "141" plots as 1.41.
            double fatorCrista = 0.0;
            if(cbFatorCrista.isSelected()){
                try{
                    fatorCrista = recuperaValorDivididoPor100(valores[0]);
                    
                    ValidaAddRegistro(itemHist.getDataColeta(), (float)fatorCrista, sFc);
                    
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFatorCrista"+e);
                }
            }
            // S and T crest factors are read only from a three-part text on a three-phase unit,
            // with the same hundredths scaling as R.
            if(numFases == 3 && valores.length == 3){
                if(cbFatorCristaS.isSelected()){
                    try{
                        fatorCrista = recuperaValorDivididoPor100(valores[1]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)fatorCrista, sFcS);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFatorCristaS"+e);
                    }
                }
                if(cbFatorCristaT.isSelected()){
                    try{
                        fatorCrista = recuperaValorDivididoPor100(valores[2]);
                        
                        ValidaAddRegistro(itemHist.getDataColeta(), (float)fatorCrista, sFcT);
                        
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbFatorCristaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbFatorCristaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFcS);
                        }
                        if(cbFatorCristaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sFcT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            valorDado = itemHist.getCargaSaida();
            valores = valorDado.split(";");
            // Load percentage comes from the output load text and is plotted unscaled, so "75"
            // plots as 75.
            if(cbPercentualCarga.isSelected()){
                try{
                    ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[0]), sPl);
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPercentualCarga"+e);
                }
            }
            // Three parts feed the S and T load series; a single "0" on a three-phase unit zeroes
            // both.
            if(numFases == 3 && valores.length == 3){
                if(cbPercentualCargaS.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[1]), sPlS);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPercentualCargaS"+e);
                    }
                }
                if(cbPercentualCargaT.isSelected()){
                    try{
                        ValidaAddRegistro(itemHist.getDataColeta(), Float.parseFloat(valores[2]), sPlT);
                    }catch(Exception e){
                        Debug.getInstance().GravarLog("Falha conversão valor grandeza cbPercentualCargaT"+e);
                    }
                }
            }else if(numFases == 3 && valores.length == 1){
                try{
                    if(valores[0].equals("0")){
                        if(cbPercentualCargaS.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPlS);
                        }
                        if(cbPercentualCargaT.isSelected()){
                            ValidaAddRegistro(itemHist.getDataColeta(), 0f, sPlT);
                        }
                    }
                }catch(Exception e){
                    Debug.getInstance().GravarLog("Falha conversão valor grandeza"+e);
                }
            }

            // Internal temperature has one value per record and is plotted as stored, whatever the
            // phase count.
            if(cbTemperaturaInterna.isSelected()){
                ValidaAddRegistro(itemHist.getDataColeta(), itemHist.getTemperaturaInterna(), sTi);
            }

        }
       
        // Series are added in a fixed order, which sets their legend order and the default colour
        // each one gets by index. A ticked series with no points is still added and listed in the
        // legend. The S/T boxes start disabled on other than three-phase units and no code selects
        // them, so their series appear only for three-phase equipment.
        if(cbTensaoEntrada.isSelected()){ dataset.addSeries( sVi ); }
        if(cbTensaoEntradaS.isSelected()){ dataset.addSeries( sViS ); }
        if(cbTensaoEntradaT.isSelected()){ dataset.addSeries( sViT ); }
        if(cbCorrenteEntrada.isSelected()){ dataset.addSeries( sIi ); }
        if(cbCorrenteEntradaS.isSelected()){ dataset.addSeries( sIiS ); }
        if(cbCorrenteEntradaT.isSelected()){ dataset.addSeries( sIiT ); }
        if(cbPotenciaEntrada.isSelected()){ dataset.addSeries( sPi ); }
        if(cbPotenciaEntradaS.isSelected()){ dataset.addSeries( sPiS ); }
        if(cbPotenciaEntradaT.isSelected()){ dataset.addSeries( sPiT ); }
        if(cbFrequenciaEntrada.isSelected()){ dataset.addSeries( sFi ); }
        if(cbFrequenciaEntradaS.isSelected()){ dataset.addSeries( sFiS ); }
        if(cbFrequenciaEntradaT.isSelected()){ dataset.addSeries( sFiT ); }
        if(cbTensaoSaida.isSelected()){ dataset.addSeries( sVo ); }
        if(cbTensaoSaidaS.isSelected()){ dataset.addSeries( sVoS ); }
        if(cbTensaoSaidaT.isSelected()){ dataset.addSeries( sVoT ); }
        if(cbCorrenteSaida.isSelected()){ dataset.addSeries( sIo ); }
        if(cbCorrenteSaidaS.isSelected()){ dataset.addSeries( sIoS ); }
        if(cbCorrenteSaidaT.isSelected()){ dataset.addSeries( sIoT ); }
        if(cbPotenciaSaida.isSelected()){ dataset.addSeries( sPo ); }
        if(cbPotenciaSaidaS.isSelected()){ dataset.addSeries( sPoS ); }
        if(cbPotenciaSaidaT.isSelected()){ dataset.addSeries( sPoT ); }
        if(cbPotenciaAtivaSaida.isSelected()){ dataset.addSeries( sPow ); }
        if(cbPotenciaAtivaSaidaS.isSelected()){ dataset.addSeries( sPowS ); }
        if(cbPotenciaAtivaSaidaT.isSelected()){ dataset.addSeries( sPowT ); }
        if(cbFrequenciaSaida.isSelected()){ dataset.addSeries( sFo ); }
        if(cbFrequenciaSaidaS.isSelected()){ dataset.addSeries( sFoS ); }
        if(cbFrequenciaSaidaT.isSelected()){ dataset.addSeries( sFoT ); }
        if(cbTensaoBateria.isSelected()){ dataset.addSeries( sVb ); }
        if(cbCorrenteCargaBateria.isSelected()){ dataset.addSeries( sIc ); }
        if(cbCorrenteDescargaBateria.isSelected()){ dataset.addSeries( sId ); }
        if(cbPotenciaCargaBateria.isSelected()){ dataset.addSeries( sPc ); }
        if(cbAutonomiaBateria.isSelected()){ dataset.addSeries( sAut ); }
        if(cbPercentualCargaBateria.isSelected()){ dataset.addSeries( sPlc ); }
        if(cbFatorPotencia.isSelected()){ dataset.addSeries( sFp ); }
        if(cbFatorPotenciaS.isSelected()){ dataset.addSeries( sFpS ); }
        if(cbFatorPotenciaT.isSelected()){ dataset.addSeries( sFpT ); }
        if(cbFatorCrista.isSelected()){ dataset.addSeries( sFc ); }
        if(cbFatorCristaS.isSelected()){ dataset.addSeries( sFcS ); }
        if(cbFatorCristaT.isSelected()){ dataset.addSeries( sFcT ); }
        if(cbPercentualCarga.isSelected()){ dataset.addSeries( sPl ); }
        if(cbPercentualCargaS.isSelected()){ dataset.addSeries( sPlS ); }
        if(cbPercentualCargaT.isSelected()){ dataset.addSeries( sPlT ); }
        if(cbTemperaturaInterna.isSelected()){ dataset.addSeries( sTi ); }

        // Each item's x value counts as a single instant, not the span of its millisecond period,
        // when the domain range is computed.
        dataset.setDomainIsPointsInTime(true);
        return dataset;
        
    }
    
    /**
     * Appends one reading so that the series draws as steps. Before the new point it inserts a
     * copy of the series' latest value one second earlier. With a latest point of 220 and a
     * reading of 218 five minutes later, the series gains 220 at 4 min 59 s and then 218. The line
     * stays flat and drops only in the last second before the new reading.
     */
    private void ValidaAddRegistro(Date dataColeta, float valorItem, TimeSeries conj){
        
        int diferenca = 0;
        
        TimeSeriesDataItem ItemSerieAnterior = null;
        
        // A series with items always gets the step point plus the reading; an empty one only gets
        // the reading, as there is no earlier value to hold.
        if(conj.getItemCount() > 0){
            // TimeSeries keeps its items sorted by period, so the last index is the latest reading
            // so far, whatever order they were added in.
            ItemSerieAnterior = (TimeSeriesDataItem) conj.getItems().get(conj.getItemCount()-1);
            DateTime dtAnterior = new DateTime(ItemSerieAnterior.getPeriod().getStart().getTime());
            DateTime dtProximo = new DateTime(dataColeta.getTime());
            diferenca = Minutes.minutesBetween(dtAnterior, dtProximo).getMinutes();
            
            Calendar cal = Calendar.getInstance();
            // The step instant is derived from the new reading's time, not from the previous
            // point's time.
            cal.setTime(dataColeta);
            // TimeSeries.add throws SeriesException when the period already holds a value. The
            // step point is left out when its period holds one already (a reading exactly one
            // second after the previous one, or two readings at the same instant), and a reading
            // at the instant of the previous one replaces its value.
            cal.add(Calendar.SECOND, -1);// Remover um segundo para que o valor anterior possa ser registrado
            
            // Both the step point and the reading use Millisecond periods built from Dates, so
            // they sit on the same time scale as the earlier points.
            Millisecond degrau = new Millisecond(cal.getTime());
            if (conj.getDataItem(degrau) == null) {
                conj.add(degrau, ItemSerieAnterior.getValue());
            }
            conj.addOrUpdate(new Millisecond(dataColeta), valorItem);
        }else{
            // First point of the series: plain add, no step point.
            conj.add(new Millisecond(dataColeta), valorItem);
        }
        
    }
        
    /**
     * Builds a time-series line chart with no title or axis labels and with a legend. With the
     * null DataSet from the constructor the plot is empty.
     */
    private JFreeChart createChart(XYDataset dataset) {
    
        JFreeChart chart = ChartFactory.createTimeSeriesChart(null, null, null, dataset, true, false, false);
        
        // White around the plot matches the window's white content pane.
        chart.setBackgroundPaint(Color.white);

        XYPlot plot = (XYPlot) chart.getPlot();
        
        Color corFundo = new Color(253, 245, 230);
        Color corCinza = new Color(245, 245, 245);
        
        // Light grey plot area with light grey grid lines, set apart from the white chart
        // background.
        plot.setBackgroundPaint(corCinza);
        plot.setDomainGridlinePaint(Color.LIGHT_GRAY);
        plot.setRangeGridlinePaint(Color.LIGHT_GRAY);
        // Leaves a 5-pixel gap between the data area and each axis.
        plot.setAxisOffset(new RectangleInsets(5.0, 5.0, 5.0, 5.0));

        // The range axis of the time-series chart is a numeric value axis.
        ValueAxis rangeAxis = plot.getRangeAxis();
        // ValueAxis.setLowerBound sets a fixed range from 0 to the upper bound already computed
        // for this dataset, turning auto-range off, so readings below 0 fall outside the view. A
        // new chart is built on every Aplicar, so the upper bound still follows each new query.
        rangeAxis.setLowerBound(0);

        // ChartFactory's time-series chart uses a DateAxis for the domain, which makes this cast
        // hold.
        DateAxis axis = (DateAxis) plot.getDomainAxis();
        // Tick labels show day, month and two-digit year followed by hour and minute, so ranges
        // spanning several days stay readable.
        axis.setDateFormatOverride(new SimpleDateFormat("dd/MM/yy-HH:mm"));

        return chart;
        
    }
    
    /**
     * Turns the S and T boxes of every phase-split quantity on or off together: 8 for input, 10
     * for output and 6 for the other quantities. The R column, battery and temperature boxes are
     * left alone, so they stay usable for any phase count.
     */
    private void habilitaDesabilitaCamposSelecaoDWTT(boolean habilitar){
        
        cbTensaoEntradaS.setEnabled(habilitar);
        cbCorrenteEntradaS.setEnabled(habilitar);
        cbPotenciaEntradaS.setEnabled(habilitar);
        cbFrequenciaEntradaS.setEnabled(habilitar);
        cbTensaoEntradaT.setEnabled(habilitar);
        cbCorrenteEntradaT.setEnabled(habilitar);
        cbPotenciaEntradaT.setEnabled(habilitar);
        cbFrequenciaEntradaT.setEnabled(habilitar);

        cbTensaoSaidaS.setEnabled(habilitar);
        cbCorrenteSaidaS.setEnabled(habilitar);
        cbPotenciaSaidaS.setEnabled(habilitar);
        cbFrequenciaSaidaS.setEnabled(habilitar);
        cbPotenciaAtivaSaidaS.setEnabled(habilitar);
        cbTensaoSaidaT.setEnabled(habilitar);
        cbCorrenteSaidaT.setEnabled(habilitar);
        cbPotenciaSaidaT.setEnabled(habilitar);
        cbFrequenciaSaidaT.setEnabled(habilitar);
        cbPotenciaAtivaSaidaT.setEnabled(habilitar);

        cbFatorPotenciaS.setEnabled(habilitar);
        cbFatorCristaS.setEnabled(habilitar);
        cbPercentualCargaS.setEnabled(habilitar);
        cbFatorPotenciaT.setEnabled(habilitar);
        cbFatorCristaT.setEnabled(habilitar);
        cbPercentualCargaT.setEnabled(habilitar);
        
    }
    
    private JPanel GetPanelEntrada(){
        if(panelCjEntrada == null){
            panelCjEntrada = new JPanel();
            panelCjEntrada.setPreferredSize(new Dimension(185, 150));
            panelCjEntrada.setBorder(BorderFactory.createTitledBorder(" Entrada "));
            panelCjEntrada.setLayout(null);
            panelCjEntrada.setBackground(Color.WHITE);
            
            cbTensaoEntrada = new JCheckBox("Vi: Tensão (V)");
            cbTensaoEntrada.setBounds(5, 20, 150, 20);
            cbTensaoEntrada.setFocusPainted(false);
            cbTensaoEntrada.setBackground(Color.white);
            
            cbCorrenteEntrada = new JCheckBox("Ii: Corrente (A)");
            cbCorrenteEntrada.setBounds(5, 40, 150, 20);
            cbCorrenteEntrada.setFocusPainted(false);
            cbCorrenteEntrada.setBackground(Color.white);
            
            cbPotenciaEntrada = new JCheckBox("Pi: Potência (W)"); //Pi
            cbPotenciaEntrada.setBounds(5, 60, 175, 20);
            cbPotenciaEntrada.setFocusPainted(false);
            cbPotenciaEntrada.setBackground(Color.white);
            
            cbFrequenciaEntrada = new JCheckBox("Fi: Frequência (HZ)"); //Fi
            cbFrequenciaEntrada.setBounds(5, 80, 150, 20);
            cbFrequenciaEntrada.setFocusPainted(false);
            cbFrequenciaEntrada.setBackground(Color.white);
            
            panelCjEntrada.add(cbTensaoEntrada);
            panelCjEntrada.add(cbCorrenteEntrada);
            panelCjEntrada.add(cbPotenciaEntrada);
            panelCjEntrada.add(cbFrequenciaEntrada);
        }
        return panelCjEntrada;
    }
    
    /**
     * Builds the input group as a grid. Check-box columns for R, S and T sit at x = 5, 25 and 45,
     * with one row per quantity every 20 pixels from y = 30. The quantity names are separate
     * labels starting at x = 65. The boxes carry no text of their own, so those labels are what
     * identify each row.
     */
    private JPanel GetPanelEntradaDWTT(){
        if(panelCjEntrada == null){
            panelCjEntrada = new JPanel();
            // Preferred size is what the strip's FlowLayout uses; the null layout inside means the
            // children keep their explicit bounds.
            panelCjEntrada.setPreferredSize(new Dimension(200, 150));
            panelCjEntrada.setBorder(BorderFactory.createTitledBorder(" Entrada "));
            panelCjEntrada.setLayout(null);
            panelCjEntrada.setBackground(Color.WHITE);
            
            /************** R **************/
            JLabel labelR = new JLabel("R");
            // Column headers are 9 pixels wide and placed 7 pixels right of their box column,
            // roughly centred over the 20-pixel box below.
            labelR.setSize(new Dimension(9, 15));
            labelR.setFont( new Font("Tahoma",Font.BOLD,12));
            labelR.setLocation(12, 15);
            
            // R-column boxes; these are the ones CriarDataset uses for the unsuffixed R series.
            cbTensaoEntrada = new JCheckBox();
            cbTensaoEntrada.setBounds(5, 30, 20, 15);
            cbTensaoEntrada.setFocusPainted(false);
            cbTensaoEntrada.setBackground(Color.white);
            
            cbCorrenteEntrada = new JCheckBox();
            cbCorrenteEntrada.setBounds(5, 50, 20, 15);
            cbCorrenteEntrada.setFocusPainted(false);
            cbCorrenteEntrada.setBackground(Color.white);
            
            cbPotenciaEntrada = new JCheckBox();
            cbPotenciaEntrada.setBounds(5, 70, 20, 15);
            cbPotenciaEntrada.setFocusPainted(false);
            cbPotenciaEntrada.setBackground(Color.white);
            
            cbFrequenciaEntrada = new JCheckBox();
            cbFrequenciaEntrada.setBounds(5, 90, 20, 15);
            cbFrequenciaEntrada.setFocusPainted(false);
            cbFrequenciaEntrada.setBackground(Color.white);
            
            /************** S **************/
            JLabel labelS = new JLabel("S");
            labelS.setSize(new Dimension(9, 15));
            labelS.setFont( new Font("Tahoma",Font.BOLD,12));
            labelS.setLocation(32, 15);
            
            // S column, 20 pixels right of R; disabled by the constructor unless the unit has
            // three phases.
            cbTensaoEntradaS = new JCheckBox();
            cbTensaoEntradaS.setBounds(25, 30, 20, 15);
            cbTensaoEntradaS.setFocusPainted(false);
            cbTensaoEntradaS.setBackground(Color.white);
            
            cbCorrenteEntradaS = new JCheckBox();
            cbCorrenteEntradaS.setBounds(25, 50, 20, 15);
            cbCorrenteEntradaS.setFocusPainted(false);
            cbCorrenteEntradaS.setBackground(Color.white);
            
            cbPotenciaEntradaS = new JCheckBox();
            cbPotenciaEntradaS.setBounds(25, 70, 20, 15);
            cbPotenciaEntradaS.setFocusPainted(false);
            cbPotenciaEntradaS.setBackground(Color.white);
            
            cbFrequenciaEntradaS = new JCheckBox();
            cbFrequenciaEntradaS.setBounds(25, 90, 20, 15);
            cbFrequenciaEntradaS.setFocusPainted(false);
            cbFrequenciaEntradaS.setBackground(Color.white);
            
            /************** T **************/
            JLabel labelT = new JLabel("T");
            labelT.setSize(new Dimension(9, 15));
            labelT.setFont( new Font("Tahoma",Font.BOLD,12));
            labelT.setLocation(52, 15);
            
            // T column, 20 pixels right of S, with the same enable rule as S.
            cbTensaoEntradaT = new JCheckBox();
            cbTensaoEntradaT.setBounds(45, 30, 20, 15);
            cbTensaoEntradaT.setFocusPainted(false);
            cbTensaoEntradaT.setBackground(Color.white);
            
            cbCorrenteEntradaT = new JCheckBox();
            cbCorrenteEntradaT.setBounds(45, 50, 20, 15);
            cbCorrenteEntradaT.setFocusPainted(false);
            cbCorrenteEntradaT.setBackground(Color.white);
            
            cbPotenciaEntradaT = new JCheckBox();
            cbPotenciaEntradaT.setBounds(45, 70, 20, 15);
            cbPotenciaEntradaT.setFocusPainted(false);
            cbPotenciaEntradaT.setBackground(Color.white);
            
            cbFrequenciaEntradaT = new JCheckBox();
            cbFrequenciaEntradaT.setBounds(45, 90, 20, 15);
            cbFrequenciaEntradaT.setFocusPainted(false);
            cbFrequenciaEntradaT.setBackground(Color.white);
                        
            /************** Legendas **************/
            JLabel labelDescTensaoEntrada = new JLabel("Vi: Tensão (V)");
            labelDescTensaoEntrada.setFont( new Font("Tahoma", Font.PLAIN , 11));
            // Each label starts 5 pixels higher and is 5 pixels taller than the 15-pixel boxes, so
            // its text lines up with the box row.
            labelDescTensaoEntrada.setBounds(65, 25, 120, 20);
            
            JLabel labelDescCorrenteEntrada = new JLabel("Ii: Corrente (A)");
            labelDescCorrenteEntrada.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescCorrenteEntrada.setBounds(65, 45, 120, 20);
                        
            JLabel labelDescPotenciaEntrada = new JLabel("Pi: Potência (W)");
            labelDescPotenciaEntrada.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescPotenciaEntrada.setBounds(65, 65, 140, 20);
            
            JLabel labelDescFrequenciaEntrada = new JLabel("Fi: Frequência (HZ)");
            labelDescFrequenciaEntrada.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescFrequenciaEntrada.setBounds(65, 85, 120, 20);
            
            // Phase headers are shown for any unit with more than one phase; single-phase units
            // and those with no equipment (0) get bare boxes.
            if(numFases > 1){
                panelCjEntrada.add(labelR);
                panelCjEntrada.add(labelS);
                panelCjEntrada.add(labelT);
            }

            // All twelve boxes are added whatever the phase count; only their enabled state
            // differs.
            panelCjEntrada.add(cbTensaoEntrada);
            panelCjEntrada.add(cbTensaoEntradaS);
            panelCjEntrada.add(cbTensaoEntradaT);
            panelCjEntrada.add(cbCorrenteEntrada);
            panelCjEntrada.add(cbCorrenteEntradaS);
            panelCjEntrada.add(cbCorrenteEntradaT);
            panelCjEntrada.add(cbPotenciaEntrada);
            panelCjEntrada.add(cbPotenciaEntradaS);
            panelCjEntrada.add(cbPotenciaEntradaT);
            panelCjEntrada.add(cbFrequenciaEntrada);
            panelCjEntrada.add(cbFrequenciaEntradaS);
            panelCjEntrada.add(cbFrequenciaEntradaT);
            
            panelCjEntrada.add(labelDescTensaoEntrada);
            panelCjEntrada.add(labelDescCorrenteEntrada);
            panelCjEntrada.add(labelDescPotenciaEntrada);
            panelCjEntrada.add(labelDescFrequenciaEntrada);
            
        }
        return panelCjEntrada;
    }
    
    /**
     * Same grid as the input group with five rows: voltage, current, apparent power, active power
     * and frequency. The last row at y = 110 still ends inside the 150-pixel panel height.
     */
    private JPanel GetPanelSaidaDWTT(){
        if(panelCjSaida == null){
            panelCjSaida = new JPanel();
            // Five pixels wider than the input group to fit the longer "Potência Aparente (VA)"
            // label.
            panelCjSaida.setPreferredSize(new Dimension(205, 150));
            panelCjSaida.setBorder(BorderFactory.createTitledBorder(" Saída "));
            panelCjSaida.setLayout(null);
            panelCjSaida.setBackground(Color.WHITE);
            
            /************** R **************/
            JLabel labelR = new JLabel("R");
            labelR.setSize(new Dimension(9, 15));
            labelR.setFont( new Font("Tahoma",Font.BOLD,12));
            labelR.setLocation(12, 15);
            
            // R column of the output grid; rows run every 20 pixels from y = 30 in the same order
            // as the legend labels.
            cbTensaoSaida = new JCheckBox();
            cbTensaoSaida.setBounds(5, 30, 20, 15);
            cbTensaoSaida.setFocusPainted(false);
            cbTensaoSaida.setBackground(Color.white);
            
            cbCorrenteSaida = new JCheckBox();
            cbCorrenteSaida.setBounds(5, 50, 20, 15);
            cbCorrenteSaida.setFocusPainted(false);
            cbCorrenteSaida.setBackground(Color.white);
            
            cbPotenciaSaida = new JCheckBox();
            cbPotenciaSaida.setBounds(5, 70, 20, 15);
            cbPotenciaSaida.setFocusPainted(false);
            cbPotenciaSaida.setBackground(Color.white);
            
            cbPotenciaAtivaSaida = new JCheckBox();
            cbPotenciaAtivaSaida.setBounds(5, 90, 20, 15);
            cbPotenciaAtivaSaida.setFocusPainted(false);
            cbPotenciaAtivaSaida.setBackground(Color.white);
            
            // Frequency is the fifth row, which is why the output grid runs down to y = 110.
            cbFrequenciaSaida = new JCheckBox();
            cbFrequenciaSaida.setBounds(5, 110, 20, 15);
            cbFrequenciaSaida.setFocusPainted(false);
            cbFrequenciaSaida.setBackground(Color.white);
            
            /************** S **************/
            JLabel labelS = new JLabel("S");
            labelS.setSize(new Dimension(9, 15));
            labelS.setFont( new Font("Tahoma",Font.BOLD,12));
            labelS.setLocation(32, 15);
            
            cbTensaoSaidaS = new JCheckBox();
            cbTensaoSaidaS.setBounds(25, 30, 20, 15);
            cbTensaoSaidaS.setFocusPainted(false);
            cbTensaoSaidaS.setBackground(Color.white);
            
            cbCorrenteSaidaS = new JCheckBox();
            cbCorrenteSaidaS.setBounds(25, 50, 20, 15);
            cbCorrenteSaidaS.setFocusPainted(false);
            cbCorrenteSaidaS.setBackground(Color.white);
            
            cbPotenciaSaidaS = new JCheckBox();
            cbPotenciaSaidaS.setBounds(25, 70, 20, 15);
            cbPotenciaSaidaS.setFocusPainted(false);
            cbPotenciaSaidaS.setBackground(Color.white);
            
            cbPotenciaAtivaSaidaS = new JCheckBox();
            cbPotenciaAtivaSaidaS.setBounds(25, 90, 20, 15);
            cbPotenciaAtivaSaidaS.setFocusPainted(false);
            cbPotenciaAtivaSaidaS.setBackground(Color.white);
            
            cbFrequenciaSaidaS = new JCheckBox();
            cbFrequenciaSaidaS.setBounds(25, 110, 20, 15);
            cbFrequenciaSaidaS.setFocusPainted(false);
            cbFrequenciaSaidaS.setBackground(Color.white);
            
            /************** T **************/
            JLabel labelT = new JLabel("T");
            labelT.setSize(new Dimension(9, 15));
            labelT.setFont( new Font("Tahoma",Font.BOLD,12));
            labelT.setLocation(52, 15);
            
            cbTensaoSaidaT = new JCheckBox();
            cbTensaoSaidaT.setBounds(45, 30, 20, 15);
            cbTensaoSaidaT.setFocusPainted(false);
            cbTensaoSaidaT.setBackground(Color.white);
            
            cbCorrenteSaidaT = new JCheckBox();
            cbCorrenteSaidaT.setBounds(45, 50, 20, 15);
            cbCorrenteSaidaT.setFocusPainted(false);
            cbCorrenteSaidaT.setBackground(Color.white);
            
            cbPotenciaSaidaT = new JCheckBox();
            cbPotenciaSaidaT.setBounds(45, 70, 20, 15);
            cbPotenciaSaidaT.setFocusPainted(false);
            cbPotenciaSaidaT.setBackground(Color.white);
            
            cbPotenciaAtivaSaidaT = new JCheckBox();
            cbPotenciaAtivaSaidaT.setBounds(45, 90, 20, 15);
            cbPotenciaAtivaSaidaT.setFocusPainted(false);
            cbPotenciaAtivaSaidaT.setBackground(Color.white);
            
            cbFrequenciaSaidaT = new JCheckBox();
            cbFrequenciaSaidaT.setBounds(45, 110, 20, 15);
            cbFrequenciaSaidaT.setFocusPainted(false);
            cbFrequenciaSaidaT.setBackground(Color.white);
            
            /************** Legendas **************/
            JLabel labelDescTensaoSaida = new JLabel("Vo: Tensão (V)");
            labelDescTensaoSaida.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescTensaoSaida.setBounds(65, 25, 120, 20);
            
            JLabel labelDescCorrenteSaida = new JLabel("Io: Corrente (A)");
            labelDescCorrenteSaida.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescCorrenteSaida.setBounds(65, 45, 120, 20);
                        
            JLabel labelDescPotenciaAparenteSaida = new JLabel("Po: Potência Aparente (VA)");
            labelDescPotenciaAparenteSaida.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescPotenciaAparenteSaida.setBounds(65, 65, 140, 20);
            
            JLabel labelDescPotenciaAtivaSaida = new JLabel("Pow: Potência Ativa (W)");
            labelDescPotenciaAtivaSaida.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescPotenciaAtivaSaida.setBounds(65, 85, 150, 20);
            
            JLabel labelDescFrequenciaSaida = new JLabel("Fo: Frequência (HZ)");
            labelDescFrequenciaSaida.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescFrequenciaSaida.setBounds(65, 105, 120, 20);
            
            // Same header rule as the input group: headers for more than one phase.
            if(numFases > 1){
                panelCjSaida.add(labelR);
                panelCjSaida.add(labelS);
                panelCjSaida.add(labelT);
            }
            
            // All fifteen output boxes are added regardless of phase count;
            // habilitaDesabilitaCamposSelecaoDWTT later disables S and T when needed.
            panelCjSaida.add(cbTensaoSaida);
            panelCjSaida.add(cbTensaoSaidaS);
            panelCjSaida.add(cbTensaoSaidaT);
            panelCjSaida.add(cbCorrenteSaida);
            panelCjSaida.add(cbCorrenteSaidaS);
            panelCjSaida.add(cbCorrenteSaidaT);
            panelCjSaida.add(cbPotenciaSaida);
            panelCjSaida.add(cbPotenciaSaidaS);
            panelCjSaida.add(cbPotenciaSaidaT);
            panelCjSaida.add(cbPotenciaAtivaSaida);
            panelCjSaida.add(cbPotenciaAtivaSaidaS);
            panelCjSaida.add(cbPotenciaAtivaSaidaT);
            panelCjSaida.add(cbFrequenciaSaida);
            panelCjSaida.add(cbFrequenciaSaidaS);
            panelCjSaida.add(cbFrequenciaSaidaT);
            
            panelCjSaida.add(labelDescTensaoSaida);
            panelCjSaida.add(labelDescCorrenteSaida);
            panelCjSaida.add(labelDescPotenciaAparenteSaida);
            panelCjSaida.add(labelDescPotenciaAtivaSaida);
            panelCjSaida.add(labelDescFrequenciaSaida);
            
        }
        return panelCjSaida;
    }
    
    private JPanel GetPanelSaida(){
        if(panelCjSaida == null){
            panelCjSaida = new JPanel();
            panelCjSaida.setPreferredSize(new Dimension(160, 150));
            panelCjSaida.setBorder(BorderFactory.createTitledBorder(" Saída "));
            panelCjSaida.setLayout(null);
            panelCjSaida.setBackground(Color.WHITE);
            
            cbTensaoSaida = new JCheckBox("Vo: Tensão (V)");
            cbTensaoSaida.setBounds(5, 20, 150, 20);
            cbTensaoSaida.setFocusPainted(false);
            cbTensaoSaida.setBackground(Color.white);
            
            cbCorrenteSaida = new JCheckBox("Io: Corrente (A)");
            cbCorrenteSaida.setBounds(5, 40, 150, 20);
            cbCorrenteSaida.setFocusPainted(false);
            cbCorrenteSaida.setBackground(Color.white);
            
            cbPotenciaSaida = new JCheckBox("Po: Potência Aparente (VA)");
            cbPotenciaSaida.setBounds(5, 60, 180, 20);
            cbPotenciaSaida.setFocusPainted(false);
            cbPotenciaSaida.setBackground(Color.white);
            
            cbPotenciaAtivaSaida = new JCheckBox("Pow: Potência Nominal (W)");//Potência Ativa
            cbPotenciaAtivaSaida.setBounds(5, 80, 180, 20);
            cbPotenciaAtivaSaida.setFocusPainted(false);
            cbPotenciaAtivaSaida.setBackground(Color.white);
            
            cbFrequenciaSaida = new JCheckBox("Fo: Frequência (HZ)");
            cbFrequenciaSaida.setBounds(5, 100, 150, 20);
            cbFrequenciaSaida.setFocusPainted(false);
            cbFrequenciaSaida.setBackground(Color.white);
            
            panelCjSaida.add(cbTensaoSaida);
            panelCjSaida.add(cbCorrenteSaida);
            panelCjSaida.add(cbPotenciaSaida);
            panelCjSaida.add(cbPotenciaAtivaSaida);
            panelCjSaida.add(cbFrequenciaSaida);
        }
        return panelCjSaida;
    }
    
    /**
     * Battery group is a single column of boxes with their names on the boxes themselves, one row
     * every 20 pixels from y = 20, since each battery quantity has one value per record.
     */
    private JPanel GetPanelBateria(){
        if(panelCjBateria == null){
            panelCjBateria = new JPanel();
            // Narrowest group at 175 pixels, as it has no R/S/T columns.
            panelCjBateria.setPreferredSize(new Dimension(175, 150));
            panelCjBateria.setBorder(BorderFactory.createTitledBorder(" Bateria "));
            panelCjBateria.setLayout(null);
            panelCjBateria.setBackground(Color.WHITE);
                        
            // Smaller 11-point font keeps the longer battery labels within the box widths.
            cbTensaoBateria = new JCheckBox("Vb: Tensão (V)");
            cbTensaoBateria.setFont( new Font("Tahoma", Font.PLAIN , 11));
            cbTensaoBateria.setBounds(5, 20, 155, 20);
            cbTensaoBateria.setFocusPainted(false);
            cbTensaoBateria.setBackground(Color.white);
            
            cbCorrenteCargaBateria = new JCheckBox("Ic: Corrente de Carga (A)");
            cbCorrenteCargaBateria.setFont( new Font("Tahoma", Font.PLAIN , 11));
            cbCorrenteCargaBateria.setBounds(5, 40, 166, 20);
            cbCorrenteCargaBateria.setFocusPainted(false);
            cbCorrenteCargaBateria.setBackground(Color.white);
            
            cbCorrenteDescargaBateria = new JCheckBox("Id: Corrente de Descarga (A)");
            cbCorrenteDescargaBateria.setFont( new Font("Tahoma", Font.PLAIN , 11));
            cbCorrenteDescargaBateria.setBounds(5, 60, 166, 20);
            cbCorrenteDescargaBateria.setFocusPainted(false);
            cbCorrenteDescargaBateria.setBackground(Color.white);
            
            cbPotenciaCargaBateria = new JCheckBox("Pc: Potência de Carga (W)");
            cbPotenciaCargaBateria.setFont( new Font("Tahoma", Font.PLAIN , 11));
            cbPotenciaCargaBateria.setBounds(5, 80, 166, 20);
            cbPotenciaCargaBateria.setFocusPainted(false);
            cbPotenciaCargaBateria.setBackground(Color.white);
            
            // Autonomy is labelled in minutes and CriarDataset plots it without scaling.
            cbAutonomiaBateria = new JCheckBox("Aut: Autonomia (min)");
            cbAutonomiaBateria.setFont( new Font("Tahoma", Font.PLAIN , 11));
            cbAutonomiaBateria.setBounds(5, 100, 150, 20);
            cbAutonomiaBateria.setFocusPainted(false);
            cbAutonomiaBateria.setBackground(Color.white);
            
            cbPercentualCargaBateria = new JCheckBox("Plc: Percentual de Carga (%)");
            cbPercentualCargaBateria.setFont( new Font("Tahoma", Font.PLAIN , 11));
            cbPercentualCargaBateria.setBounds(5, 120, 185, 20);
            cbPercentualCargaBateria.setFocusPainted(false);
            cbPercentualCargaBateria.setBackground(Color.white);
            
            panelCjBateria.add(cbTensaoBateria);
            panelCjBateria.add(cbCorrenteCargaBateria);
            panelCjBateria.add(cbCorrenteDescargaBateria);
            panelCjBateria.add(cbPotenciaCargaBateria);
            panelCjBateria.add(cbAutonomiaBateria);
        }
        return panelCjBateria;
    }
    
    /**
     * Same grid as the input group for power factor, crest factor and load percentage. A
     * temperature box sits in the R column only.
     */
    private JPanel GetPanelOutrasGrandezasDWTT(){
        if(panelCjOutras == null){
            panelCjOutras = new JPanel();
            // Height matches the other groups so the FlowLayout row stays aligned.
            panelCjOutras.setPreferredSize(new Dimension(185, 150));
            panelCjOutras.setBorder(BorderFactory.createTitledBorder(" Outras "));
            panelCjOutras.setLayout(null);
            panelCjOutras.setBackground(Color.WHITE);
            
            /************** R **************/
            JLabel labelR = new JLabel("R");
            labelR.setSize(new Dimension(9, 15));
            labelR.setFont( new Font("Tahoma",Font.BOLD,12));
            labelR.setLocation(12, 15);
            
            cbFatorPotencia = new JCheckBox();
            cbFatorPotencia.setBounds(5, 30, 20, 15);
            cbFatorPotencia.setFocusPainted(false);
            cbFatorPotencia.setBackground(Color.white);
            
            cbFatorCrista = new JCheckBox();
            cbFatorCrista.setBounds(5, 50, 20, 15);
            cbFatorCrista.setFocusPainted(false);
            cbFatorCrista.setBackground(Color.white);
            
            cbPercentualCarga = new JCheckBox();
            cbPercentualCarga.setBounds(5, 70, 20, 15);
            cbPercentualCarga.setFocusPainted(false);
            cbPercentualCarga.setBackground(Color.white);
            
            // Temperature has an R-column box only, since each record holds one temperature value.
            cbTemperaturaInterna = new JCheckBox();
            cbTemperaturaInterna.setBounds(5, 90, 20, 15);
            cbTemperaturaInterna.setFocusPainted(false);
            cbTemperaturaInterna.setBackground(Color.white);
            
            /************** S **************/
            JLabel labelS = new JLabel("S");
            labelS.setSize(new Dimension(9, 15));
            labelS.setFont( new Font("Tahoma",Font.BOLD,12));
            labelS.setLocation(32, 15);
            
            cbFatorPotenciaS = new JCheckBox();
            cbFatorPotenciaS.setBounds(25, 30, 20, 15);
            cbFatorPotenciaS.setFocusPainted(false);
            cbFatorPotenciaS.setBackground(Color.white);
            
            cbFatorCristaS = new JCheckBox();
            cbFatorCristaS.setBounds(25, 50, 20, 15);
            cbFatorCristaS.setFocusPainted(false);
            cbFatorCristaS.setBackground(Color.white);
            
            cbPercentualCargaS = new JCheckBox();
            cbPercentualCargaS.setBounds(25, 70, 20, 15);
            cbPercentualCargaS.setFocusPainted(false);
            cbPercentualCargaS.setBackground(Color.white);
            
            /************** T **************/
            JLabel labelT = new JLabel("T");
            labelT.setSize(new Dimension(9, 15));
            labelT.setFont( new Font("Tahoma",Font.BOLD,12));
            labelT.setLocation(52, 15);
            
            cbFatorPotenciaT = new JCheckBox();
            cbFatorPotenciaT.setBounds(45, 30, 20, 15);
            cbFatorPotenciaT.setFocusPainted(false);
            cbFatorPotenciaT.setBackground(Color.white);
            
            cbFatorCristaT = new JCheckBox();
            cbFatorCristaT.setBounds(45, 50, 20, 15);
            cbFatorCristaT.setFocusPainted(false);
            cbFatorCristaT.setBackground(Color.white);
            
            cbPercentualCargaT = new JCheckBox();
            cbPercentualCargaT.setBounds(45, 70, 20, 15);
            cbPercentualCargaT.setFocusPainted(false);
            cbPercentualCargaT.setBackground(Color.white);
            
            /************** Legendas **************/
            JLabel labelDescFatorPotencia = new JLabel("Fp: Fator Potência");
            labelDescFatorPotencia.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescFatorPotencia.setBounds(65, 25, 120, 20);
            
            JLabel labelDescFatorCrista = new JLabel("Fc: Fator Crista");
            labelDescFatorCrista.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescFatorCrista.setBounds(65, 45, 120, 20);
                        
            JLabel labelDescPercentualCarga = new JLabel("Pl: Perc. de Carga (%)");
            labelDescPercentualCarga.setFont( new Font("Tahoma", Font.PLAIN , 11));
            labelDescPercentualCarga.setBounds(65, 65, 140, 20);
            
            JLabel labelDescTemperaturaInterna = new JLabel("Ti: Temperatura Interna (C)");
            labelDescTemperaturaInterna.setFont( new Font("Tahoma", Font.PLAIN, 11));
            // The temperature label starts at x = 25, over the empty S and T cells of its row.
            labelDescTemperaturaInterna.setBounds(25, 85, 150, 20);
                      
            // Same header rule as the other phase-split groups.
            if(numFases > 1){
                panelCjOutras.add(labelR);
                panelCjOutras.add(labelS);
                panelCjOutras.add(labelT);
            }
                                    
            // All ten boxes are added; the S/T ones get their enabled state later in the
            // constructor.
            panelCjOutras.add(cbFatorPotencia);
            panelCjOutras.add(cbFatorPotenciaS);
            panelCjOutras.add(cbFatorPotenciaT);
            panelCjOutras.add(cbFatorCrista);
            panelCjOutras.add(cbFatorCristaS);
            panelCjOutras.add(cbFatorCristaT);
            panelCjOutras.add(cbPercentualCarga);
            panelCjOutras.add(cbPercentualCargaS);
            panelCjOutras.add(cbPercentualCargaT);
            panelCjOutras.add(cbTemperaturaInterna);
            
            panelCjOutras.add(labelDescFatorPotencia);
            panelCjOutras.add(labelDescFatorCrista);
            panelCjOutras.add(labelDescPercentualCarga);
            panelCjOutras.add(labelDescTemperaturaInterna);
            
        }
        return panelCjOutras;
    }
    
    private JPanel GetPanelOutrasGrandezas(){
        if(panelCjOutras == null){
            panelCjOutras = new JPanel();
            panelCjOutras.setPreferredSize(new Dimension(200, 150));
            panelCjOutras.setBorder(BorderFactory.createTitledBorder(" Outras "));
            panelCjOutras.setLayout(null);
            panelCjOutras.setBackground(Color.WHITE);
                        
            cbFatorPotencia = new JCheckBox("Fp: Fator Potência");
            cbFatorPotencia.setBounds(5, 20, 155, 20);
            cbFatorPotencia.setFocusPainted(false);
            cbFatorPotencia.setBackground(Color.white);
            
            cbFatorCrista = new JCheckBox("Fc: Fator Crista");
            cbFatorCrista.setBounds(5, 40, 155, 20);
            cbFatorCrista.setFocusPainted(false);
            cbFatorCrista.setBackground(Color.white);
            
            cbPercentualCarga = new JCheckBox("Pl: Perc. de Carga (%)");
            cbPercentualCarga.setBounds(5, 60, 190, 20);
            cbPercentualCarga.setFocusPainted(false);
            cbPercentualCarga.setBackground(Color.white);

            cbTemperaturaInterna = new JCheckBox("Ti: Temperatura Interna (C)");
            cbTemperaturaInterna.setBounds(5, 80, 180, 20);
            cbTemperaturaInterna.setFocusPainted(false);
            cbTemperaturaInterna.setBackground(Color.white);
            
            panelCjOutras.add(cbFatorPotencia);
            panelCjOutras.add(cbFatorCrista);
            panelCjOutras.add(cbPercentualCarga);
            panelCjOutras.add(cbTemperaturaInterna);
        }
        return panelCjOutras;
    }
    
    /**
     * Builds the date range group and the Aplicar button. Nothing is queried until the button is
     * pressed or Enter triggers it as the default button.
     */
    private JPanel GetPanelPeriodo(){
        if(panelCjPeriodo == null){
            panelCjPeriodo = new JPanel();
            panelCjPeriodo.setPreferredSize(new Dimension(195, 150));
            panelCjPeriodo.setBorder(BorderFactory.createTitledBorder(" Período "));
            panelCjPeriodo.setLayout(null);
            panelCjPeriodo.setBackground(Color.WHITE);
                        
            lblDescInicio = new JLabel("Data inicial:");
            lblDescInicio.setBounds(10, 30, 100, 20);
            // Both pickers feed their text to dateInput, which expects day/month/four-digit year.
            cbDataInicio = new JComboBoxCalendario(true);
            cbDataInicio.setSize(100, 23);
            cbDataInicio.setLocation(80, 30);
            cbDataInicio.setBackground(Color.WHITE);
            
            lblDescFinal = new JLabel("Data final:");
            lblDescFinal.setBounds(10, 60, 150, 20);
            cbDataFinal = new JComboBoxCalendario(true);
            cbDataFinal.setSize(100, 23);
            cbDataFinal.setLocation(80, 60);
            cbDataFinal.setBackground(Color.WHITE);
            
            // Its listener is the only path in this window that runs a query and rebuilds the
            // chart.
            btnAplicar = new JButton("Aplicar");
            btnAplicar.setSize(100, 30);
            btnAplicar.setLocation(50, 100);
            btnAplicar.setIcon(new ImageIcon(getClass().getResource("/rennevia/imagens/menu/ok-apply-icon.png")));
            btnAplicar.setFocusPainted(false);
            // The listener runs on the event-dispatch thread, so the whole query and chart rebuild
            // happen there.
            btnAplicar.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ae) {
                    ValidarPlotarGrafico();
                }
            });
            
            // The order of adds does not affect placement here; each child already has explicit
            // bounds in the null layout.
            panelCjPeriodo.add(lblDescInicio);
            panelCjPeriodo.add(cbDataInicio);
            panelCjPeriodo.add(lblDescFinal);
            panelCjPeriodo.add(cbDataFinal);
            panelCjPeriodo.add(btnAplicar);
        }
        return panelCjPeriodo;
    }
    
    /**
     * Converte o valor, divide por 10 e arredonda para uma casa decimal
     * @param valor
     * @return 
     */
    private double recuperaValorDivididoPor10(String valor){
        double valorResposta = 0.0;
        
        try{
            // Parsing goes through float, so the text keeps about seven significant digits before
            // scaling; trim lets values padded with spaces parse.
            valorResposta = Float.parseFloat(valor.trim());
            
            // Multiplying by 0.1 leaves binary noise: "603" gives 60.300000000000004 at this
            // point.
            valorResposta = valorResposta * 0.1;
            
            // Rounding to one decimal, half up, removes that noise, so "603" comes back as 60.3
            // and "1234" as 123.4.
            BigDecimal bd = new BigDecimal(valorResposta).setScale(1, RoundingMode.HALF_UP);
            
            valorResposta = bd.doubleValue();
            
        }catch(Exception e){
            // Any failure, including null or non-numeric text, yields 0.0. Callers' catch blocks
            // therefore never see a bad number from here, and such a value is plotted as zero.
            return 0.0;
        }
        
        return valorResposta;
    }
    
    /**
     * Same tenths scaling and rounding for a value that is already a number; used for the battery
     * readings.
     */
    private double recuperaValorDivididoPor10(Float valor){
        double valorResposta = 0.0;
        
        try{
            // Unboxing a null Float throws here, and the catch below turns that into 0.0.
            valorResposta = valor.floatValue();
            
            valorResposta = valorResposta * 0.1;
            
            BigDecimal bd = new BigDecimal(valorResposta).setScale(1, RoundingMode.HALF_UP);
            
            valorResposta = bd.doubleValue();
            
        }catch(Exception e){
            // Failure gives 0.0 as in the String overload, so the battery point is plotted at
            // zero.
            return 0.0;
        }
        
        return valorResposta;
    }
    
    /**
     * Divides by 100 and rounds to two decimals: "87" gives 0.87, and "12" gives 0.12. Any failure
     * returns 0.0.
     */
    private double recuperaValorDivididoPor100(String valor){
        double valorResposta = 0.0;
        
        try{
            // Parsed through float as in the tenths helper, with the text trimmed first.
            valorResposta = Float.parseFloat(valor.trim());
            
            // Multiplying by 0.01 can leave binary noise in the last digits of the double.
            valorResposta = valorResposta * 0.01;
            
            // Two-decimal half-up rounding strips that noise, so power and crest factors come back
            // with at most two decimals.
            BigDecimal bd = new BigDecimal(valorResposta).setScale(2, RoundingMode.HALF_UP);
            
            valorResposta = bd.doubleValue();
            
        }catch(Exception e){
            // Bad or null text gives 0.0, so a failed factor is plotted as zero rather than
            // skipped.
            return 0.0;
        }
        
        return valorResposta;
    }
    
    /**
     * Validates the range and redraws. Both texts must parse as dd/MM/yyyy, and the end may equal
     * but not precede the start; only then is the dataset rebuilt and the chart replaced. After a
     * warning, DataIni and DataFim may already hold newly parsed values, but no chart is built
     * from them.
     */
    private void ValidarPlotarGrafico(){
        
        try {
            // If either text fails to parse, the user is told and nothing is plotted.
            DataIni = dateInput.parse(cbDataInicio.getText());
            // Both parsed dates fall at midnight of their day, since the pattern has no time
            // fields.
            DataFim = dateInput.parse(cbDataFinal.getText());
        } catch (ParseException ex) {
            // Shown when either text fails to parse; the method returns without touching the
            // chart.
            Mensagem.Warning("Informe datas válidas (dd/mm/aaaa)");
            return;
        }
                
        // before is strict, so a start equal to the end passes and queries a single date.
        if(DataFim.before(DataIni)){
            Mensagem.Warning("A data inicial deve ser anterior à data final");
            return;
        }
        
        // DataIni and DataFim are set at this point, which CriarDataset requires for its query.
        DataSet = CriarDataset();
        
        // SetPanelChart reads the DataSet field assigned just above, so these two steps must stay
        // in this order.
        SetPanelChart();
    }
    
}
