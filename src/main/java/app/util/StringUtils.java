/*
 * String checks that treat null as empty; equal and areEqual are the same null-safe comparison.
 */
package app.util;

import java.util.Objects;

/** String helpers. */
public final class StringUtils {
	private StringUtils() {
	}

	public static boolean equal(String a, String b) {
		return Objects.equals(a, b);
	}

	/** Null for null, empty or whitespace-only text; else the text. */
	public static String nullIfBlank(String text) {
		// Keeps the original spacing: " a " stays " a ", unlike Strings.trimToNull, which returns
		// "a".
		return text == null || text.trim().isEmpty() ? null : text;
	}

	public static boolean isNotEmpty(CharSequence text) {
		// Whitespace counts as content here, so " " is not empty, whereas hasText(" ") is false.
		return text != null && text.length() > 0;
	}

	public static String orEmpty(String text) {
		return text == null ? "" : text;
	}

	public static boolean areEqual(String a, String b) {
		return java.util.Objects.equals(a, b);
	}

	/** Whether the text has a character other than white space. */
	public static boolean hasText(String text) {
		return text != null && !text.trim().isEmpty();
	}
}
