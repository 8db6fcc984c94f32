/*
 * Keeps application-wide settings in static fields; the lazily built singleton's language getter
 * and setter share one static value, so every instance sees any change.
 */
package rennevia.util;

public class AppInfo {

	public static String DESCRICAO_APP = "PowerSups One";
	public static String documentacaoOnline = "https://www.vendor.example/download-manuais";
	private static String idioma = "pt-BR";
	
	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		AppInfo.idioma = idioma;
	}

	public static AppInfo getInstance() {
		return AplicacaoHolder.INSTANCE;
	}

	private static class AplicacaoHolder {
		private static final AppInfo INSTANCE = new AppInfo();
	}
}
