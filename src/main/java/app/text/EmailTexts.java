/*
 * Builds a support mail's footer text from an optional waybill and optional app settings, each on
 * its own line.
 */
package app.text;

import app.model.WaybillInfo;

/** The footer of support mail: the waybill and the app's details. */
public final class EmailTexts {
	private EmailTexts() {
	}

	/** The app's details a support mail ends with. */
	public static class Settings {
		public final String appName;
		public final String version;

		public Settings(String appName, String version) {
			this.appName = appName;
			this.version = version;
		}
	}

	public static String footer(WaybillInfo waybill, Settings settings) {
		StringBuilder text = new StringBuilder();
		if (waybill != null) {
			text.append(waybill.series).append(' ').append(waybill.number);
		}
		if (settings != null) {
			// The newline goes in only when waybill text came first. Both given yield "series
			// number\nappName version", settings alone yield "appName version", and both null
			// yield "".
			text.append(text.length() == 0 ? "" : "\n").append(settings.appName).append(' ').append(settings.version);
		}
		return text.toString();
	}
}
