/*
 * Groups immutable value types for text inputs; Text pairs a shown value with an optional hint.
 */
package platform;

/**
 * Values for the app's text inputs.
 */
public final class TextInputs {
	private TextInputs() {
	}

	/** A text for an input, with its hint (null for none). */
	public static class Text {
		public final String hint;
		public final String value;

		public Text(String hint, String value) {
			this.hint = hint;
			this.value = value;
		}
	}
}
