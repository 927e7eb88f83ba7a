/*
 * Describes a dialog text button as a label and a style; the label may be fixed or computed, and
 * getLabel resolves it at call time.
 */
package buttons;

/** How a dialog button looks: its label and its style. */
public final class ActionBinding {
	private ActionBinding() {
	}

	public enum Style {
		PRIMARY,
		SECONDARY
	}

	/** A text button: the label (a String or a Supplier of one) in a style. */
	public static class Text {
		public final Object label;
		public final Style style;

		public Text(Object label, Style style) {
			this.label = label;
			this.style = style;
		}

		public String getLabel() {
			// A Supplier is asked on every call, so a changing label shows its current value; a
			// null label, or a Supplier that returns null, becomes the text "null".
			return label instanceof java.util.function.Supplier ? String.valueOf(((java.util.function.Supplier) label).get()) : String.valueOf(label);
		}
	}
}
