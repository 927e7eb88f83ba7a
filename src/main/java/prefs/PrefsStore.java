/*
 * A single shared store instance; a Change names the key of one changed preference.
 */
package prefs;

/**
 * The app's preference store; a Change tells of one changed key.
 */
public final class PrefsStore {
	public static final PrefsStore INSTANCE = new PrefsStore();

	private PrefsStore() {
	}

	/** One changed preference. */
	public static class Change {
		public final String key;

		public Change(String key) {
			this.key = key;
		}
	}
}
