package rennevia.util;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

/**
 * Message boxes of the program (JOptionPane, modal) and the red mark of a field with an error.
 * Texts may hold HTML ("<html>...") or line breaks ("\n").
 */
public class Mensagem {

	private static final String TITULO = AppInfo.DESCRICAO_APP;

	/** Client property that keeps the field's own border while it is marked. */
	private static final String BORDA_ORIGINAL = "Mensagem.bordaOriginal";

	private static final Border BORDA_ERRO = BorderFactory.createLineBorder(Color.RED);

	public static void Informacao(String mensagem) {
		JOptionPane.showMessageDialog(null, mensagem, TITULO, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void Warning(String mensagem) {
		JOptionPane.showMessageDialog(null, mensagem, TITULO, JOptionPane.WARNING_MESSAGE);
	}

	public static void Error(String mensagem) {
		JOptionPane.showMessageDialog(null, mensagem, TITULO, JOptionPane.ERROR_MESSAGE);
	}

	/** Asks a yes/no question; true only when the user picks "Sim". */
	public static boolean SimOuNao(String mensagem) {
		Object[] opcoes = { "Sim", "Não" };
		return JOptionPane.showOptionDialog(null, mensagem, TITULO, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]) == JOptionPane.YES_OPTION;
	}

	public static void NenhumRegistroSelecionado() {
		Warning("Nenhum registro selecionado!");
	}

	public static void ErroAtualizarRegistro() {
		Error("Erro ao atualizar o registro!");
	}

	public static void ErroExcluirRegistro() {
		Error("Erro ao excluir o registro!");
	}

	public static void RegistroExcluido() {
		Informacao("Registro excluído com sucesso!");
	}

	/** Marks the field with a red border and gives it the focus. */
	public static void ErroComFoco(JComponent campo) {
		// A field marked twice keeps the border it had before the first mark.
		if (campo.getClientProperty(BORDA_ORIGINAL) == null) {
			campo.putClientProperty(BORDA_ORIGINAL, new BordaOriginal(campo.getBorder()));
		}
		campo.setBorder(BORDA_ERRO);
		campo.requestFocusInWindow();
	}

	/** Gives a field marked by ErroComFoco its own border back; an unmarked field is left as is. */
	public static void RemoveErro(JComponent campo) {
		Object original = campo.getClientProperty(BORDA_ORIGINAL);
		if (original instanceof BordaOriginal) {
			campo.setBorder(((BordaOriginal) original).borda);
			campo.putClientProperty(BORDA_ORIGINAL, null);
		}
	}

	/** Holder, because the field's own border may be null. */
	private static final class BordaOriginal {
		private final Border borda;

		private BordaOriginal(Border borda) {
			this.borda = borda;
		}
	}
}
