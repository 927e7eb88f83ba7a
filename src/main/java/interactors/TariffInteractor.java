/*
 * Holds the tariff and quote services, and from construction onward clears the stored quotes on
 * every location event.
 */
package interactors;

import app.location2.LocationEvents;
import app.location2.QuoteService;
import app.location2.TariffService;

import io.reactivex.disposables.Disposable;

/** Tariffs for a query; the stored quotes are cleared on each location event. */
public class TariffInteractor {
	public final TariffService tariffs;
	public final QuoteService quotes;
	public final Disposable subscription;

	public TariffInteractor(TariffService tariffs, LocationEvents events, QuoteService quotes) {
		this.tariffs = tariffs;
		this.quotes = quotes;
		// Subscribes in the constructor; the Disposable is the only handle that stops it, and the
		// clears of successive events may overlap.
		this.subscription = events.observeEvents().flatMapCompletable(event -> quotes.clear()).subscribe();
	}
}
