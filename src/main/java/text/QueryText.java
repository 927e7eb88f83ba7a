/*
 * Normalises search text and tells a typed text apart from an empty one.
 */
package text;

import java.util.Locale;

/**
 * The text of an address search: normalised before it is searched, and whether it is a typed text
 * (searched among the stored places and the geo service's suggestions) or empty (the stored and
 * cached places around are offered).
 */
public final class QueryText {
	private QueryText() {
	}

	/** Trimmed, inner runs of white space as one space, lower case; null reads as empty. */
	public static String normalize(String input) {
		if (input == null)
			return "";
		// Example: "  Main   St " becomes "main st". Locale.ROOT keeps the lower-casing
		// independent of the device language.
		return input.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
	}

	/** True for a typed (non-empty) normalised text. */
	public static boolean isLocalQuery(String normalized) {
		// Expects the output of normalize; a null argument throws NullPointerException.
		return !normalized.isEmpty();
	}
}
