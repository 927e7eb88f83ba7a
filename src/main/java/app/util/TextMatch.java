/*
 * The comparison is case-sensitive, so "A" does not match "a".
 */
package app.util;

/** Text tests of the list filters. */
public final class TextMatch {
	private TextMatch() {
	}

	/** True when the value is the given text (both null counts as a match). */
	public static boolean matches(String value, String text) {
		return value == null ? text == null : value.equals(text);
	}
}
