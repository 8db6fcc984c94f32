/*
 * Shows, in a modal dialog, the alarm history of the equipment currently held by Gerenciado as a
 * read-only paged grid. The constructor runs initialize, which builds the content pane, and the
 * content pane builds the grid. The grid's rows come from a single HistoricoAlarmeDAO query made
 * at that moment, so each dialog holds a snapshot and a new dialog must be created to see newer
 * records. Column names and rows are both four wide, and column 0 carries the record id.
 */
package rennevia.interfaceusuario.relatorio;

import rennevia.dao.HistoricoAlarmeDAO;
import rennevia.dominio.HistoricoAlarme;
import rennevia.singleton.Gerenciado;

import java.awt.Color;
import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import jgrid.main.JGrid;

public class FrameAlarmes extends JDialog {

	private JPanel jContentPane = null;
	private JGrid grid;
	private String[] NomeColunas;
	/**
	 * One formatter serves both date columns; HH gives a 24-hour clock.
	 */
	private final SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private HistoricoAlarmeDAO haDao;

	/**
	 * This is the default constructor
	 */
	public FrameAlarmes() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(650, 450);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/rennevia/imagens/menu/alarm2.png")));
		this.setContentPane(getJContentPane());
		this.setTitle("Histórico de Alarmes");
		// Runs after setSize, since centering uses the dialog's current size.
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setModal(true);
		this.getContentPane().setBackground(new Color(255, 255, 255));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With no layout manager, the grid panel is placed only by its own setLocation in
			// getPanelGridTable.
			jContentPane.setLayout(null);

			jContentPane.add(getPanelGridTable());
		}
		return jContentPane;
	}

	private JPanel getPanelGridTable() {

		grid = new JGrid();
		grid.setColumnNames(GetColunas());
		grid.setDados(GetDados());
		grid.initialize();
		grid.ItemsPorPagina(30);
		grid.Largura(620);
		grid.Altura(408);
		grid.IsEditar(false);
		grid.IsRemover(false);
		grid.IsAdicionar(false);
		// Column 0 is the record id written by GetDados; the widths set below start at column 1.
		grid.OcultarColuna(0);
		grid.AlturaLinhasGrid(20);
		grid.LarguraColuna(1, 200);
		grid.LarguraColuna(2, 125);
		grid.LarguraColuna(3, 125);

		JPanel panelGrid = grid.GetGridTable();
		panelGrid.setLocation(10, 10);
		panelGrid.setBackground(Color.WHITE);

		return panelGrid;
	}

	private Object[][] GetDados() {
		int linha = 0;

		haDao = new HistoricoAlarmeDAO();
		List<HistoricoAlarme> lista = haDao.GetTodosEventosPorEquipamento(Gerenciado.getEquipamentoGerenciado()
				.getIdEquipamento());

		// One row per history entry, so an empty list gives a zero-row array; linha keeps row i
		// matched to the i-th list entry, e.g. three entries fill rows 0 to 2.
		Object[][] listaHistorico = new Object[lista.size()][4];

		for (HistoricoAlarme hist : lista) {

			listaHistorico[linha][0] = hist.getIdHistoricoAlarme();
			listaHistorico[linha][1] = hist.getAlarme().getDescricao();
			// A missing date becomes an empty string, so the cell is blank.
			listaHistorico[linha][2] = hist.getDetectado() != null ? dateOutput.format(hist.getDetectado()) : "";
			listaHistorico[linha][3] = hist.getRemovido() != null ? dateOutput.format(hist.getRemovido()) : "";

			linha++;
		}

		return listaHistorico;
	}

	private String[] GetColunas() {

		final int TOTAL_COLUNAS_GRID = 4;
		NomeColunas = new String[TOTAL_COLUNAS_GRID];

		NomeColunas[0] = "IdHistoricoAlarme";
		NomeColunas[1] = "Alarme";
		NomeColunas[2] = "Detectado";
		NomeColunas[3] = "Removido";

		return NomeColunas;
	}
}
