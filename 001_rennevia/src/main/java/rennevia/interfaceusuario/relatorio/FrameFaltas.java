/*
 * Shows, in a modal dialog, the HistoricoFaltas records of the equipment currently held by
 * Gerenciado as a read-only paged grid. Construction runs initialize, which builds the content
 * pane and, through it, the grid. The grid's rows come from a single HistoricoFaltasDAO query made
 * at that moment. Column names come from GetColunas and rows from GetDados; each declares its own
 * column count of four, so a new column must be added in both.
 */
package rennevia.interfaceusuario.relatorio;

import rennevia.dao.HistoricoFaltasDAO;
import rennevia.dominio.HistoricoFaltas;
import rennevia.singleton.Gerenciado;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import jgrid.main.JGrid;

public class FrameFaltas extends JDialog {

	private JPanel jContentPane = null;
	private JButton botaoCancelar = null;
	private JGrid grid;
	private String[] NomeColunas;
	private HistoricoFaltasDAO hfDao;
	private final SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	/**
	 * This is the default constructor
	 */
	public FrameFaltas() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The 650-pixel width leaves room for the 620-pixel grid placed 10 pixels in.
		this.setSize(650, 450);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/rennevia/imagens/menu/calendar.png")));
		this.setContentPane(getJContentPane());
		this.setTitle("Histórico de Faltas de Energia");
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.getRootPane().setDefaultButton(botaoCancelar);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.setModal(true);
		this.getContentPane().setBackground(new Color(255, 255, 255));
	}

	/**
	 * Fecha a janela atual.
	 */
	private void close() {
		// Disposing lets a blocked modal setVisible call return and frees the window.
		this.dispose();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With no layout manager, the grid panel stays where getPanelGridTable puts it.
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
		grid.ItemsPorPagina(17);
		grid.Largura(620);
		grid.Altura(408);
		grid.IsEditar(false);
		grid.IsRemover(false);
		grid.IsAdicionar(false);
		grid.OcultarColuna(0);
		grid.AlturaLinhasGrid(20);
		// Widths for the visible columns 1 to 3 total 450 of the 620-pixel grid.
		grid.LarguraColuna(1, 170);
		grid.LarguraColuna(2, 110);
		grid.LarguraColuna(3, 170);

		JPanel panelGrid = grid.GetGridTable();
		panelGrid.setLocation(10, 10);
		panelGrid.setBackground(Color.WHITE);

		return panelGrid;
	}

	private String[] GetColunas() {

		final int TOTAL_COLUNAS_GRID = 4;
		NomeColunas = new String[TOTAL_COLUNAS_GRID];

		NomeColunas[0] = "IdHistoricoFaltas";
		NomeColunas[1] = "Data da Falta";
		NomeColunas[2] = "Duração";
		NomeColunas[3] = "Data da Coleta";

		return NomeColunas;
	}

	private Object[][] GetDados() {
		int linha = 0;

		hfDao = new HistoricoFaltasDAO();
		List<HistoricoFaltas> lista = hfDao.GetTodosEventosPorEquipamento(Gerenciado.getEquipamentoGerenciado()
				.getIdEquipamento());
		// Must equal the count in GetColunas so that every row has one cell per header.
		final int TOTAL_COLUNAS_GRID = 4;
		Object[][] listaHistorico = new Object[lista.size()][TOTAL_COLUNAS_GRID];

		for (HistoricoFaltas hist : lista) {

			listaHistorico[linha][0] = hist.getIdHistoricoFaltas();
			listaHistorico[linha][1] = hist.getDataFalta() != null ? dateOutput.format(hist.getDataFalta()) : "";
			// The duration is stored as returned, with no null check or formatting, unlike the two
			// date columns, which turn null into an empty string.
			listaHistorico[linha][2] = hist.getDuracao();
			listaHistorico[linha][3] = hist.getDataColeta() != null ? dateOutput.format(hist.getDataColeta()) : "";

			linha++;
		}

		return listaHistorico;
	}

	private JButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new JButton();
			botaoCancelar.setText("Fechar");
			botaoCancelar.setSize(new Dimension(90, 25));
			botaoCancelar.setLocation(new Point(530, 25));
			botaoCancelar.setFocusPainted(false);
			botaoCancelar.setToolTipText("Cancelar e fechar janela");
			botaoCancelar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Closing from the button has the same effect as DISPOSE_ON_CLOSE on the
					// window.
					close();
				}
			});
		}
		return botaoCancelar;
	}
}
