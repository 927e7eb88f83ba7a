/*
 * Maps a finished child screen to what its opener receives. Only kind 28 is translated; every
 * other kind gets the screen back unchanged.
 */
package app.ui.factory;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

/**
 * Hands the finished child screen itself to the parent that opened it with requestCache.request
 * (the parent's mapper reads the field it needs). The kind names the caller's request.
 */
public final class ResultAdapter implements Function<OrderViewModel, Object> {
	public final DetailPresenter presenter;
	public final int kind;

	public ResultAdapter(DetailPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public Object apply(OrderViewModel screen) {
		if (kind == 28) {
			// The card selection (CardListPresenter): the saved card chosen on the list, none when it was left without one.
			app.data.PaymentMethod chosen = (app.data.PaymentMethod) ((app.checkout.OrderHistoryPresenter) screen).chosenMethod;
			// The card lookup is read from the screen's model before the null check, so that model
			// must be an AppState whose component is an AppComponent even when nothing was chosen.
			app.rx.mapping.OfferLookup cards = ((app.di.AppComponent) ((app.state.AppState) screen.getModel()).component).offerLookup();
			// The chosen card's tag and its id, given as a one-item list, select the matching
			// offers, which are wrapped in an OrderUpdateResult.
			return chosen == null ? null : new app.checkout.OrderUpdateResult(cards.findMatching(chosen.tag, java.util.List.of(chosen.id)));
		}
		return screen;
	}
}
