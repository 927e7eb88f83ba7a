/*
 * Describes what the live trip screen is told to show. Each TripEvent pairs a Type with a data
 * object. The nested classes are the data for the types that need more than a Boolean or a String.
 * Their fields are final and set once in their constructors, so each event is a snapshot of one
 * moment. The lists they receive are stored as given, not copied.
 */
package dj;

import ce.Currency;
import ce.Message;

import java.util.Collection;
import java.util.List;

/**
 * A command of the live trip screen to its view (app.trip.TripPresenter), which switches on the
 * ordinal of the type: the order of Type is the order of its cases.
 */
public class TripEvent extends events.UiEvent<TripEvent.Type> implements ic.Event {
	/**
	 * The class of data is not checked here. Sender and view agree on it only through the
	 * documentation of each Type constant.
	 */
	public TripEvent(Type type, Object data) {
		super(type, data);
	}

	/**
	 * New constants belong at the end, because inserting one renumbers every later case.
	 */
	public enum Type {
		/** Boolean: the SOS button shows. */
		SOS_VISIBLE,
		/** app.trip.TripStage. */
		STAGE,
		/** vg.OrderInfo (null clears the car and driver). */
		ORDER_INFO,
		/** String: the call label. */
		CALL_LABEL,
		/** TipsState. */
		TIPS_STATE,
		/** TransferPage. */
		TRANSFER_PAGE,
		/** Boolean: the coupon is confirmed. */
		COUPON_CONFIRMED,
		/** List of util.Pair(Operation, extra). */
		OPERATIONS,
		/** CancelPenalty: the fee dialog. */
		CANCEL_PENALTY,
		/** CancelOptions: the order was cancelled, keep it so or order again. */
		CANCEL_OPTIONS,
		/** Boolean: the card dialog (true: with "new card"). */
		CARD_OPTIONS,
		/** Boolean: the review screen opens (false closes it). */
		REVIEW
	}

	/** What can be done on a running trip. */
	public enum Operation {
		/**
		 * These come back as the payload of ej.TripIntent DO_TRIP_OPERATION, as that constant's
		 * comment states.
		 */
		CHANGE_COUPON,
		CHANGE_PAYMENT,
		CHANGE_DESTINATION
	}

	/** The tips offer: shown when enabled, the amount chosen (0: none), whether it is fixed, the options. */
	public static class TipsState {
		public final boolean enabled;
		public final double amount;
		public final boolean fixed;
		public final Collection<Double> options;

		public TipsState(boolean enabled, double amount, boolean fixed, Collection<Double> options) {
			this.enabled = enabled;
			this.amount = amount;
			this.fixed = fixed;
			this.options = options;
		}
	}

	/** The transfer's stops and the one being driven to. */
	public static class TransferPage {
		public final List<Message> items;
		/**
		 * The position in items of the stop being driven to.
		 */
		public final int index;

		public TransferPage(List<Message> items, int index) {
			this.items = items;
			this.index = index;
		}
	}

	/** The fee a cancellation costs now. */
	public static class CancelPenalty {
		public final double amount;
		public final Currency currency;

		public CancelPenalty(double amount, Currency currency) {
			this.amount = amount;
			this.currency = currency;
		}
	}

	/** The order was cancelled (by the driver or the service): its reason, and whether it may be ordered again. */
	public static class CancelOptions {
		public final String reason;
		public final boolean canRecreate;

		public CancelOptions(String reason, boolean canRecreate) {
			this.reason = reason;
			this.canRecreate = canRecreate;
		}
	}
}
