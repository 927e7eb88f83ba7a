/*
 * A static helper that bolds a search match with an Android StyleSpan.
 */
package display;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import java.util.Locale;

/** Marks the searched text inside a shown text. */
public final class Highlighter {
	private Highlighter() {
	}

	/** The text with the first occurrence of the query (ignoring case) in bold; the plain text when absent. */
	public static CharSequence highlight(String text, String query) {
		// Null text gives an empty string instead of failing.
		if (text == null) {
			return "";
		}
		// Both strings are lower-cased in the root locale. A null or empty query gives -1, so the
		// plain text is returned.
		int at = query == null || query.isEmpty() ? -1 : text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
		if (at < 0) {
			return text;
		}
		SpannableString marked = new SpannableString(text);
		// The span covers query.length() characters from the match. For example, text Main Street
		// with query street bolds from index 5 up to 11.
		marked.setSpan(new StyleSpan(Typeface.BOLD), at, at + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return marked;
	}
}
