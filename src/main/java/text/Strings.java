/*
 * format returns the prefix followed by the decimal value, so "n" and 3 give "n3".
 */
package text;

/**
 * Outlined string concatenation: format(kind, prefix, value) is prefix + value.
 */
public final class Strings {

	public static String format(int kind, String prefix, int value) {
		return prefix + value;
	}

	private Strings() {
	}
}
