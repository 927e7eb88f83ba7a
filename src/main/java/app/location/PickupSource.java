/*
 * Holds one observable flag, false at start, telling whether a wallet top-up is offered; observe
 * streams its changes.
 */
package app.location;

import app.observables.mutable.MutableProperty;

import io.reactivex.Observable;

/** Whether the wallet can be topped up here. */
public class PickupSource {
	public final MutableProperty<Boolean> topUpAvailable = new MutableProperty<>(false);

	public Observable<Boolean> observe() {
		return topUpAvailable.observe();
	}
}
