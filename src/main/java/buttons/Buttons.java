/*
 * Holds a style and an action kept as a raw Supplier, both fixed at construction; the class stores
 * them and runs nothing itself.
 */
package buttons;

import java.util.function.Supplier;

/**
 * A button's behaviour: the action it runs when pressed and its style.
 */
public class Buttons {

	public enum Style {
		PRIMARY,
		SECONDARY
	}

	public static class Spec {
		public final Supplier action;
		public final Style style;

		public Spec(Supplier action, Style style) {
			this.action = action;
			this.style = style;
		}
	}
}
