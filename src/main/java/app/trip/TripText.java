/*
 * Supplies one live-trip text per kind, looked up through the presenter's binder each time get()
 * runs, so it follows the current strings and tip state. Any kind outside 0 to 12 gets the
 * cancel-confirm text.
 */
package app.trip;

import java.util.function.Supplier;

/** The live trip's texts by kind, read when shown (the cases are the kinds TripPresenter passes). */
public class TripText implements Supplier<String> {
	public final TripPresenter presenter;
	public final int kind;

	public TripText(TripPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public String get() {
		TripBinder binder = (TripBinder) presenter.binder;
		switch (kind) {
			case 0:
				return binder.text("trip_searching", "Looking for a car");
			case 1:
				return binder.text("trip_cancel", "Cancel");
			case 2: {
				// With no tips state yet the amount is 0; otherwise an amount of 3.5 goes through
				// the binder's formatter into the "Your tip: %s" pattern.
				double amount = presenter.tipsState == null ? 0 : presenter.tipsState.amount;
				return String.format(binder.text("trip_tips_hint", "Your tip: %s"), binder.formatter.format(amount));
			}
			case 3:
				return binder.text("trip_add_card", "Add card");
			case 4:
				return binder.text("trip_change_tips", "Change");
			case 5:
				return binder.text("trip_card_title", "Pay by card");
			case 6:
				return binder.text("trip_card_message", "Choose how to pay for this trip");
			case 7:
				return binder.text("trip_card_choose", "Choose card");
			case 8:
				return binder.text("trip_card_new", "New card");
			case 9:
				return binder.text("trip_started", "The driver is on the way");
			case 10:
				return binder.text("trip_arrived", "The driver has arrived");
			case 11:
				return binder.text("trip_arrived_hint", "Please come out to the car");
			case 12:
				return binder.text("trip_transferring", "On the trip");
			default:
				return binder.text("trip_cancel_confirm", "Cancel the trip");
		}
	}
}
