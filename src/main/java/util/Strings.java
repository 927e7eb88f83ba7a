/*
 * Null-tolerant text helpers: emptiness checks, equality, white-space normalising, empty-to-null,
 * and isolate marks for display.
 */
package util;

/**
 * Null-tolerant string checks.
 */
public final class Strings {
	private Strings() {
	}

	public static boolean isEmpty(CharSequence text) {
		// Only a null or zero-length text is empty, so a text of spaces counts as not empty.
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence text) {
		return !isEmpty(text);
	}

	public static boolean isNullOrEmpty(CharSequence text) {
		return isEmpty(text);
	}

	public static boolean areEqual(String a, String b) {
		// Two nulls are equal.
		return a == null ? b == null : a.equals(b);
	}

	/** The text trimmed, its inner runs of white space made one space; null stays null. */
	public static String normalize(String text) {
		// Any run of white space, tabs and newlines included, becomes one space. For example, "  a
		// \t b  " becomes "a b".
		return text == null ? null : text.trim().replaceAll("\\s+", " ");
	}

	/** null for an empty text, else the text. */
	public static String emptyToNull(String text) {
		return text == null || text.isEmpty() ? null : text;
	}

	/** A text as shown: left-to-right isolated, so a phone number keeps its order in right-to-left layouts. */
	public static String toDisplayText(String text) {
		// The text inside the marks is not changed.
		return text == null ? null : "\u2066" + text + "\u2069";
	}
}
