package rennevia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Configurações da aplicação guardadas em um arquivo de propriedades ao lado do programa
 * ("Config.conf"): período de supervisão (ms) e o botão desligar saída. Usadas só por
 * FrameParametros.
 */
public class Parametros {

	private static final String ARQUIVO = "Config.conf";
	private static final String CHAVE_PERIODO = "periodoSupervisao";
	private static final String CHAVE_DESLIGAR = "ativarDesligar";

	private final Properties propriedades = new Properties();

	/** Lê o arquivo "Config.conf" do diretório atual, quando existe. */
	public Parametros() throws IOException {
		File file = new File(ARQUIVO);
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				propriedades.load(in);
			}
		}
	}

	/** Nome do sistema operacional em que o programa roda. */
	public String getSO() {
		return System.getProperty("os.name");
	}

	public boolean isAtivarDesligar() {
		return Boolean.parseBoolean(propriedades.getProperty(CHAVE_DESLIGAR, "false"));
	}

	public void setAtivarDesligar(boolean ativarDesligar) {
		propriedades.setProperty(CHAVE_DESLIGAR, String.valueOf(ativarDesligar));
	}

	/** Período de supervisão em milissegundos (padrão 30000). */
	public int getPeriodoSupervisao() {
		return Integer.parseInt(propriedades.getProperty(CHAVE_PERIODO, "30000").trim());
	}

	public void setPeriodoSupervisao(int periodoSupervisao) {
		propriedades.setProperty(CHAVE_PERIODO, String.valueOf(periodoSupervisao));
	}

	/** Grava as configurações no arquivo indicado. */
	public void salvarPropriedades(String arquivo) throws IOException {
		try (OutputStream out = new FileOutputStream(arquivo)) {
			propriedades.store(out, "Configuracoes da aplicacao");
		}
	}
}
