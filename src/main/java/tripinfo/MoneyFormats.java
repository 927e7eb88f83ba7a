/*
 * Chooses how a row line is turned into text. Lines that implement Amount go through the
 * MoneyFormat, and every other line uses its own text(). The result is always wrapped in a
 * Formatted, even for a null line, so callers can read text without a null check on the wrapper.
 */
package tripinfo;

/** The text of a row line: an amount written by the money format, any other line as it reads. */
public final class MoneyFormats {
	private MoneyFormats() {
	}

	public static Formatted format(MoneyFormat format, entity.Message line, boolean signed, boolean withCurrency) {
		if (line == null) {
			return new Formatted(null);
		}
		// The instanceof test decides the path, so an Amount line never reaches text(). A null
		// money gives null through MoneyFormat.
		return new Formatted(line instanceof Amount ? format.format(((Amount) line).money()) : line.text());
	}

	/** A line that is an amount. */
	public interface Amount extends entity.Message {
		model.Money money();
	}

	/**
	 * Immutable result holder. text may be null when the line, its money or its own text is null.
	 */
	public static final class Formatted {
		public final String text;

		public Formatted(String text) {
			this.text = text;
		}

		public String text() {
			return text;
		}
	}
}
