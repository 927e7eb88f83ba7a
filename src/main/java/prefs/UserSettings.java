/*
 * Reads the user's language from the device's default locale.
 */
package prefs;

import java.util.Locale;

/**
 * The user's settings that requests carry; the language follows the device locale.
 */
public class UserSettings {

	public Language getLanguage() {
		// The locale is read on each call, so a locale change shows at the next call.
		return new Language(Locale.getDefault().getLanguage());
	}

	public static class Language {
		public final String code;

		public Language(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}
}
