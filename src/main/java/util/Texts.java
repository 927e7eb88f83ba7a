/*
 * Null-tolerant text emptiness and equality checks.
 */
package util;

/** Null-safe text checks. */
public final class Texts {
	private Texts() {
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean equal(CharSequence a, CharSequence b) {
		// Compares the toString forms, so a String and a StringBuilder with the same characters
		// are equal.
		return a == null ? b == null : b != null && a.toString().equals(b.toString());
	}
}
