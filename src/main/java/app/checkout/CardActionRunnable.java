/*
 * Lets CardsPresenter run one of two view updates as an RxJava Action, chosen by the kind given at
 * construction. Kind 1 dispatches the card swipe demo; 0 and every other value dispatch
 * SHOW_CARD_PROCESSING_PROGRESS with false.
 */
package app.checkout;

import app.actions.CardsAction;
import app.mvp.ViewAction;

import io.reactivex.functions.Action;

public final class CardActionRunnable implements Action {
    public final int kind;
    public final CardsPresenter presenter;

    public CardActionRunnable(CardsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Boolean done = Boolean.FALSE;
                presenter.dispatch((ViewAction) presenter.actionFactory.apply(CardsAction.Kind.SHOW_CARD_PROCESSING_PROGRESS, done));
                break;
            }
            case 1: {
                presenter.dispatch((ViewAction) presenter.actionFactory.apply(CardsAction.Kind.SHOW_CARDS_SWIPE_DEMO, null));
                break;
            }
            default: {
                Boolean done = Boolean.FALSE;
                presenter.dispatch((ViewAction) presenter.actionFactory.apply(CardsAction.Kind.SHOW_CARD_PROCESSING_PROGRESS, done));
                break;
            }
        }
    }
}
