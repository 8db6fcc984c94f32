/*
 * Stand-in: this class stands in for the outside JGrid library (jgrid.main.JGrid), which is not
 * available. It is a small working replacement with only the members the program calls.
 */
package jgrid.main;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * A paged, sortable table in a JPanel, with Adicionar/Editar/Remover buttons.
 * Use: setColumnNames, setDados, initialize, then the settings (ItemsPorPagina, Largura, Altura,
 * IsEditar/IsRemover/IsAdicionar, OcultarColuna, AlturaLinhasGrid, LarguraColuna, setPopupMenu) and
 * GetGridTable() for the panel. Rows and columns are always given as indexes of the data passed in
 * (model indexes), whatever the page, the sort order or the hidden columns. A click on a column
 * header sorts by it (again to reverse). Subclasses override AdicionarRegistro, EditarRegistro,
 * RemoverRegistro and DuploClick.
 */
public class JGrid {

    private String[] nomesColunas = new String[0];
    private Object[][] dados = new Object[0][];
    /** Data rows in display order (sorted or not). */
    private Integer[] ordem = new Integer[0];
    private int colunaOrdenada = -1;
    private boolean ordemCrescente = true;
    private int itensPorPagina = 20;
    private int pagina = 0;

    private JPanel painel;
    private JTable tabela;
    private ModeloPagina modelo;
    private JLabel lblPagina;
    private JButton btnAdicionar;
    private JButton btnEditar;
    private JButton btnRemover;
    private JPopupMenu popupMenu;

    public void setColumnNames(String[] nomes) {
        nomesColunas = nomes;
    }

    public void setDados(Object[][] novosDados) {
        dados = novosDados;
        ordem = new Integer[dados.length];
        for (int i = 0; i < ordem.length; i++) {
            ordem[i] = i;
        }
        Ordenar();
    }

