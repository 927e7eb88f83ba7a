/*
 * Normalizes the filter text once and each candidate value the same way, so matching is a plain
 * substring test.
 */
package common;

import java.util.Locale;

/**
 * A text filter: the text trimmed and lower-cased, so that typed text and stored names compare
 * alike.
 */
public final class Filter {
	public final String text;

	private Filter(String text) {
		this.text = text;
	}

	public static Filter of(String text) {
		return new Filter(normalize(text));
	}

	/** The text trimmed, its inner runs of spaces made one, lower-cased; null stays null. */
	public static String normalize(String text) {
		// Example: "  New   York " becomes "new york". Locale.ROOT keeps the lower-casing the same
		// whatever the device locale is.
		return text == null ? null : text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
	}

	/** True when the value's normalized text contains this filter's text. */
	public boolean matches(String value) {
		String normalized = normalize(value);
		// A null filter text matches everything. Otherwise a null value never matches, and an
		// empty filter text matches any non-null value.
		return text == null || (normalized != null && normalized.contains(text));
	}

	@Override
	public String toString() {
		return text;
	}
}
