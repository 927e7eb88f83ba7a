/*
 * Forwards each value to the presenter's route consumer as a MapUpdate, and does nothing while
 * that consumer is null.
 */
package app.trip2;

import dc.MapUpdate;

import java.util.function.Consumer;

/**
 * Draws the order's route on the map through the presenter's route consumer: kind 0 when the map
 * comes (the view shows it), kind 1 when a new route comes for the map already shown.
 */
public class TripConsumer implements Consumer<Object> {
	public final TripPresenter presenter;
	public final int kind;

	public TripConsumer(TripPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public void accept(Object map) {
		// The same forwarding runs for either kind; a value that is no MapUpdate throws
		// ClassCastException here.
		if (presenter.routeConsumer != null) {
			presenter.routeConsumer.accept((MapUpdate) map);
		}
	}
}
