/*
 * Accepts any Number, which longValue truncates so 4.7 becomes 4, or a decimal string such as
 * "42". Strings like "4.2" or "abc" give null.
 */
package storage;

import json.JsonObject;

/**
 * Reads a stored number of a JSON object as a Long (null when absent or not a number).
 */
public final class LongReader {
	public static final LongReader INSTANCE = new LongReader();

	public Long apply(JsonObject json, String key) {
		Object value = json.get(key);
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		if (value instanceof String) {
			try {
				return Long.valueOf((String) value);
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}
}
