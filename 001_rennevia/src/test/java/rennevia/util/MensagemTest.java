/*
 * Checks that Mensagem.ErroComFoco paints a red line border and that RemoveErro restores the
 * field's original border object.
 */
package rennevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.junit.jupiter.api.Test;

class MensagemTest {

	@Test
	void erroComFocoMarcaDeVermelhoERemoveErroDevolveABorda() {
		JTextField campo = new JTextField();
		Border original = campo.getBorder();

		// FrameBuscaSNMP marks the same field again before clearing it.
		Mensagem.ErroComFoco(campo);
		// A second mark must still let RemoveErro restore the first border, not the red one.
		Mensagem.ErroComFoco(campo);
		assertEquals(Color.RED, ((LineBorder) campo.getBorder()).getLineColor());

		Mensagem.RemoveErro(campo);
		assertSame(original, campo.getBorder());
	}
}
