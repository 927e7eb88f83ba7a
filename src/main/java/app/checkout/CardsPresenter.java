/*
 * Drives the saved-cards screen. bindData takes its collaborators from the app component, and
 * onStart subscribes to tips, to the card list and to the methods a new card may use. handleEvent
 * turns user events into closing, flag updates, detail requests, default-card changes and
 * deletions. Stream values come back through PresenterEventConsumer, whose branch number picks the
 * reaction; most reactions end in showTips or showCards dispatching view actions. availableMethods
 * is shared state: the methods stream writes it, and the set-default and methods-request paths
 * read it.
 */
package app.checkout;

import app.actions.CardsViewAction;
import app.billing.PaymentMethods;
import app.cardflow.CardDeleteHandler;
import app.catalog.OfferItem;
import app.ui.factory.DetailPresenter;
import app.ui.factory.DetailRequest;
import app.detail.MethodsRequest;
import app.ui.factory.ResultHandler;
import app.detail.SaveItem;
import app.di.AppComponent;
import app.data.Data;
import app.events.CardsEvent;
import app.items.CardItemFactory;
import app.mapping.cards.CardsActionMapper;
import app.model.DeleteResult;
import model.DeviceId;
import app.rx.mapping.OfferLookup;
import app.rx.mapping.OfferQuery;
import app.orders.PresentedScreen;
import app.payment.CardsViewModel;
import app.rx.ScheduleBindings;
import app.screens.LoggingConsumer;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.framework.Factory;
import ui.ViewModelOwner;
import app.mvp.Event;
import app.util.CollectionUtils;
import app.view.ScreenAnimation;
import app.wallet.AddCardFlow;
import app.wallet.CardRouter;
import io.reactivex.internal.functions.Functions;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CardsPresenter extends PresentedScreen<CardsViewModel> {
  /**
   * Set once in the constructor; showTips shows tips only when this flag and cards.tipsAvailable()
   * both hold.
   */
  public final boolean tipsEnabled;

  public OfferQuery cards;
  public OfferLookup cardRepository;
  public AddCardFlow addCardFlow;
  public CardRouter cardRouter;
  public PaymentMethods paymentMethods;
  public DetailPresenter interactor;

  /**
   * Starts empty, so requests made before addCardFlow emits pass an empty list; branch 3 of
   * PresenterEventConsumer replaces it.
   */
  public List<DeviceId> availableMethods = Collections.emptyList();

  public CardsPresenter(Factory<ScreenState, ScreenAction> store, boolean tipsEnabled) {
    super(store);
    this.tipsEnabled = tipsEnabled;
    mapper = CardsActionMapper.INSTANCE;
    actionFactory = mapper;
  }

  /**
   * Must run before onStart, which dereferences paymentMethods, cardRepository and addCardFlow
   * assigned here; the three component calls checked with requireNonNull throw
   * NullPointerException instead of storing null.
   */
  @Override public void bindData(Data source) {
    final AppComponent component = (AppComponent) source;
    ViewModelOwner viewContext = component.host.viewModelOwner();
    Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
    presenter = new CardsViewModel(viewContext);
    OfferQuery offerQuery = component.offers.offerQuery();
    Objects.requireNonNull(offerQuery, "Cannot return null from a non-@Nullable component method");
    cards = offerQuery;
    OfferLookup offerLookup = component.offers.offerLookup();
    Objects.requireNonNull(offerLookup, "Cannot return null from a non-@Nullable component method");
    cardRepository = offerLookup;
    addCardFlow = component.addCardFlow();
    cardRouter = component.cardRouter();
    paymentMethods = component.paymentMethods();
    interactor = component.detailPresenter.get();
  }

  @Override public void onStart() {
    super.onStart();
    // The card stream starts with the store's current cards so the list renders at once; each list
    // first refreshes the tips (branch 1) and is then rendered (branch 2).
    subscriptions.addAll(
      paymentMethods.tips()
        .subscribe(new PresenterEventConsumer(this, 0)),
      cardRepository.cardStore.cardsUpdates()
        .startWith(cardRepository.cardStore.cards())
        .doOnNext(new PresenterEventConsumer(this, 1))
        .subscribe(new PresenterEventConsumer(this, 2)),
      addCardFlow.availableMethods()
        .subscribe(new PresenterEventConsumer(this, 3))
    );
    showTips();
  }

  @Override public void handleEvent(Event event) {
    CardsEvent cardsEvent = (CardsEvent) event;
    // Dispatch is by the ordinal of the event type; ordinals outside 0 to 5 match no case and do
    // nothing.
    switch (((CardsEvent.Type) cardsEvent.type).ordinal()) {
      case 0:
        close();
        break;
      case 1: {
        cardRouter.flags.setFlag(CardRouter.Type.CARDS.key(), true);
        break;
      }
      case 2: {
        DetailPresenter interactor = this.interactor;
        // Passes the current availableMethods into the request; the result is flattened with
        // ScheduleBindings.NONE and subscribed without a handler.
        subscriptions.addAll(
          interactor.requestCache
            .request(this, new MethodsRequest(interactor, availableMethods, 1), new ResultHandler(interactor, 29))
            .flatMapCompletable(ScheduleBindings.NONE)
            .subscribe());
        break;
      }
      case 3: {
        final String method = (String) cardsEvent.data;
        // Subscribing triggers PresenterEventConsumer branch 5, which falls to its default case
        // and shows the processing progress.
        subscriptions.addAll(
          cardRepository.setDefault(method, availableMethods)
            .doOnSubscribe(new PresenterEventConsumer(this, 5))
            .doFinally(new CardActionRunnable(this, 2))
            .subscribe());
        break;
      }
      case 4: {
        final String id = (String) cardsEvent.data;
        // A failed delete is logged and turned into DeleteResult.ERROR so the stream completes
        // normally; branch 4 then reports any non-OK result and re-renders the repository's
        // current cards.
        subscriptions.addAll(
          cardRepository.cardStore.delete(id)
            .map(ScheduleBindings.BACKGROUND)
            .doOnError(new LoggingConsumer(cardRepository.logger, 11))
            .onErrorReturnItem(DeleteResult.ERROR)
            .doOnSubscribe(new CardDeleteHandler(this, id))
            .doFinally(new CardActionRunnable(this, 0))
            .subscribe(new PresenterEventConsumer(this, 4))
        );
        break;
      }
      case 5: {
        DetailPresenter interactor = this.interactor;
        // Errors from the detail request are logged and then completed away, so the subscription
        // never ends in an error.
        subscriptions.addAll(
          interactor.requestCache
            .request(this, new DetailRequest(interactor, 12), new SaveItem(interactor, 1))
            .flatMapCompletable(ScheduleBindings.NONE)
            .doOnError(new LoggingConsumer(logger, 15))
            .onErrorComplete()
            .subscribe());
        break;
      }
    }
  }

  public final void showTips() {
    dispatch(mapper.apply(CardsViewAction.Type.SHOW_TIPS, tipsEnabled && cards.tipsAvailable()));
  }

  public final void showCards(Collection<Collection<OfferItem>> collection) {
    // Each inner collection becomes one item through CardItemFactory; for example, two groups of
    // offers yield a two-item list.
    final List items = CollectionUtils.map(collection, new CardItemFactory(this));
    dispatch(mapper.apply(CardsViewAction.Type.SHOW_CARDS, items));
    // The router update may return null, in which case nothing is subscribed; otherwise its errors
    // are logged.
    io.reactivex.Completable source = cardRouter.update(items, CardRouter.Type.CARDS);
    if (source != null) {
      subscriptions.addAll(source.subscribe(new CardActionRunnable(this, 1), new LoggingConsumer(logger, 16)));
    }
  }

  @Override public ScreenAnimation.ViewDirection getTransition() {
    return ScreenAnimation.ViewDirection.LEFT_TO_RIGHT;
  }

}
