/*
 * Shows a window with a read-only, two-column table that pairs each alarm name with a multi-line
 * explanation. initialize sizes the frame, installs an empty panel with no layout manager through
 * getJContentPane, and adds the scroll pane from GetTabelaAlarmes. That method builds the table
 * model from the 16×2 string array returned by GetLista. Because the panel has no layout manager,
 * the scroll pane is placed by explicit size and location.
 */
package rennevia.interfaceusuario;

import java.awt.Toolkit;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class FrameAjudaAlarmes extends javax.swing.JFrame {

	/**
	 * Created on the first call to GetTabelaAlarmes and returned on later calls.
	 */
	private javax.swing.JScrollPane jScrollPaneAjuda = null;
	/**
	 * Created on the first call to getJContentPane; its null layout means children need explicit
	 * bounds.
	 */
	private javax.swing.JPanel jContentPane = null;

	public FrameAjudaAlarmes() {
		super();
		initialize();
	}

	private void initialize() {
		setSize(700, 390);
		setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/rennevia/imagens/menu/alarm.png")));
		setContentPane(getJContentPane());
		// JFrame.add forwards to the current content pane, so this must come after setContentPane;
		// otherwise the table would go into the default pane and be discarded when the pane is
		// replaced.
		add(GetTabelaAlarmes());
		setTitle("PowerSups One: Descrição de Alarmes");
	}

	private void close() {
		this.dispose();
	}

	/**
	 * Lazily creates the panel once and returns the same instance afterwards.
	 */
	private javax.swing.JPanel getJContentPane() {
		if (this.jContentPane == null) {
			this.jContentPane = new javax.swing.JPanel();
			this.jContentPane.setLayout(null);
		}
		return this.jContentPane;
	}

	/**
	 * Builds the table and its scroll pane only once; later calls return the cached scroll pane
	 * even if GetLista would give new data.
	 */
	private javax.swing.JScrollPane GetTabelaAlarmes() {
		if (this.jScrollPaneAjuda == null) {
			String[] colunas = {"Alarme", "Descrição"};

			// Each row of the GetLista array becomes one table row, and colunas supplies the two
			// headers, so the table starts with 16 rows.
			DefaultTableModel modelo = new DefaultTableModel(GetLista(), colunas);
			JTable tabelaAlarmes = new JTable(modelo);
			tabelaAlarmes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// A disabled JTable ignores mouse and keyboard input, so the user cannot select a row
			// or edit a cell through the UI.
			tabelaAlarmes.setEnabled(false);
			// The preferred widths add up to 250 + 450 = 700, matching both the frame width and
			// the scroll pane width. Fixing both columns keeps this split.
			tabelaAlarmes.getColumnModel().getColumn(0).setPreferredWidth(250);
			tabelaAlarmes.getColumnModel().getColumn(1).setPreferredWidth(450);
			// CustomCellRenderer and CustomEditor apply only to the description column; the name
			// column keeps the table defaults.
			tabelaAlarmes.getColumnModel().getColumn(1).setCellRenderer(new CustomCellRenderer());
			tabelaAlarmes.getColumnModel().getColumn(1).setCellEditor(new CustomEditor());
			tabelaAlarmes.getColumnModel().getColumn(0).setResizable(false);
			tabelaAlarmes.getColumnModel().getColumn(1).setResizable(false);

			tabelaAlarmes.setFillsViewportHeight(true);
			// All 16 rows share one fixed height of 85 px, so the table is 16 × 85 = 1360 px tall
			// and scrolls vertically inside the scroll pane.
			tabelaAlarmes.setRowHeight(85);
			jScrollPaneAjuda = new javax.swing.JScrollPane();
			jScrollPaneAjuda.setViewportView(tabelaAlarmes);
			jScrollPaneAjuda.setVisible(true);
			// Size and location are set by hand because the parent panel has no layout manager to
			// do it.
			jScrollPaneAjuda.setSize(700, 500);
			jScrollPaneAjuda.setLocation(0, 0);
		}
		return this.jScrollPaneAjuda;
	}

	/**
	 * Returns a new array in which column 0 holds the alarm name and column 1 its description, and
	 * row order is display order. The declared size must match the assigned rows: writing index 16
	 * would throw ArrayIndexOutOfBoundsException, and leaving a row unassigned would show null
	 * cells.
	 */
	private String[][] GetLista() {

		String[][] lista = new String[16][2];

		lista[0][0] = "Trocar baterias";
		// Each description is joined from literals with embedded \n breaks, so it spans several
		// lines when rendered; the 85 px row height must leave room for them.
		lista[0][1] = "Bateria no final de sua vida útil. Pode ser detectado através do auto-teste \n" + "de baterias. Causa Provável:  " + " * Fim do tempo de vida útil. " + "  \n" + "* Cabo solto ou fusível aberto (pode se relacionar a trocar de \n" + "baterias como fatores secundários).";

		lista[1][0] = "Curto-circuito na saída";
		lista[1][1] = "Indica ocorrência de curto-circuito na saída ca do No-Break e está com a \n" + "saída ca desligada. Causa Provável:  " + " * Curto circuito em algum \n" + "circuito externo ao No-Break. Identificar a causa. " + "  " + "Obs: O fato \n" + "de ligar uma máquina ou ferramenta ou uma enceradeira";

		lista[2][0] = "Sobre-carga na saída acima de 10%";
		lista[2][1] = "Operação com carga (kVA ou kW) acima da capacidade nominal do \n" + "No-Break. Geralmente os No-Breaks permitem sobrecarga até 10%, \n" + "mas por tempo não superior a 1 minuto. São previstos alarmes \n" + "para sobrecarga na saída ca dos No-Breaks para \n" + "até 10% e acima de 10%.";

		lista[3][0] = "Sobre-carga na saída até 10%";
		lista[3][1] = "Operação com carga (kVA ou kW) acima da capacidade nominal do \n" + "No-Break. Geralmente os No-Breaks permitem sobrecarga até 10%, \n" + "mas por tempo não superior a 1 minuto. São previstos alarmes \n" + "para sobrecarga na saída ca dos No-Breaks para \n" + "até 10% e acima de 10%";

		lista[4][0] = "Sobre-tensão de bateria";
		lista[4][1] = "Anomalia não muito comum caracterizada pela ligeira elevação da \n" + "tensão acima da máxima permitida no banco de baterias do No-Break. \n" + "Geralmente os bancos de bateria de No-Breaks permitem até 20% \n" + "acima da sua tensão nominal. Exemplo: 120V + 20% = 144V.";

		lista[5][0] = "Sub-frequência de entrada";
		lista[5][1] = "Frequência abaixo da faixa de tolerância. Exemplo: 57 Hz [ 3Hz abaixo do \n" + "normal que é 60Hz ]. Causa Provável:  " + " * Comportamento instável da \n" + "energia elétrica fornecida pelo Gerador. " + "  ** Não é muito comum ocorrer \n" + "com a tensão da Concessionária.";

		lista[6][0] = "Sobre-frequência de entrada";
		lista[6][1] = "Frequência acima da faixa de tolerância. Exemplo: 63 Hz [ 3Hz acima do \n" + "normal que é 60Hz ] " + " Causa Provável:  " + " * Comportamento instável da \n" + "energia elétrica fornecida pelo Gerador. " + "  ** Não é muito comum \n" + "ocorrer com a tensão da Concessionária.";

		lista[7][0] = "Sobre-tensão de saída";
		lista[7][1] = "Anomalia não muito comum caracterizada pela ligeira elevação da tensão \n" + "acima da máxima permitida na saída ca do No-Break. Geralmente os \n" + "No-Breaks permitem até 6% acima da sua tensão nominal. \n" + "Exemplo: 220V + 6% = 233V";

		lista[8][0] = "Sub-tensão de saída";
		lista[8][1] = "Anomalia não muito comum caracterizada pela ligeira baixa da tensão \n" + "ficando abaixo da permitida na saída ca do No-Break. Geralmente os \n" + "No-Breaks suportam até 6% abaixo da sua tensão nominal. \n" + "Exemplo: 220V - 6% = 207V.";

		lista[9][0] = "Sub-tensão de bateria";
		lista[9][1] = "Anomalia comum caracterizada pela queda da tensão no banco de \n" + "baterias ficando abaixo da permitida pelo No-Break. Geralmente os \n" + "bancos de bateria de No-Breaks permitem até 10% abaixo da sua tensão " + "\n" + "nominal. Exemplo: 120V - 10% = 108V.";

		lista[10][0] = "Autonomia baixa";
		lista[10][1] = "Indica que a autonomia das baterias está próximo do final (5min). Causa \n" + "Provável:  " + " * Tempo final da reserva de energia armazenada em baterias. \n" + "* No-Break operando apenas pelas baterias e bem próximo do seu\n" + " desligamento total. " + "  " + "Obs: Alertas para desliga";

		lista[11][0] = "Sobre-tensão de entrada";
		lista[11][1] = "Anomalia comum caracterizada pela ligeira elevação da tensão acima \n" + "da máxima permitida na entrada ca do No-Break. Geralmente os \n" + "No-Breaks suportam até 15% acima da sua tensão nominal. \n" + "Exemplo: 220V + 15% = 257V";

		lista[12][0] = "Falta de energia";
		lista[12][1] = "Indica a ausência de energia elétrica na entrada do No-Break. \n" + "Causa Provável:  " + " * Ausência de energia elétrica no ponto de alimentação \n" + "do No-Break. * Ausência de energia elétrica na Agência. " + "  * Disjuntor do \n" + "circuito de alimentação da entrada do No-Br";

		lista[13][0] = "Sobre-temperatura";
		lista[13][1] = "Indica que o No-Break está operando com a temperatura acima da \n" + "convencional. O Alarme é acionado com 65ºC ou quando ocorrer uma \n" + "alteração de 5 graus ou mais em um curto espaço de tempo. Causa \n" + "Provável:" + "* Sala com temperatura elevada. " + "" + "  * Ar-condicionado ";

		lista[14][0] = "Sub-temperatura";
		lista[14][1] = "Indica que o No-Break está operando com a temperatura abaixo da \n" + "convencional. O Alarme é acionado com 8ºC ou o sensor de temperatura \n" + "apresenta alguma falha. Causa Provável:  " + " * Sala com temperatura muito \n" + "baixa. * Temperatura externa muito baixa.";

		lista[15][0] = "Sub-tensão na bypass";
		lista[15][1] = "Anomalia comum caracterizada pela tensão abaixo da mínima permitida \n" + "na entrada ca da bypass do No-Break. Geralmente os No-Breaks \n" + "suportam até 15% abaixo da sua tensão nominal sem utilizar a energia \n" + "das baterias. Exemplo: 220V - 15% = 187V.";

		return lista;
	}
}
