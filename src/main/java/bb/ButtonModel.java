/*
 * Non-instantiable namespace whose Handler pairs a Runnable to run on tap with a PRIMARY or
 * SECONDARY emphasis.
 */
package bb;

/** A dialog button's look (its emphasis) and what a tap runs. */
public final class ButtonModel {
	private ButtonModel() {
	}

	public enum Emphasis {
		PRIMARY,
		SECONDARY
	}

	public static class Handler {
		public final Runnable action;
		public final Emphasis emphasis;

		public Handler(Runnable action, Emphasis emphasis) {
			this.action = action;
			this.emphasis = emphasis;
		}
	}
}
