/*
 * Namespace for the menu state; Item pairs a title with a hidden flag, both fixed at construction.
 */
package app.nav;

/** The navigation menu's state. */
public class NavigationState {
	/** One menu entry; hidden entries are not shown. */
	public static class Item {
		public final String title;
		public final boolean hidden;

		public Item(String title, boolean hidden) {
			this.title = title;
			this.hidden = hidden;
		}
	}
}
