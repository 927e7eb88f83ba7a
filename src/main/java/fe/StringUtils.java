/*
 * Null-tolerant check that a text has at least one character.
 */
package fe;

public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isNotEmpty(CharSequence text) {
		return text != null && text.length() > 0;
	}
}
