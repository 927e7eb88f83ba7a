/*
 * Non-instantiable namespace for Style and Action. An Action keeps a Supplier, so its label comes
 * from calling the supplier rather than being stored.
 */
package bb;

import java.util.function.Supplier;

/** A dialog button's look and label. */
public final class Buttons {
	private Buttons() {
	}

	public enum Style {
		PRIMARY,
		SECONDARY
	}

	/** The label (read when shown) and the style of a button. */
	public static class Action {
		public final Supplier<?> label;
		public final Style style;

		public Action(Supplier<?> label, Style style) {
			this.label = label;
			this.style = style;
		}
	}
}
