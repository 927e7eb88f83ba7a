/*
 * Immutable dialog button description: the label is a raw Supplier, so its text is produced each
 * time a caller reads it, and is paired with a style.
 */
package buttons;

import java.util.function.Supplier;

/** The buttons of a dialog: a label (read when shown) and a style. */
public final class ButtonSpec {
	private ButtonSpec() {
	}

	public enum Style {
		PRIMARY,
		SECONDARY
	}

	public static class Button {
		public final Supplier label;
		public final Style style;

		public Button(Supplier label, Style style) {
			this.label = label;
			this.style = style;
		}
	}
}
