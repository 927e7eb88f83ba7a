/*
 * Appends each part's string form in order; with no parts the result is an empty string.
 */
package text;

/** Joins texts (null as "null"). */
public final class StringConcat {
	private StringConcat() {
	}

	public static String join(Object... parts) {
		StringBuilder builder = new StringBuilder();
		for (Object part : parts) {
			builder.append(part);
		}
		return builder.toString();
	}
}
