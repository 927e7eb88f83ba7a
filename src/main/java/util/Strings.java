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

	public static boolean areEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** The text trimmed, its inner runs of white space made one space; null stays null. */
	public static String normalize(String text) {
		return text == null ? null : text.trim().replaceAll("\\s+", " ");
	}
}
