package config;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config's activated values (the Firebase service can't be had here):
 * string values by key; a key without a value reads as "" as in Firebase.
 */
public class RemoteConfig {
	public final Map<String, String> values = new HashMap<>();

	/**
	 * Firebase offers no such setter; its values come from fetch and activate.
	 */
	public RemoteConfig set(String key, String value) {
		values.put(key, value);
		return this;
	}

	public String getString(String key) {
		String value = values.get(key);
		return value == null ? "" : value;
	}
}
