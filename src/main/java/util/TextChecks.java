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
}
