/*
 * Holds the Stop row type, a subclass that passes the waypoint and the selection flag straight to
 * StopData; the private constructor keeps StopsScreen from being instantiated.
 */
package screens;

import stopflow.StopsActionEvent;

import waypoints.Waypoint;

/** The stops editor's rows as the stops screen hands them to its view. */
public final class StopsScreen {
	private StopsScreen() {
	}

	/** One listed stop (its point; selected: it may be swiped away). */
	public static class Stop extends StopsActionEvent.StopData {
		public Stop(Waypoint waypoint, boolean selected) {
			super(waypoint, selected);
		}
	}
}
