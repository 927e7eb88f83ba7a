/*
 * Supplies the cancel-fee dialog's texts on demand, looked up through the presenter's TripBinder
 * each time get is called.
 */
package app.trip;

import dj.TripEvent;

import el.PriceFormatter;

import java.util.function.Supplier;

/** The cancellation fee dialog's texts: kind 0 its title, 1 its message with the fee. */
public class PenaltyText implements Supplier<String> {
	public final TripPresenter presenter;
	public final TripEvent.CancelPenalty penalty;
	public final int kind;

	public PenaltyText(TripPresenter presenter, TripEvent.CancelPenalty penalty, int kind) {
		this.presenter = presenter;
		this.penalty = penalty;
		this.kind = kind;
	}

	@Override
	public String get() {
		TripBinder binder = (TripBinder) presenter.binder;
		// Any kind other than 0 gives the message.
		if (kind == 0) {
			return binder.text("trip_penalty_title", "Cancel the trip?");
		}
		String fee = PriceFormatter.format(binder.formatter, binder.texts, penalty.currency, penalty.amount);
		// The message text must carry one %s for the fee. A fee text F gives "A cancellation fee
		// of F will be charged" with the fallback.
		return String.format(binder.text("trip_penalty_message", "A cancellation fee of %s will be charged"), fee);
	}
}