    /**
     * Builds the panel from the column names and data set before.
     */
    public void initialize() {
        modelo = new ModeloPagina();
        tabela = new JTable(modelo);
        tabela.setAutoCreateColumnsFromModel(false);
        tabela.setFillsViewportHeight(true);
        tabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tabela.getTableHeader().setReorderingAllowed(false);
        tabela.getTableHeader().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int coluna = tabela.columnAtPoint(e.getPoint());
                if (coluna >= 0) {
                    OrdenarPor(tabela.convertColumnIndexToModel(coluna));
                }
            }
        });
        tabela.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                MostrarPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                MostrarPopup(e);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)
                        && tabela.rowAtPoint(e.getPoint()) >= 0) {
                    DuploClick(e);
                }
            }
        });

        JButton btnPrimeira = BotaoPagina("<<");
        btnPrimeira.addActionListener(e -> IrParaPagina(0));
        JButton btnAnterior = BotaoPagina("<");
        btnAnterior.addActionListener(e -> IrParaPagina(pagina - 1));
        JButton btnProxima = BotaoPagina(">");
        btnProxima.addActionListener(e -> IrParaPagina(pagina + 1));
        JButton btnUltima = BotaoPagina(">>");
        btnUltima.addActionListener(e -> IrParaPagina(TotalPaginas() - 1));
        lblPagina = new JLabel();

        JPanel paginacao = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
        paginacao.setOpaque(false);
        paginacao.add(btnPrimeira);
        paginacao.add(btnAnterior);
        paginacao.add(lblPagina);
        paginacao.add(btnProxima);
        paginacao.add(btnUltima);

        btnAdicionar = new JButton("Adicionar");
        btnAdicionar.addActionListener(this::AdicionarRegistro);
        btnEditar = new JButton("Editar");
        btnEditar.addActionListener(this::EditarRegistro);
        btnRemover = new JButton("Remover");
        btnRemover.addActionListener(this::RemoverRegistro);

        JPanel botoes = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 2));
        botoes.setOpaque(false);
        botoes.add(btnAdicionar);
        botoes.add(btnEditar);
        botoes.add(btnRemover);

        JPanel rodape = new JPanel(new BorderLayout());
        rodape.setOpaque(false);
        rodape.add(paginacao, BorderLayout.WEST);
        rodape.add(botoes, BorderLayout.EAST);

        painel = new JPanel(new BorderLayout());
        painel.add(new JScrollPane(tabela), BorderLayout.CENTER);
        painel.add(rodape, BorderLayout.SOUTH);
        painel.setSize(painel.getPreferredSize());

        IrParaPagina(0);
    }

    public void ItemsPorPagina(int itens) {
        itensPorPagina = Math.max(1, itens);
        IrParaPagina(0);
    }

    public void Largura(int largura) {
        painel.setSize(largura, painel.getHeight());
        painel.setPreferredSize(painel.getSize());
    }

    public void Altura(int altura) {
        painel.setSize(painel.getWidth(), altura);
        painel.setPreferredSize(painel.getSize());
    }

    public void IsAdicionar(boolean visivel) {
        btnAdicionar.setVisible(visivel);
    }

    public void IsEditar(boolean visivel) {
        btnEditar.setVisible(visivel);
    }

    public void IsRemover(boolean visivel) {
        btnRemover.setVisible(visivel);
    }

    /**
     * Hides a column on screen; its values stay readable through GetValor with the same index.
     */
    public void OcultarColuna(int coluna) {
        TableColumn tc = Coluna(coluna);
        if (tc != null) {
            tabela.removeColumn(tc);
        }
    }

    public void AlturaLinhasGrid(int altura) {
        tabela.setRowHeight(altura);
    }

    /**
     * Width of a column given by its data index; ignored for a hidden column.
     */
    public void LarguraColuna(int coluna, int largura) {
        TableColumn tc = Coluna(coluna);
        if (tc != null) {
            tc.setPreferredWidth(largura);
        }
    }

    /**
     * Menu shown on a right click over a row, after that row is selected.
     */
    public void setPopupMenu(JPopupMenu menu) {
        popupMenu = menu;
    }

    public JPanel GetGridTable() {
        return painel;
    }

    /**
     * The selected row as an index of the data, or -1 when none is selected.
     */
    public int GetLinhaSelecionada() {
        int linha = tabela.getSelectedRow();
        return linha < 0 ? -1 : ordem[pagina * itensPorPagina + linha];
    }

    /**
     * The value at a row and column of the data (hidden columns included).
     */
    public Object GetValor(int linha, int coluna) {
        return dados[linha][coluna];
    }

    /**
     * Shows new data, keeping the columns (hidden ones and widths), the sort order and, where it
     * still exists, the page. Can be called from any thread.
     */
    public void AtualizarTabela(Object[][] novosDados) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> AtualizarTabela(novosDados));
            return;
        }
        setDados(novosDados);
        IrParaPagina(Math.min(pagina, TotalPaginas() - 1));
    }

    public void AdicionarRegistro(ActionEvent e) {
    }

    public void EditarRegistro(ActionEvent e) {
    }

    public void RemoverRegistro(ActionEvent e) {
    }

    public void DuploClick(MouseEvent me) {
    }

    private static JButton BotaoPagina(String texto) {
        JButton bt = new JButton(texto);
        bt.setMargin(new Insets(2, 4, 2, 4));
        return bt;
    }

    private TableColumn Coluna(int indiceModelo) {
        for (int i = 0; i < tabela.getColumnCount(); i++) {
            TableColumn tc = tabela.getColumnModel().getColumn(i);
            if (tc.getModelIndex() == indiceModelo) {
                return tc;
            }
        }
        return null;
    }

    private void MostrarPopup(MouseEvent e) {
        int linha = tabela.rowAtPoint(e.getPoint());
        if (popupMenu != null && e.isPopupTrigger() && linha >= 0) {
            tabela.setRowSelectionInterval(linha, linha);
            popupMenu.show(tabela, e.getX(), e.getY());
        }
    }

    private int TotalPaginas() {
        return Math.max(1, (dados.length + itensPorPagina - 1) / itensPorPagina);
    }

    private void IrParaPagina(int novaPagina) {
        if (modelo == null) {
            return;
        }
        pagina = Math.max(0, Math.min(novaPagina, TotalPaginas() - 1));
        modelo.fireTableDataChanged();
        lblPagina.setText(" Página " + (pagina + 1) + " de " + TotalPaginas() + " ");
    }

    private void OrdenarPor(int coluna) {
        ordemCrescente = coluna != colunaOrdenada || !ordemCrescente;
        colunaOrdenada = coluna;
        Ordenar();
        IrParaPagina(0);
    }

    /**
     * Sorts by the chosen column: empty cells first, values of one comparable type by their
     * order, anything else by its text.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void Ordenar() {
        if (colunaOrdenada < 0) {
            return;
        }
        Comparator<Integer> comparador = (a, b) -> {
            Object va = dados[a][colunaOrdenada];
            Object vb = dados[b][colunaOrdenada];
            if (va == null || vb == null) {
                return va == null ? (vb == null ? 0 : -1) : 1;
            }
            if (va instanceof Comparable && va.getClass() == vb.getClass()) {
                return ((Comparable) va).compareTo(vb);
            }
            return va.toString().compareToIgnoreCase(vb.toString());
        };
        Arrays.sort(ordem, ordemCrescente ? comparador : comparador.reversed());
    }

    /** The rows of the current page, in display order. */
    private class ModeloPagina extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return Math.max(0, Math.min(itensPorPagina, dados.length - pagina * itensPorPagina));
        }

        @Override
        public int getColumnCount() {
            return nomesColunas.length;
        }

        @Override
        public String getColumnName(int coluna) {
            return nomesColunas[coluna];
        }

        @Override
        public Object getValueAt(int linha, int coluna) {
            return dados[ordem[pagina * itensPorPagina + linha]][coluna];
        }

        @Override
        public boolean isCellEditable(int linha, int coluna) {
            return false;
        }
    }
}
