/*
 * A view command whose only type is SHOW. Its Entry pairs each waypoint with a selected flag, so
 * the list can mark one stop.
 */
package commands;

import waypoints.Waypoint;

/** What the stops list shows: each stop and whether it is the selected one. */
public class StopsCommand extends ui.ViewCommand {
	public enum Type {
		SHOW
	}

	public StopsCommand(Type type, Object payload) {
		super(type, payload);
	}

	public static class Entry {
		public final Waypoint stop;
		public final boolean selected;

		public Entry(Waypoint stop, boolean selected) {
			this.stop = stop;
			this.selected = selected;
		}
	}
}
