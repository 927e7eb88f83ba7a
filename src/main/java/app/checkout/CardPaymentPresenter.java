/*
 * Drives the payment screen for an order. It shows the cost, the payment methods the order's
 * status allows, the card to pay with, an SOS button and any payment error, and keeps them in step
 * with state streams subscribed in onStart. handleEvent sends view events either to the pay-flow
 * object (paymentUseCase) and its requestCache, or to submitPayment, which resolves card data,
 * with or without a CVV, and passes it to PaymentHandler. Two flags stop repeated work: processing
 * stops SHOW_PAYMENT_PROCESSING from being sent twice for the same value, and loadingStarted stops
 * the status check from opening twice. bindData must run before onStart, since it sets the view,
 * paymentRepository and paymentUseCase.
 */
package app.checkout;

import app.actions.PaymentViewAction;
import app.analytics.Analytics;
import app.analytics.EventParam;
import app.state.ScreenState;
import app.state.AppState;
import wallet.WalletEvent;
import app.cardrequests.CardRequests;
import orders.OrderEvent;
import app.di.AppComponent;
import app.data.Data;
import app.domain.CardsRequest;
import app.domain.SosSettings;
import app.events.CardPaymentEvent;
import app.functions.BoundFunction;
import app.functions.EmptyConsumer;
import app.functions.KeySelectors;
import app.functions.Predicates;
import app.functions.ResponseMappers;
import app.lifecycle.ProcessingReset;
import app.metrics.Metrics;
import app.metrics.Timing;
import model.DeviceId;
import model.Money;
import domain.PaymentErrorEvent;
import model.PaymentMethod;
import app.model.PaymentStatus;
import app.mvp.ViewContext;
import app.mvp.ViewEvent;
import app.navigation.Navigator;
import app.network.RequestSender;
import app.orders.PresentedScreen;
import app.payflow.CardRequestTask;
import app.payflow.ChildResultReader;
import app.payflow.OrderTask;
import app.ui.factory.DetailPresenter;
import app.ui.factory.TextFactory;
import app.payment.CardRepository;
import app.payment.PaymentHandler;
import app.payment2.PaymentPresenter;
import app.rules.PaymentRules;
import app.rules.StatusRules;
import app.rxutil.RxUtils;
import app.sos.SosContacts;
import app.framework.Factory;
import util.Pair;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public class CardPaymentPresenter extends PresentedScreen<PaymentPresenter> {
    /**
     * Used with matches(), so the whole string must be 3 or 4 ASCII digits: "123" and "1234" pass,
     * "12" and "12a4" fail.
     */
    public static final Pattern cvvPattern = Pattern.compile("[0-9]{3,4}");
    public final WalletEvent order;
    public final SosContacts sosContacts;
    public DetailPresenter paymentUseCase;
    public CardRepository paymentRepository;
    public final Navigator appNavigator;
    /**
     * Null until a card is found or chosen. While null, the card action is ADD_CARD (unless a
     * retryable card error applies) and the pay-by-card event asks for a card instead of paying.
     */
    public OrderEvent selectedCard;
    /**
     * Holds the last value sent for SHOW_PAYMENT_PROCESSING. It starts false, so a first
     * showProcessing(false) sends nothing.
     */
    public boolean processing;
    /**
     * Set by startPaymentCheck and never cleared in this class.
     */
    public boolean loadingStarted;

    public CardPaymentPresenter(Factory<ScreenState, app.state.ScreenAction> stateController, WalletEvent order) {
        super(stateController);
        this.order = order;
        setMode(order.mode());
        appNavigator = dependencies.navigator();
        sosContacts = new SosContacts(1);
    }

    @Override
    public void bindData(Data component) {
        AppComponent coreComponent = (AppComponent) component;

        ViewContext viewContext = coreComponent.core.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new PaymentPresenter(viewContext);

        CardRepository cardRepository = coreComponent.data.cardRepository();
        Objects.requireNonNull(cardRepository, "Cannot return null from a non-@Nullable component method");
        paymentRepository = cardRepository;
        paymentUseCase = coreComponent.payFlowProvider.get();
    }

    @Override
    public void onStart() {
        // The steps run in order: a stored payment error, then the card matching the order's ids,
        // then the payment options, then the SOS button. Several of these dispatch
        // SET_PAY_WITH_CARD_ACTION again, and the last one dispatched wins.
        super.onStart();
        AppState state = (AppState) getState();
        PaymentErrorEvent paymentError = this.order.paymentError();
        if (paymentError != null) {
            showPaymentError(paymentError);
        }
        List<DeviceId> items = this.order.orderIds();

        setPaymentCard(paymentRepository.findCard(items));
        showPaymentOptions(this.order);
        showSosButton();

        // Consumer indexes: 0 for SOS number changes, 1 for statuses of order events kept by
        // predicate 0, 2 for snapshots kept by predicate 1, 3 for card store changes kept by
        // predicate 2. A second card store subscription acts only while no card is selected.
        disposables.addAll(new Disposable[] {
            state.sosNumberChanges
                .subscribe(new PresenterConsumer(this, 0)),
            state.orderEvents
                .filter(new OrderPredicate(this, 0))
                .map(KeySelectors.STATUS)
                .subscribe(new PresenterConsumer(this, 1)),
            state.orderSnapshots
                .filter(new OrderPredicate(this, 1))
                .subscribe(new PresenterConsumer(this, 2)),
            paymentRepository.store
                .changes()
                .filter(new OrderPredicate(this, 2))
                .subscribe(new PresenterConsumer(this, 3)),
            // Cards that load after the screen opened (the app started on this screen) give it its card.
            paymentRepository.store.changes().filter(card -> selectedCard == null)
                .subscribe(card -> setPaymentCard(paymentRepository.findCard(items)))
        });
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        ViewEvent paymentEvent = (CardPaymentEvent) event;
        switch (((CardPaymentEvent.Type) paymentEvent.type).ordinal()) {
            case 1: {
                Analytics.logEvent("TripComplete_PayByCard");
                // With no card, a card request for the order is opened and its result goes to
                // consumer 6. If PaymentRules.canRetry accepts the order's payment error, the
                // payment is resubmitted through the pay flow (consumer 7). Otherwise
                // submitPayment runs without a CVV, and it may ask for one.
                if (selectedCard == null) {
                    disposables.addAll(new Disposable[] {
                        paymentUseCase.requestCache.request(this,
                                new CardRequestTask(paymentUseCase, CardRequests.forOrder(order), 2),
                                new ChildResultReader(paymentUseCase, 22))
                            .subscribe(new PresenterConsumer(this, 6))
                    });
                } else if (PaymentRules.canRetry(order.paymentError())) {
                    disposables.addAll(new Disposable[] {
                        paymentUseCase.submitPayment(this, order.orderIds(), selectedCard == null ? null : selectedCard.id())
                            .subscribe(new PresenterConsumer(this, 7))
                    });
                } else {
                    submitPayment(null);
                }
                break;
            }
            case 0:
                // Submits the order's ids with the selected card's id, or null when none is
                // selected; the result goes to consumer 4.
                disposables.addAll(new Disposable[] {
                    paymentUseCase.submitPayment(this, order.orderIds(), selectedCard == null ? null : selectedCard.id())
                        .subscribe(new PresenterConsumer(this, 4))
                });
                break;
            case 2:
                // flatMapCompletable with Predicates.ANY reduces the request to completion. A
                // subscribe() with no error handler sends errors to RxJava's global error handler.
                disposables.addAll(new Disposable[] {
                    paymentUseCase.requestCache.request(this,
                            new OrderTask(paymentUseCase, order, 5),
                            new ChildResultReader(paymentUseCase, 16))
                        .flatMapCompletable(Predicates.ANY)
                        .subscribe()
                });
                break;
            case 3: {
                List<String> phoneNumbers = sosContacts.numbers;
                // One number is dialled at once. Two or more open a request built from only the
                // first two. An empty list dials nothing, but the analytics event below is still
                // logged.
                if (phoneNumbers.size() == 1) {
                    Metrics.setTiming(Timing.INSTANTLY);
                    appNavigator.dial(phoneNumbers.get(0));
                } else if (phoneNumbers.size() > 1) {
                    disposables.addAll(new Disposable[] {
                        paymentUseCase.requestCache.request(this,
                                new TextFactory(paymentUseCase, phoneNumbers.get(0), phoneNumbers.get(1), 1),
                                new ChildResultReader(paymentUseCase, 17))
                            .flatMapCompletable(Predicates.ANY)
                            .subscribe()
                    });
                }
                Analytics.logEventWithParams("Trip_SOS", new EventParam("finished", 5));
                break;
            }
            case 4:
                // The payload is taken as the CVV string, and submitPayment checks it against
                // cvvPattern again.
                String cvv = (String) paymentEvent.payload;
                submitPayment(cvv);
                break;
            default:
                break;
        }
    }

    public final void showPaymentOptions(WalletEvent orderModel) {
        // Shows the final cost, or the estimate when the final cost is null.
        Money cost = orderModel.finalCost();
        if (cost == null) {
            cost = orderModel.estimatedCost();
        }
        dispatch(new PaymentViewAction(PaymentViewAction.Kind.SHOW_COST, cost));

        PaymentErrorEvent error = orderModel.paymentError();
        showProcessing(error != null && error.status == PaymentStatus.PROCESSING);

        boolean promptAction = false;
        boolean cash = false;
        boolean terminal = false;
        boolean card = false;

        // The method flags are computed only when StatusRules allows direct payment for the
        // status; otherwise all stay false. promptAction is true when several methods are offered
        // or the only one is not a credit card: [CREDIT_CARD] gives false, while [CASH] or
        // [CREDIT_CARD, CASH] give true.
        if (StatusRules.allowsDirectPayment(orderModel.status())) {
            List<PaymentMethod> methods = orderModel.paymentMethods();
            promptAction = (methods.size() > 1) || (methods.get(0) != PaymentMethod.CREDIT_CARD);
            cash = methods.contains(PaymentMethod.CASH);
            terminal = methods.contains(PaymentMethod.TERMINAL);
            card = methods.contains(PaymentMethod.CREDIT_CARD);
        }

        dispatch(new PaymentViewAction(
            PaymentViewAction.Kind.SHOW_DIRECT_PAYMENT_INFO,
            new PaymentViewAction.DirectPaymentInfo(promptAction, cash, terminal, card)
        ));

        updatePayWithCardAction();

        boolean payWithCard;
        // Repeats the credit-card check above, so SHOW_PAY_WITH_CARD_ACTION agrees with the card
        // flag in the direct payment info.
        if (StatusRules.allowsDirectPayment(orderModel.status())) {
            List<PaymentMethod> methods = orderModel.paymentMethods();
            payWithCard = methods.contains(PaymentMethod.CREDIT_CARD);
        } else {
            payWithCard = false;
        }

        dispatch(new PaymentViewAction(PaymentViewAction.Kind.SHOW_PAY_WITH_CARD_ACTION, Boolean.valueOf(payWithCard)));

        startPaymentCheck();
    }

    public final void showSosButton() {
        // The button is shown only when SosContacts loads at least one number from the order's
        // contact info and the state's SOS settings.
        sosContacts.load(this.order.contactInfo(), (SosSettings) ((AppState) getState()).sosSettings);
        dispatch(new PaymentViewAction(PaymentViewAction.Kind.SHOW_SOS_BUTTON, Boolean.valueOf(!sosContacts.numbers.isEmpty())));
    }

    /**
     * Unlike selectCard, this accepts null. Null clears the selection and sets the action back to
     * ADD_CARD, unless a retryable card error takes precedence.
     */
    public final void setPaymentCard(OrderEvent card) {
        selectedCard = card;
        dispatch(new PaymentViewAction(PaymentViewAction.Kind.SET_PAYMENT_CARD, card));
        updatePayWithCardAction();
    }

    /**
     * A null card is ignored entirely, including the request to pay.
     */
    public final void selectCard(OrderEvent card, boolean pay) {
        if (card != null) {
            selectedCard = card;
            dispatch(new PaymentViewAction(PaymentViewAction.Kind.SET_PAYMENT_CARD, card));
            updatePayWithCardAction();
            if (pay) {
                submitPayment(null);
            }
        }
    }

    public final void startPaymentCheck() {
        // The status check never runs for a completed order, and stops once a check is open.
        if (!loadingStarted && !StatusRules.isCompleted(order.status())) {
            startLoading();

            disposables.addAll(new Disposable[] {
                paymentUseCase.requestCache.request(this,
                        new OrderTask(paymentUseCase, order, 6),
                        new ChildResultReader(paymentUseCase, 21))
                    .subscribe(new PresenterConsumer(this, 5))
            });
            // Started once a check is open (a 3-D Secure page the order asks for); until then each update of the order tries again.
            loadingStarted = paymentUseCase.requestCache.pendingRequests.get(this) != null;
        }
    }

    public final void submitPayment(String cvv) {
        // A card that needs a CVV waits for a valid one
        if (selectedCard.details.requiresCvv && (cvv == null || !cvvPattern.matcher(cvv).matches())) {
            dispatch(new PaymentViewAction(PaymentViewAction.Kind.SHOW_CARD_CVV_INPUT));
            return;
        }
        io.reactivex.Maybe cardData;
        if (cvv == null) {
            DeviceId cardId = selectedCard.details.cardId;
            Pair pair = new Pair<>(cardId, null);
            cardData = io.reactivex.Maybe.just(pair);
        } else {
            io.reactivex.Maybe cardIdSource = io.reactivex.Maybe.just(selectedCard.details.cardId);
            RequestSender sender = (AppState) getState();
            List references = Collections.singletonList(selectedCard.details.reference);
            CardsRequest request = new CardsRequest();
            request.cardReferences = references;
            cardData = io.reactivex.Maybe.zip(
                cardIdSource,
                sender
                    .send(request)
                    .flatMapMaybe(ResponseMappers.CARDS)
                    .flattenAsObservable(Predicates.NOT_EMPTY)
                    .firstElement()
                    .flatMap(new BoundFunction(this, cvv)),
                CardDataCombiner.INSTANCE
            );
        }

        // The processing indicator is switched on before the payment is subscribed;
        // ProcessingReset runs in doFinally after success, error or disposal.
        showProcessing(true);

        Object converted;
        try {
            // A fatal throwable is rethrown as it is. wrapOrThrow throws Errors, returns runtime
            // exceptions and wraps checked ones in RuntimeException, which is then thrown.
            converted = PaymentResultConverter.INSTANCE.apply(cardData);
        } catch (Throwable e) {
            RxUtils.throwIfFatal(e);
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(e);
        }
        disposables.addAll(new Disposable[] {
            ((io.reactivex.Single) converted)
                .flatMapCompletable(new PaymentHandler(this))
                .doFinally(new ProcessingReset(this))
                .subscribe(EmptyConsumer.INSTANCE, new PresenterConsumer(this, 8))
        });
    }

    public final void showPaymentError(PaymentErrorEvent error) {
        // The processing flag and the message follow the passed error.
        showProcessing(error.status == PaymentStatus.PROCESSING);

        PaymentViewAction action;
        if (error != null) {
            // Both branches show the order's due amount: a REJECTED status uses 4, and any other
            // status uses 1.
            if (error.status == PaymentStatus.REJECTED) {
                Money dueAmount = order.dueAmount();
                action = new PaymentViewAction(PaymentViewAction.Kind.SHOW_PAYMENT_ERROR, new PaymentViewAction.ErrorInfo(dueAmount, 4));
                dispatch(action);
            } else {
                Money dueAmount = order.dueAmount();
                action = new PaymentViewAction(PaymentViewAction.Kind.SHOW_PAYMENT_ERROR, new PaymentViewAction.ErrorInfo(dueAmount, 1));
                dispatch(action);
            }
        }
        updatePayWithCardAction();

        startPaymentCheck();
    }

    public final void updatePayWithCardAction() {
        // Order of checks: a retryable credit-card payment error gives SELECT_ANOTHER_CARD even
        // with a card selected; otherwise no card gives ADD_CARD and a card gives PAY. For
        // example, a cash error with a card selected gives PAY.
        PaymentViewAction.CardAction action;
        PaymentErrorEvent paymentError = order.paymentError();
        if (paymentError != null && paymentError.method == PaymentMethod.CREDIT_CARD && PaymentRules.canRetry(paymentError)) {
            action = PaymentViewAction.CardAction.SELECT_ANOTHER_CARD;
        } else if (selectedCard == null) {
            action = PaymentViewAction.CardAction.ADD_CARD;
        } else {
            action = PaymentViewAction.CardAction.PAY;
        }
        dispatch(new PaymentViewAction(PaymentViewAction.Kind.SET_PAY_WITH_CARD_ACTION, action));
    }

    public final void showProcessing(boolean processing) {
        // Sends only on a change, so repeated calls with the same value dispatch nothing.
        if (this.processing != processing) {
            this.processing = processing;
            dispatch(new PaymentViewAction(PaymentViewAction.Kind.SHOW_PAYMENT_PROCESSING, Boolean.valueOf(processing)));
        }
    }
}
