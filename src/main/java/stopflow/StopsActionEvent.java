/*
 * Carries a Type and a payload to the stops view, with StopData and Holder describing each listed
 * stop. describe takes a row's title from the waypoint's message and falls back to the details'
 * noAddress or resolving text. It adds the relative address as a subtitle only when relative is
 * true.
 */
package stopflow;

import presenter.Action;

import util.StopDetails;
import util.StopSummary;

import waypoints.Waypoint;

/**
 * What the stops screen tells its view (app.stops.StopsPresenter switches on the type's ordinal):
 * the stops (a List of StopData), redraw the rows, whether a stop may be added (Boolean), and the
 * alert that the last stop can't be deleted.
 */
public class StopsActionEvent extends Action {
	public StopsActionEvent(Type type, Object payload) {
		super(type, payload);
	}

	/**
	 * The view switches on ordinal, so reordering these constants changes which branch handles
	 * each event.
	 */
	public enum Type {
		SHOW_STOPS,
		INVALIDATE,
		ALLOW_ADD,
		NOTIFY_CANT_DELETE_POINT
	}

	/** One listed stop; selected marks a row that may be swiped away. */
	public static class StopData {
		public final Holder holder;
		public final boolean selected;

		public StopData(Waypoint waypoint, boolean selected) {
			this.holder = new Holder(waypoint);
			this.selected = selected;
		}
	}

	/** A stop's point: its place (source, the point itself: a row's tap edits it) and its lines. */
	public static class Holder {
		public final Waypoint waypoint;
		public final Object source;

		public Holder(Waypoint waypoint) {
			this.waypoint = waypoint;
			// source refers to the same waypoint object, not a copy.
			this.source = waypoint;
		}

		/** Title: the address line (or the details' fallback); subtitle: the relative line, if asked. */
		public StopSummary describe(StopDetails details, StopDetails.Completion completion, boolean relative) {
			String title = waypoint.message;
			if (title == null && details != null) {
				// With no message, a finished lookup or an empty waypoint shows noAddress, and
				// anything else shows resolving. If details is null the title stays null.
				title = completion == StopDetails.Completion.Complete || waypoint.isEmpty() ? details.noAddress : details.resolving;
			}
			String subtitle = relative ? waypoint.relativeAddress : null;
			return new StopSummary(title, subtitle);
		}
	}
}
