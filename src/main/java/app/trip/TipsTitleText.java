/*
 * Builds the tips panel's title when asked, from the TripBinder's texts and formatter.
 */
package app.trip;

import java.util.function.Supplier;

/** The tips panel's title: the tip chosen, or the offer to give one. */
public class TipsTitleText implements Supplier<String> {
	public final TripPresenter presenter;
	public final boolean positive;
	public final double amount;

	public TipsTitleText(TripPresenter presenter, boolean positive, double amount) {
		this.presenter = presenter;
		this.positive = positive;
		this.amount = amount;
	}

	@Override
	public String get() {
		TripBinder binder = (TripBinder) presenter.binder;
		// amount matters only when positive is true; otherwise the offer text shows whatever the
		// amount.
		if (positive) {
			return String.format(binder.text("trip_tips_title_set", "Tip for the driver: %s"), binder.formatter.format(amount));
		}
		return binder.text("trip_tips_title", "Leave a tip for the driver");
	}
}
