/*
 * Loads the single stored SNMP agent into the form, or a blank agent on port 161 when none is
 * stored. The user edits the IP, port and both communities. Saving validates the fields in order
 * and stops at the first bad one. It then writes the agent through AgenteSnmpDAO and logs the
 * change. When the static fluxoAlteracao flag is set, it asks the service to enable SNMP
 * management. It then refreshes the trap settings of any open main window. The dialog is disposed
 * after every save attempt, which also clears the flag.
 */
package rennevia.interfaceusuario.configuracao;

import rennevia.dao.AgenteSnmpDAO;
import rennevia.dominio.AgenteSNMP;
import rennevia.interfaceusuario.FramePrincipal;
import rennevia.interfaceusuario.FrameSupervisao;
import rennevia.singleton.LogApp;
import rennevia.socket.ClienteSocket;
import rennevia.socket.TipoSolicitacao;
import rennevia.util.MaxLengthTextDocument;
import rennevia.util.Mensagem;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Janela de configuração do agente SNMP do no-break: IP, porta e comunidades de leitura e escrita,
 * gravados no único registro AgenteSNMP. Depois de salvar, o item "Gerentes" da janela principal
 * aberta é reavaliado.
 */
public class FrameConfiguracaoAgenteSNMP extends JDialog {

	/**
	 * Set by FrameSelecionaModoComunicacao when the dialog follows a switch to SNMP: the service
	 * was switched before the agent was stored, so a save then asks it again to enable SNMP
	 * management with this agent. Cleared when the dialog is disposed.
	 */
	public static boolean fluxoAlteracao = false;

	private static final String IP_PATTERN = "^((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)$";

	private JPanel jContentPane = null;
	private JButton botaoSalvar = null;
	private JButton botaoCancelar = null;

	private JTextField txtIp = null;
	private JTextField txtPorta = null;
	private JTextField txtComunidadeLeitura = null;
	private JTextField txtComunidadeEscrita = null;

	/**
	 * agente is the record loaded by CarregarDados and saved again by SalvarAlteracoes, so its id
	 * decides whether SalvarAtualizar inserts (id 0) or updates.
	 */
	AgenteSnmpDAO agenteDAO = new AgenteSnmpDAO();
	AgenteSNMP agente;

	public FrameConfiguracaoAgenteSNMP() {
		initialize();
		CarregarDados();
	}

	private void initialize() {
		this.setSize(460, 215);
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/rennevia/imagens/aplicacao/agente.png")));
		this.setContentPane(getJContentPane());
		this.setTitle("Configurar Agente SNMP");
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		// botaoSalvar only exists once getJContentPane has run on the previous line, so this must
		// stay after setContentPane.
		this.getRootPane().setDefaultButton(botaoSalvar);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Being modal, the caller's setVisible(true) blocks until dispose.
		this.setModal(true);
		getContentPane().setBackground(new java.awt.Color(255, 255, 255));
	}

	@Override
	public void dispose() {
		// Cancel, the window's close box and the end of every save all pass through here, so no
		// later opening inherits the switch-to-SNMP flow.
		fluxoAlteracao = false;
		super.dispose();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);

			botaoSalvar = getBotao("Salvar", "Salvar alterações", 83);
			botaoSalvar.addActionListener(e -> SalvarAlteracoes());
			botaoCancelar = getBotao("Cancelar", "Cancelar e fechar janela", 133);
			botaoCancelar.addActionListener(e -> dispose());
			jContentPane.add(botaoSalvar);
			jContentPane.add(botaoCancelar);

