/*
 * Reads and writes single string values by key.
 */
package storage;

/**
 * The app's small persistent key-value settings.
 */
public interface SettingsStore {
	String getString(String key);

	void putString(String key, String value);
}
