/*
 * Subscribe callback for a card delete: as soon as the request is subscribed, it sends the cards
 * screen a command to show card processing progress.
 */
package app.cardflow;

import app.checkout.CardsPresenter;
import app.actions.CardsViewAction;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** A card delete starts: the cards screen shows its progress. */
public final class CardDeleteHandler implements Consumer<Disposable> {
	public final CardsPresenter presenter;
	public final String cardId;

	public CardDeleteHandler(CardsPresenter presenter, String cardId) {
		this.presenter = presenter;
		this.cardId = cardId;
	}

	@Override
	public void accept(Disposable subscription) {
		// The presenter's mapper builds the command from the progress type and TRUE, and dispatch
		// sends it on.
		presenter.dispatch(presenter.mapper.apply(CardsViewAction.Type.SHOW_CARD_PROCESSING_PROGRESS, Boolean.TRUE));
	}
}
