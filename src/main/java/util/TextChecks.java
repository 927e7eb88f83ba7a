/*
 * Null-tolerant text checks that work with any CharSequence.
 */
package util;

public final class TextChecks {
	private TextChecks() {
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean hasText(CharSequence text) {
		return !isEmpty(text);
	}

	/** Both null, or the same text. */
	public static boolean same(CharSequence a, CharSequence b) {
		// contentEquals compares characters across CharSequence types, so "ab" and a StringBuilder
		// holding ab are the same.
		return a == null ? b == null : b != null && a.toString().contentEquals(b);
	}
}
