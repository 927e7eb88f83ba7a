/*
 * Immutable text value with value equality: two instances are equal when their texts match, two
 * nulls included.
 */
package image;

/** A text shown where an image may be (a name in an avatar header). */
public final class TextImage {
	public final String text;

	private TextImage(String text) {
		this.text = text;
	}

	public static TextImage of(String text) {
		return new TextImage(text);
	}

	@Override
	public String toString() {
		// A null text prints as an empty string, so toString never returns null.
		return text == null ? "" : text;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TextImage && java.util.Objects.equals(text, ((TextImage) o).text);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(text);
	}
}
