/*
 * Cannot be instantiated and only groups its Entry type, which pairs a row key with whether that
 * row is enabled.
 */
package app.settings;

/** The settings screen's rows. */
public final class SettingsList {
	private SettingsList() {
	}

	public static class Entry {
		public final String key;
		public final boolean enabled;

		public Entry(String key, boolean enabled) {
			this.key = key;
			this.enabled = enabled;
		}
	}
}
