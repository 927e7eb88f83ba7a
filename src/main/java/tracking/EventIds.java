/*
 * Holds constant int ids for tracked events; the class cannot be instantiated.
 */
package tracking;

/** Ids of the tracked UI events. */
public final class EventIds {
	public static final int MENU_ITEM_CLICK = 4;

	private EventIds() {
	}
}
