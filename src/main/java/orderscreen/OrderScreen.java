/*
 * Defines the command kinds the order options screen dispatches and the payload objects they
 * carry. OrderFlowViewModel keeps the latest payload per command, and OrderFlowAndroidView casts
 * each payload back by type.
 */
package orderscreen;

import java.util.List;
import java.util.Map;

import waypoints.Waypoint;

/**
 * The order options page's view contract: the commands its screen dispatches and their
 * payloads.
 */
public class OrderScreen {
	/**
	 * The constants are map keys in the view model, so each command shows only its newest payload.
	 */
	public enum Command {
		SHOW_ADD_DESTINATION_FOR_WALLET,
		SHOW_ADD_CARD_FOR_CREATE_ORDER,
		SHOW_ADD_CARD_FOR_BETTER_SEARCH,
		SHOW_HAS_TRANSACTION_FEE,
		SHOW_SERVICE_CLASSES,
		SHOW_WAYPOINTS,
		/** The wallet option's title and whether the profile hides it (util.Pair). */
		SHOW_WALLET,
		/** The extras picked (model.PaymentMethod values). */
		SHOW_EXTRAS
	}

	/** Whether a service class can be ordered now, and the line shown when it can't. */
	public static class ServiceClassState {
		public final String label;
		public final String detail;
		public final boolean available;

		public ServiceClassState(String label, String detail, boolean available) {
			this.label = label;
			this.detail = detail;
			this.available = available;
		}
	}

	/** The service classes with their tariffs, states, subscription summaries and values. */
	public static class ServiceClassesInfo {
		/**
		 * The view reads each element as a ValuePair whose first part is the class's ItemRef.
		 */
		public final List<?> serviceClasses;
		/**
		 * Keyed by ItemRef; a class without an entry shows no state line.
		 */
		public final Map<?, ServiceClassState> states;
		public final Map<?, ?> summaries;
		/**
		 * Keyed by ItemRef. The view prints a quote only when the value is an ItemValue wrapping a
		 * RouteQuote.ServiceClass.
		 */
		public final Map<?, ?> values;
		/**
		 * Compared with equals against each class ref; null leaves Confirm disabled.
		 */
		public final Object selected;
		public final boolean showClasses;
		public final model.ServiceContext context;

		public ServiceClassesInfo(List<?> serviceClasses, Map<?, ServiceClassState> states, Map<?, ?> summaries, Map<?, ?> values,
				Object selected, boolean showClasses, model.ServiceContext context) {
			this.serviceClasses = serviceClasses;
			this.states = states;
			this.summaries = summaries;
			this.values = values;
			this.selected = selected;
			this.showClasses = showClasses;
			this.context = context;
		}
	}

	/** The pickup, the last stop (null with one point), the count and whether a stop may be added. */
	public static class WaypointsInfo {
		public final Waypoint from;
		public final Waypoint to;
		/**
		 * Counts all points, pickup included. Under 2 there is no destination yet, and above 2 the
		 * view reports count minus 2 extra stops.
		 */
		public final int count;
		/**
		 * The view honours this only once count is at least 2.
		 */
		public final boolean canAddStop;

		public WaypointsInfo(Waypoint from, Waypoint to, int count, boolean canAddStop) {
			this.from = from;
			this.to = to;
			this.count = count;
			this.canAddStop = canAddStop;
		}
	}
}