			txtIp = getCampo("IP do Agente: ", 15, 15, 150, 15);
			txtPorta = getCampo("Porta: ", 200, 15, 123, 5);
			txtComunidadeLeitura = getCampo("Comunidade de Leitura: ", 15, 65, 310, 30);
			txtComunidadeEscrita = getCampo("Comunidade de Escrita: ", 15, 115, 310, 30);
			// Typed non-digit characters are dropped; text pasted into the field is not filtered
			// here, which is why ValidaCampos checks the digits again.
			txtPorta.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyTyped(java.awt.event.KeyEvent evt) {
					if (!"0987654321".contains(evt.getKeyChar() + "")) {
						evt.consume();
					}
				}
			});
		}
		return jContentPane;
	}

	private JButton getBotao(String texto, String dica, int y) {
		JButton botao = new JButton(texto);
		botao.setSize(new Dimension(100, 25));
		botao.setLocation(new Point(340, y));
		botao.setFocusPainted(false);
		botao.setToolTipText(dica);
		return botao;
	}

	/**
	 * Adds a label at (x, y) and its field 20 px below it, limited to maxChars characters.
	 */
	private JTextField getCampo(String rotulo, int x, int y, int largura, int maxChars) {
		JLabel label = new JLabel(rotulo);
		label.setBounds(new Rectangle(x, y, largura, 20));
		label.setFont(new Font("Dialog", Font.PLAIN, 12));

		MaxLengthTextDocument limite = new MaxLengthTextDocument();
		limite.setMaxChars(maxChars);

		JTextField campo = new JTextField();
		campo.setBounds(new Rectangle(x, y + 20, largura, 23));
		campo.setFont(new Font("Dialog", Font.PLAIN, 12));
		campo.setDocument(limite);

		jContentPane.add(label);
		jContentPane.add(campo);
		return campo;
	}

	/**
	 * Loads the stored agent, or a blank one on port 161.
	 */
	private void CarregarDados() {
		// Consultar returns the first row by id or null; a new AgenteSNMP keeps whatever id it
		// starts with, and SalvarAtualizar inserts only when that id is 0.
		agente = agenteDAO.Consultar(AgenteSNMP.class);
		if (agente == null) {
			agente = new AgenteSNMP();
			agente.setPorta(161);
		}

		txtIp.setText(agente.getIp());
		txtPorta.setText(String.valueOf(agente.getPorta()));
		txtComunidadeLeitura.setText(agente.getComunidadeLeitura());
		txtComunidadeEscrita.setText(agente.getComunidadeEscrita());
	}

	private void SalvarAlteracoes() {
		if (ValidaCampos()) {
			// The IP is trimmed to match the trimmed check in isIpValido; the communities are
			// stored exactly as typed.
			agente.setIp(txtIp.getText().trim());
			// ValidaCampos has accepted only digits and the field holds at most 5 characters, so
			// parseInt cannot fail here: the largest value is 99999.
			agente.setPorta(Integer.parseInt(txtPorta.getText()));
			agente.setComunidadeLeitura(txtComunidadeLeitura.getText());
			agente.setComunidadeEscrita(txtComunidadeEscrita.getText());

			if (agenteDAO.SalvarAtualizar(agente)) {
				LogApp.Gravar("Configurações do agente SNMP alteradas");
				// The management request is sent only after the agent row was stored, since the
				// service was switched before any agent existed.
				if (fluxoAlteracao) {
					HabilitarGerenciamentoSNMP();
				}
				// Each main window keeps its "Gerentes" item in a static field, set once one was built.
				for (Frame tela : Frame.getFrames()) {
					if (tela instanceof FrameSupervisao) {
						FrameSupervisao.verificaHabilitarConfiguracoesTraps();
					} else if (tela instanceof FramePrincipal) {
						FramePrincipal.verificaHabilitarConfiguracoesTraps();
					}
				}
				Mensagem.Informacao("Configurações alteradas com sucesso!");
			} else {
				Mensagem.ErroAtualizarRegistro();
			}
			// The dialog closes on failure too, so the user has to reopen it to retry.
			dispose();
		}
	}

	private void HabilitarGerenciamentoSNMP() {
		try {
			List<Object> parametros = new ArrayList<>();
			parametros.add(TipoSolicitacao.HabilitarGerenciamentoSNMP);
			// The request carries only its type; a failure is reported, but the agent stays saved.
			ClienteSocket.executarRequisicao(parametros);
		} catch (Exception e) {
			Mensagem.Error("Erro ao solicitar o gerenciamento SNMP com o novo agente. " + e.getMessage());
		}
	}

	private boolean ValidaCampos() {
		// Marks left by an earlier attempt are cleared first, so only the field that fails now is
		// flagged and focused.
		Mensagem.RemoveErro(txtIp);
		Mensagem.RemoveErro(txtPorta);
		Mensagem.RemoveErro(txtComunidadeLeitura);
		Mensagem.RemoveErro(txtComunidadeEscrita);

		if (!isIpValido(txtIp.getText())) {
			Mensagem.ErroComFoco(txtIp);
			Mensagem.Warning("Informe um IP válido para o agente!");
			return false;
		}
		if (txtPorta.getText().isEmpty() || !txtPorta.getText().matches("\\d+")) {
			Mensagem.ErroComFoco(txtPorta);
			Mensagem.Warning("Informe a porta de comunicação!");
			return false;
		}
		// Only empty communities are rejected; a value of spaces passes.
		if (txtComunidadeLeitura.getText().isEmpty()) {
			Mensagem.ErroComFoco(txtComunidadeLeitura);
			Mensagem.Warning("Informe a comunidade de leitura!");
			return false;
		}
		if (txtComunidadeEscrita.getText().isEmpty()) {
			Mensagem.ErroComFoco(txtComunidadeEscrita);
			Mensagem.Warning("Informe a comunidade de escrita!");
			return false;
		}
		return true;
	}

	/**
	 * An IPv4 address in dotted form, each part 0-255.
	 */
	static boolean isIpValido(String ip) {
		return ip != null && ip.trim().matches(IP_PATTERN);
	}
}
