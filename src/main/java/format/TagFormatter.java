/*
 * Writes each tag's text followed by a newline, so the output ends with one; null or empty input
 * gives empty text.
 */
package format;

import java.util.Collection;

/** Tags as text, one a line. */
public final class TagFormatter {
	private TagFormatter() {
	}

	public static String format(Collection<?> tags) {
		StringBuilder text = new StringBuilder();
		if (tags != null) {
			for (Object tag : tags) {
				text.append(tag).append('\n');
			}
		}
		return text.toString();
	}
}
