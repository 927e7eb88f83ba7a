/*
 * Handles PlacesPresenter's saved-places stream. Kind 0 caches each emitted list on the presenter.
 * Any other kind sends the list to the view as SHOW_PLACES and starts the places tutorial hint
 * when showHint returns one.
 */
package app.checkout;

import app.hints.TutorialManager;
import app.payment.UiCommand;
import app.screens.ErrorLogger;
import app.ui.messages.PlacesMessage;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class PlacesConsumer implements Consumer {
    public final int kind;
    public final PlacesPresenter presenter;

    public PlacesConsumer(PlacesPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override public final void accept(Object value) {
        switch (kind) {
            case 0:
                presenter.places = (List) value;
                return;
            default: {
                List places = (List) value;

                presenter.send(presenter.messageFactory.apply(PlacesMessage.Type.SHOW_PLACES, places));

                Completable hint = presenter.tutorialManager.showHint(places, TutorialManager.Section.PLACES);

                // A null from showHint leaves nothing to run. A returned Completable is subscribed
                // with UiCommand on completion and ErrorLogger on error, and that subscription is
                // kept in the presenter's disposables.
                if (hint != null) {
                    presenter.disposables.addAll(
                            hint.subscribe(new UiCommand(
                                    presenter), new ErrorLogger(presenter.logger, 19)));
                }
                return;
            }
        }
    }
}
