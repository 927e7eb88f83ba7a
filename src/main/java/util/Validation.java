/*
 * Input check for waypoint items.
 */
package util;

import waypoint.WaypointItem;

/**
 * Input checks.
 */
public final class Validation {
	private Validation() {
	}

	/** A waypoint is valid when it is there and its value has some text besides spaces. */
	public static boolean isValid(WaypointItem item) {
		// null, a null value, and values of spaces only all fail. For example, "  x " passes.
		return item != null && item.getValue() != null && !item.getValue().trim().isEmpty();
	}
}
