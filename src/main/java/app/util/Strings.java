/*
 * Null-aware String helpers that differ in whether they trim.
 */
package app.util;

/** String helpers. */
public final class Strings {
	private Strings() {
	}

	/** The trimmed text, or null when it is null or blank. */
	public static String trimToNull(String s) {
		if (s == null) {
			return null;
		}
		String t = s.trim();
		// Trims both ends: "  ab " gives "ab" and "   " gives null, while emptyToNull and isEmpty
		// never trim.
		return t.isEmpty() ? null : t;
	}

	public static boolean isNotEmpty(String s) {
		return s != null && !s.isEmpty();
	}

	/** The text, or null when it is null or empty. */
	public static String emptyToNull(String s) {
		return s == null || s.isEmpty() ? null : s;
	}

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}
}
