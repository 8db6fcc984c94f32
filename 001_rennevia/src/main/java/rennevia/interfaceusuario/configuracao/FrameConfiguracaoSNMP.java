/*
 * Shows a modal dialog holding a paged grid of SNMP managers loaded through GerenteSnmpDAO. The
 * grid's add action prompts for IP, port and community, checks the IP with the agent form's rule,
 * saves, then reloads the rows. Its remove action asks for confirmation, deletes by the hidden id
 * in column 0, then reloads. Editing rows in place is turned off.
 */
package rennevia.interfaceusuario.configuracao;

import rennevia.dao.GerenteSnmpDAO;
import rennevia.dominio.GerenteSNMP;
import rennevia.singleton.LogApp;
import rennevia.util.MaxLengthTextDocument;
import rennevia.util.Mensagem;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jgrid.main.JGrid;

/**
 * Janela "Gerentes": os gerentes SNMP para onde o agente envia seus traps, listados, incluídos e
 * excluídos numa grade e gravados no banco de dados.
 */
public class FrameConfiguracaoSNMP extends JDialog {

	private JPanel jContentPane = null;

	public FrameConfiguracaoSNMP() {
		super();
		initialize();
	}

	private void initialize() {
		setSize(560, 360);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/gerentes.png")));
		setContentPane(getJContentPane());
		setTitle("Gerentes SNMP (destinos de traps)");
		setLocationRelativeTo(null);
		setResizable(false);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);
		getContentPane().setBackground(Color.WHITE);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The grid panel is built and filled from the database once, when the content pane is
			// first requested.
			JPanel panelGrid = GridGerentes.GetGrid();
			panelGrid.setLocation(10, 10);
			panelGrid.setBackground(Color.white);
			jContentPane.add(panelGrid);
		}
		return jContentPane;
	}

	/**
	 * The grid of managers; column 0 holds the hidden id.
	 */
	private static class GridGerentes extends JGrid {

		/**
		 * Each grid instance has its own DAO, and every add, remove and reload goes through it.
		 */
		private final GerenteSnmpDAO gdao = new GerenteSnmpDAO();

		@Override
		public void AdicionarRegistro(ActionEvent e) {
			JTextField txtIp = new JTextField();
			JTextField txtPorta = new JTextField("162");
			// The community is limited as in the agent's form.
			MaxLengthTextDocument maxComunidade = new MaxLengthTextDocument();
			maxComunidade.setMaxChars(30);
			JTextField txtComunidade = new JTextField(maxComunidade, "public", 0);
			JPanel campos = new JPanel(new GridLayout(0, 1));
			campos.add(new JLabel("IP do Gerente:"));
			campos.add(txtIp);
			campos.add(new JLabel("Porta:"));
			campos.add(txtPorta);
			campos.add(new JLabel("Comunidade:"));
			campos.add(txtComunidade);
			// Any answer but OK, including closing the prompt, drops the input without saving.
			if (JOptionPane.showConfirmDialog(null, campos, "Novo Gerente", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
				return;
			}
			if (!FrameConfiguracaoAgenteSNMP.isIpValido(txtIp.getText())) {
				Mensagem.Warning("Informe um IP válido para o gerente!");
				return;
			}
			GerenteSNMP gerente = new GerenteSNMP();
			gerente.setIp(txtIp.getText().trim());
			gerente.setComunidade(txtComunidade.getText().trim());
			try {
				// Non-numeric text such as "16a" throws here and stops the add, while any integer
				// that parses, including 0 or a negative one, is taken as is.
				gerente.setPorta(Integer.parseInt(txtPorta.getText().trim()));
			} catch (NumberFormatException ex) {
				Mensagem.Warning("Informe a porta de comunicação!");
				return;
			}
			if (gdao.Salvar(gerente)) {
				LogApp.Gravar("Inclusão de gerente SNMP " + gerente.getIp() + ":" + gerente.getPorta());
				AtualizarTabela();
			} else {
				Mensagem.ErroAtualizarRegistro();
			}
		}

		@Override
		public void RemoverRegistro(ActionEvent e) {
			// A negative selected row is treated as no selection.
			if (GetLinhaSelecionada() < 0) {
				Mensagem.NenhumRegistroSelecionado();
			} else if (Mensagem.SimOuNao("Deseja realmente excluir o registro selecionado?")) {
				int id = Integer.parseInt(GetValor(GetLinhaSelecionada(), 0).toString());
				if (!gdao.Excluir(id)) {
					Mensagem.ErroExcluirRegistro();
				} else {
					// The IP in column 1 is read after the delete but before AtualizarTabela
					// reloads the rows, so it still belongs to the removed manager.
					LogApp.Gravar("Exclusão de gerente SNMP " + GetValor(GetLinhaSelecionada(), 1));
					AtualizarTabela();
					Mensagem.RegistroExcluido();
				}
			}
		}

		private void AtualizarTabela() {
			AtualizarTabela(GetDados());
		}

		private Object[][] GetDados() {
			List<GerenteSNMP> lista = gdao.ConsultarTodos();
			// Builds one row per stored manager, in the order ConsultarTodos returns them, with
			// columns id, IP, port and community matching the names set in GetGrid; an empty list
			// gives a zero-row array.
			Object[][] dados = new Object[lista.size()][4];
			for (int linha = 0; linha < lista.size(); linha++) {
				dados[linha][0] = lista.get(linha).getId();
				dados[linha][1] = lista.get(linha).getIp();
				dados[linha][2] = lista.get(linha).getPorta();
				dados[linha][3] = lista.get(linha).getComunidade();
			}
			return dados;
		}

		static JPanel GetGrid() {
			GridGerentes grid = new GridGerentes();
			grid.setColumnNames(new String[] { "Id", "IP do Gerente", "Porta", "Comunidade" });
			grid.setDados(grid.GetDados());
			grid.initialize();
			grid.ItemsPorPagina(10);
			grid.Largura(530);
			grid.Altura(300);
			grid.IsEditar(false);
			grid.IsRemover(true);
			grid.IsAdicionar(true);
			grid.OcultarColuna(0);
			grid.AlturaLinhasGrid(20);
			// Column 0 is hidden, so widths are set only for columns 1 to 3: 230 + 100 + 180 =
			// 510, inside the 530-wide grid.
			grid.LarguraColuna(1, 230);
			grid.LarguraColuna(2, 100);
			grid.LarguraColuna(3, 180);
			return grid.GetGridTable();
		}
	}
}
