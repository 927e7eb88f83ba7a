/*
 * Submit step: gets the created order either from the inherited open or from an OrderCreator
 * request, then records a WalletEvent result in the app state.
 */
package app.booking;

import app.checkout.OrderPresenter;
import app.payment.AddCardPresenter;
import app.remote.OrderCreator;

import io.reactivex.Maybe;

/**
 * Sends the order to the backend (built on the next turn of the main loop, once the page before has
 * closed and handed on its choices); once it is created the home screen tracks it and the points are cleared.
 */
public class SubmitStep extends BookingStep {

	public SubmitStep(FlowOwner owner, OrderPresenter screen) {
		super(owner, screen);
	}

	@Override
	public Maybe<Object> run() {
		// When a factory is registered for SubmitStep, open is used instead of sending; otherwise
		// the creator's result is widened to Object, turned into a Maybe, and subscribed and
		// observed on AddCardPresenter.MAIN.
		Maybe<Object> submitted = BookingScreens.FACTORIES.containsKey(SubmitStep.class) ? open(screen.itineraryStack)
				: new OrderCreator(screen.services.requestSender).create(screen.preorderWatcher).<Object>map(order -> order).toMaybe()
						.subscribeOn(AddCardPresenter.MAIN).observeOn(AddCardPresenter.MAIN);
		return submitted.doOnSuccess(order -> {
			// Only a WalletEvent result is added to the state; any other value passes on
			// untouched.
			if (order instanceof wallet.WalletEvent) {
				((app.state.AppState) screen.getState()).addOrder((wallet.WalletEvent) order);
			}
		});
	}
}
