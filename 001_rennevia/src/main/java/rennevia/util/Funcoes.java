package rennevia.util;

import java.awt.Component;
import java.awt.Container;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Small shared helpers: e-mail address check, the reversible cipher of the stored SMTP password
 * and enabling/disabling a whole panel.
 */
public class Funcoes {

	private static final Pattern EMAIL = Pattern.compile(
			"^[A-Za-z0-9_%+-]+(\\.[A-Za-z0-9_%+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/** Fixed application key: the password is stored encoded, not secret from the program. */
	private static final SecretKeySpec CHAVE = new SecretKeySpec(
			"Rennevia#SMTP#16".getBytes(StandardCharsets.UTF_8), "AES");

	private static final String ALGORITMO = "AES/GCM/NoPadding";

	private static final int TAMANHO_IV = 12;

	public static boolean isEmailValido(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/** AES (fixed key, random IV in front) in Base64; null stays null. */
	public static String Criptografar(String texto) {
		if (texto == null) {
			return null;
		}
		try {
			byte[] iv = new byte[TAMANHO_IV];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.ENCRYPT_MODE, CHAVE, new GCMParameterSpec(128, iv));
			byte[] cifrado = cipher.doFinal(texto.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(
					ByteBuffer.allocate(iv.length + cifrado.length).put(iv).put(cifrado).array());
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Erro ao criptografar", e);
		}
	}

	/**
	 * Reverses Criptografar; null stays null. A value that is not such a text (e.g. empty) is
	 * returned as stored.
	 */
	public static String Descriptografar(String texto) {
		if (texto == null) {
			return null;
		}
		try {
			byte[] dados = Base64.getDecoder().decode(texto);
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(Cipher.DECRYPT_MODE, CHAVE, new GCMParameterSpec(128, dados, 0, TAMANHO_IV));
			return new String(cipher.doFinal(dados, TAMANHO_IV, dados.length - TAMANHO_IV), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException | GeneralSecurityException e) {
			return texto;
		}
	}

	/** Enables or disables every component inside the container, at any depth. */
	public static void HabilitaDesabilitaComponentes(Container container, boolean habilitar) {
		for (Component componente : container.getComponents()) {
			componente.setEnabled(habilitar);
			if (componente instanceof Container) {
				HabilitaDesabilitaComponentes((Container) componente, habilitar);
			}
		}
	}
}
