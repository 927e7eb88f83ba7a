/*
 * Handed by CardsPresenter to its Rx streams, with an int branch picking the reaction. The
 * reactions are refreshing tips, rendering cards, setting tips, storing available methods,
 * reporting failed deletions and showing processing progress, each turned into view actions
 * through the presenter's mapper.
 */
package app.checkout;

import app.actions.CardsViewAction;
import app.model.DeleteResult;
import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

public final class PresenterEventConsumer implements Consumer {
  public final CardsPresenter presenter;
  public final int branch;

  public PresenterEventConsumer(CardsPresenter presenter, int branch) {
    this.presenter = presenter;
    this.branch = branch;
  }

  @Override
  public void accept(Object value) {
    switch (branch) {
      case 1: {
        CardsPresenter presenter = this.presenter;
        presenter.showTips();
        break;
      }
      case 4: {
        CardsPresenter presenter = this.presenter;
        DeleteResult result = (DeleteResult) value;
        // Only a non-OK result is reported, and the card list is then rebuilt from the
        // repository's current cards.
        if (result != DeleteResult.OK) {
          presenter.emit(presenter.mapper.apply(CardsViewAction.Type.NOTIFY_CARD_NOT_DELETED, result));
          presenter.showCards(presenter.cardRepository.currentCards());
        }
        break;
      }
      case 3: {
        CardsPresenter presenter = this.presenter;
        List methods = (List) value;
        // Stored so later set-default and methods requests use it; an empty list disallows adding
        // a card, and the cards are re-rendered.
        presenter.availableMethods = methods;
        boolean allowAddCard = !methods.isEmpty();
        presenter.emit(presenter.mapper.apply(CardsViewAction.Type.ALLOW_ADD_CARD, allowAddCard));
        presenter.showCards(presenter.cardRepository.currentCards());
        break;
      }
      case 0: {
        CardsPresenter presenter = this.presenter;
        Double tips = (Double) value;
        presenter.emit(presenter.mapper.apply(CardsViewAction.Type.SET_TIPS, tips));
        break;
      }
      // Reached by branch 5, which CardsPresenter passes to doOnSubscribe of the set-default call.
      default: {
        CardsPresenter presenter = this.presenter;
        presenter.emit(presenter.mapper.apply(CardsViewAction.Type.SHOW_CARD_PROCESSING_PROGRESS, true));
        break;
      }
      case 2: {
        this.presenter.showCards((Collection) value);
        break;
      }
    }
  }
}
