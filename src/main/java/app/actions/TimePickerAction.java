/*
 * A command from the preorder time picker screen to its view: a Type and a payload, with TimeRange
 * as the shape of a pair of bounds.
 */
package app.actions;

import ui.ViewCommand;

/** What the preorder time picker shows: the time, its bounds, the toggles and the time-zone hint. */
public class TimePickerAction extends ViewCommand {
	public enum Type {
		SET_TIME,
		SET_TIME_BOUNDS,
		ENABLE_BOOK,
		ENABLE_RESET,
		SET_LOCAL_TIME_HINT
	}

	public TimePickerAction(Type type, Object payload) {
		super(type, payload);
	}

	/** The earliest and latest time one may pick (ms, whole minutes). */
	public static class TimeRange {
		public final long min;
		public final long max;

		/**
		 * Stores the bounds as given; nothing here checks that min is not after max.
		 */
		public TimeRange(long min, long max) {
			this.min = min;
			this.max = max;
		}
	}
}
