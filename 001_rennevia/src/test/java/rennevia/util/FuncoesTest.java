/*
 * Checks that Funcoes.isEmailValido accepts ordinary addresses, including dots, plus signs and
 * hyphens, and rejects malformed ones, and that both password functions map null to null.
 */
package rennevia.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FuncoesTest {

	@Test
	void isEmailValido() {
		assertTrue(Funcoes.isEmailValido("suporte@empresa.com.br"));
		assertTrue(Funcoes.isEmailValido("nome.sobrenome+alarme@mail-server.net"));

		// Null and empty input must return false rather than throw.
		assertFalse(Funcoes.isEmailValido(null));
		assertFalse(Funcoes.isEmailValido(""));
		assertFalse(Funcoes.isEmailValido("empresa.com.br"));
		assertFalse(Funcoes.isEmailValido("suporte@"));
		// A domain without a dot is rejected.
		assertFalse(Funcoes.isEmailValido("suporte@empresa"));
		assertFalse(Funcoes.isEmailValido("suporte@@empresa.com"));
		assertFalse(Funcoes.isEmailValido("sup orte@empresa.com"));
		// Consecutive dots in the local part are rejected.
		assertFalse(Funcoes.isEmailValido("suporte..ti@empresa.com"));
	}

	/** The round trip of a real password is checked through FrameSMTP (FrameSMTPTest). */
	@Test
	void senhaNulaContinuaNula() {
		assertNull(Funcoes.Criptografar(null));
		assertNull(Funcoes.Descriptografar(null));
	}
}
