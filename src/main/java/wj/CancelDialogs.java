/*
 * Builds the trip-cancelled dialog as a Choice whose buttons are parallel lists of labels and
 * results. OK always comes first. "Order again" is added only when the options allow recreating.
 * Texts come from the context with English defaults.
 */
package wj;

import app.dialogs.Dialog;

import bi.AppContext;

import dj.TripEvent;

import java.util.ArrayList;
import java.util.List;

/** The dialog that tells the passenger the trip was cancelled: accept it, or order the same trip again. */
public final class CancelDialogs {
	private CancelDialogs() {
	}

	/** A dialog whose buttons each give their result. */
	public static class Choice implements Dialog {
		public final String title;
		public final String text;
		public final List<String> labels = new ArrayList<>();
		public final List<Object> results = new ArrayList<>();

		public Choice(String title, String text) {
			this.title = title;
			this.text = text;
		}

		/**
		 * labels and results grow together, so a button's position indexes both lists. Returning
		 * this allows chained calls.
		 */
		public Choice add(String label, Object result) {
			labels.add(label);
			results.add(result);
			return this;
		}
	}

	public static Dialog create(AppContext context, TripEvent.CancelOptions options, Object accept, Object recreate) {
		// Without options, the body text is null and only OK is offered.
		Choice choice = new Choice(context.getString("trip_cancelled_title", "The trip was cancelled"), options == null ? null : options.reason);
		choice.add(context.getString("trip_cancelled_ok", "OK"), accept);
		if (options != null && options.canRecreate) {
			choice.add(context.getString("trip_cancelled_recreate", "Order again"), recreate);
		}
		return choice;
	}
}
