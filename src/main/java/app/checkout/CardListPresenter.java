/*
 * Presents a list of payment cards: onStart subscribes to the card store behind the OfferLookup
 * and turns each card collection into a SHOW_CARDS command through ListConsumer variant 0. Actions
 * close the screen, open a bottom picker of the cards with the current selection, or match a typed
 * card number against the held card list. A match from the picker or from the typed number is
 * stored in matchedCard and the screen closes. onStart reads cardMatcher, which bindData sets, so
 * bindData must run first.
 */
package app.checkout;

import actions.CardListAction;

import app.orders.PresentedScreen;

import app.rx.mapping.OfferLookup;

import app.ui.factory.DetailPresenter;
import app.ui.factory.ResultAdapter;
import app.ui.factory.BottomTransitionFactory;

import cards.CardListView;

import data.PaymentState;

import app.data.Data;
import app.di.AppComponent;

import orders.OrderEvent;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import model.DeviceId;

import screen.Action;
import screen.ViewContext;

import app.state.ScreenAction;
import app.state.ScreenState;

import app.framework.Factory;

import actor.Navigator;

public class CardListPresenter extends PresentedScreen<CardListView> {
    public final List<DeviceId> cards;
    public final String query;
    public DetailPresenter interactor;
    public OfferLookup cardMatcher;
    public OrderEvent matchedCard;

    @Override
    public void handleEvent(app.mvp.Event action) {
        Action typed = (CardListAction) action;
        // Ordinal 0 closes, 1 opens the picker, 2 matches a typed number; other ordinals are
        // ignored.
        switch(((CardListAction.Type)typed.type).ordinal()) {
            case 0: {
                close();
                return;
            }
            case 1: {
                List<DeviceId> cards = this.cards;
                DeviceId selected = ((PaymentState)((ScreenState)getState()).data).selectedCard;
                // The picker gets a one-element selection when the PaymentState has a selected
                // card, otherwise null rather than an empty list.
                List list = selected != null ? Collections.singletonList(selected) : null;
                androidx.appcompat.widget.SelectionArgs item = new androidx.appcompat.widget.SelectionArgs(cards, list);
                // The picker result is mapped to its token and passed to ListConsumer variant 1,
                // which stores it in matchedCard and closes the screen.
                disposables.addAll(new Disposable[]{this.interactor.requestCache.request(this, new BottomTransitionFactory(this.interactor, item, 3), new ResultAdapter(this.interactor, 28)).map(ResultMapper.GET_RESULT_TOKEN).subscribe(new ListConsumer(this, 1))});
                return;
            }
            case 2: {
                String cardNumber = (String) typed.payload;
                // matchedCard is overwritten even with null; the screen closes only when a match
                // is found.
                this.matchedCard = this.cardMatcher.findMatching(cardNumber, this.cards);
                if(this.matchedCard != null) {
                    close();
                }

                return;
            }
            default: {
            }
        }
    }

    @Override
    public void bindData(Data injector) {
        AppComponent component = (AppComponent) injector;
        ViewContext viewContext = component.core.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new CardListView(viewContext);
        OfferLookup lookup = component.wallet.offerLookup();
        Objects.requireNonNull(lookup, "Cannot return null from a non-@Nullable component method");
        this.cardMatcher = lookup;
        this.interactor = component.interactorProvider.get();
    }

    @Override
    public Navigator.Transition getTransition() {
        return Navigator.Transition.TO_BOTTOM;
    }

    public CardListPresenter(Factory<app.state.ScreenState, ScreenAction> presenterDeps, List<DeviceId> cardList, String cardNumber) {
        super(presenterDeps);
        this.cards = cardList;
        this.query = cardNumber;
    }

    @Override
    public void onStart() {
        super.onStart();
        OfferLookup lookup = this.cardMatcher;
        // startWith emits the current cards first, then each update, subscribed on the store's
        // scheduler; every emission goes to ListConsumer variant 0.
        disposables.addAll(new Disposable[]{lookup.cardStore.cardsUpdates().startWith(lookup.cardStore.cards()).subscribeOn(lookup.cardStore.scheduler()).subscribe(new ListConsumer(this, 0))});
    }
}
