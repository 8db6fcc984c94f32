/*
 * Shows, in a modal dialog, the event history of the equipment currently held by Gerenciado as a
 * read-only paged grid of five columns. The constructor calls initialize, whose content pane
 * builds the grid. The grid's rows come from one HistoricoEventosDAO query made at that time, so
 * each dialog holds a snapshot. TOTAL_COLUNAS_GRID sizes both the header array and each row, which
 * keeps them the same width.
 */
package rennevia.interfaceusuario.relatorio;

import rennevia.dao.HistoricoEventosDAO;
import rennevia.dominio.HistoricoEventos;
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

public class FrameEventos extends JDialog {

	private JPanel jContentPane = null;
	private JButton botaoCancelar = null;
	private JGrid grid;
	private String[] NomeColunas;
	private HistoricoEventosDAO heDao;
	private final SimpleDateFormat dateOutput = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	/**
	 * Changing this count also needs matching writes in GetColunas and GetDados, which fill
	 * indexes 0 to 4 by hand.
	 */
	private final int TOTAL_COLUNAS_GRID = 5;

	/**
	 * This is the default constructor
	 */
	public FrameEventos() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(750, 450);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				getClass().getResource("/rennevia/imagens/menu/eventos.png")));
		this.setContentPane(getJContentPane());
		this.setTitle("Histórico de Eventos");
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.getRootPane().setDefaultButton(botaoCancelar);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Because the dialog is modal, setVisible blocks its caller until the dialog is closed;
		// DISPOSE_ON_CLOSE then releases it.
		this.setModal(true);
		this.getContentPane().setBackground(new Color(255, 255, 255));
	}

	/**
	 * Fecha a janela atual.
	 */
	private void close() {
		// Disposing a modal dialog also lets the blocked setVisible call return.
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
			jContentPane.setLayout(null);

			jContentPane.add(getPanelGridTable());
		}
		return jContentPane;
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
					// The button only closes the dialog, matching the window's own close
					// behaviour.
					close();
				}
			});
		}
		return botaoCancelar;
	}

	private JPanel getPanelGridTable() {

		grid = new JGrid();
		grid.setColumnNames(GetColunas());
		grid.setDados(GetDados());
		grid.initialize();
		// Seventeen rows per page here, against thirty in the alarm dialog, with the same
		// 408-pixel height.
		grid.ItemsPorPagina(17);
		grid.Largura(720);
		grid.Altura(408);
		grid.IsEditar(false);
		grid.IsRemover(false);
		grid.IsAdicionar(false);
		grid.OcultarColuna(0);
		grid.AlturaLinhasGrid(20);
		// Widths for the visible columns 1 to 4 add up to 575 of the 720-pixel grid width.
		grid.LarguraColuna(1, 200);
		grid.LarguraColuna(2, 125);
		grid.LarguraColuna(3, 125);
		grid.LarguraColuna(4, 125);

		JPanel panelGrid = grid.GetGridTable();
		panelGrid.setLocation(10, 10);
		panelGrid.setBackground(Color.WHITE);

		return panelGrid;
	}

	private String[] GetColunas() {

		NomeColunas = new String[TOTAL_COLUNAS_GRID];

		NomeColunas[0] = "IdHistoricoEvento";
		NomeColunas[1] = "Descrição";
		NomeColunas[2] = "Data do Evento";
		NomeColunas[3] = "Data da Coleta";
		NomeColunas[4] = "Tipo";

		return NomeColunas;
	}

	private Object[][] GetDados() {
		int linha = 0;

		heDao = new HistoricoEventosDAO();
		List<HistoricoEventos> lista = heDao.GetTodosEventosPorEquipamento(Gerenciado.getEquipamentoGerenciado()
				.getIdEquipamento());

		// Rows follow list order through linha; an empty list gives zero rows.
		Object[][] listaHistorico = new Object[lista.size()][TOTAL_COLUNAS_GRID];

		for (HistoricoEventos hist : lista) {

			listaHistorico[linha][0] = hist.getIdHistoricoEventos();
			listaHistorico[linha][1] = hist.getDescricao();
			// Null dates and a null type become empty strings, so those cells show blank.
			listaHistorico[linha][2] = hist.getDataEvento() != null ? dateOutput.format(hist.getDataEvento()) : "";
			listaHistorico[linha][3] = hist.getDataColeta() != null ? dateOutput.format(hist.getDataColeta()) : "";
			listaHistorico[linha][4] = hist.getTipo() != null ? hist.getTipo() : "";

			linha++;
		}

		return listaHistorico;
	}
}
