package util;

/**
 * Null-tolerant string checks.
 */
public final class Strings {
	private Strings() {
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence text) {
		return !isEmpty(text);
	}

	public static boolean isNullOrEmpty(CharSequence text) {
		return isEmpty(text);
	}
}
