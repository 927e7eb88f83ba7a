/*
 * Static helpers: one keeps only the ASCII digits of a string, the other hands fatal-error checks
 * to RxJava.
 */
package support;

import io.reactivex.exceptions.Exceptions;

public final class Helpers {
	private Helpers() {
	}

	/** The digits of a number as typed (spaces, dashes and other characters dropped). */
	public static String normalizeNumber(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Only ASCII 0 to 9 pass, so "12-34 5" gives "12345", and a text with no digits gives
			// an empty string.
			if (c >= '0' && c <= '9') {
				digits.append(c);
			}
		}
		return digits.toString();
	}

	public static void throwIfFatal(Throwable error) {
		Exceptions.throwIfFatal(error);
	}
}
