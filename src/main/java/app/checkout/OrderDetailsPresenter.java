/*
 * Presents one order held in orderState. onStart pushes a full OrderInfo snapshot plus flags for
 * cancel, delete, problem reports, cost and payment status. It then keeps listening to the
 * session's order update and event streams, filtered to this exact object. handleEvent turns user
 * actions into closing, a cached request through the DetailPresenter, a remove confirmation,
 * copying the order code, a delete request, or releasing the order. The delete request lives in
 * subscription, whose state drives the progress indicator; the stream subscriptions go into the
 * shared disposables group.
 */
package app.checkout;

import app.actions.OrderDetailsAction;
import app.client.BaseClient;
import app.clipboard.Clipboard;
import app.framework.Factory;
import app.di.AppComponent;
import app.data.Data;
import app.dispatch.MessageMapper;
import app.domain.Contact;
import model.DeviceId;
import model.Money;
import app.domain.OrderExtras;
import domain.PaymentErrorEvent;
import app.domain.PickedLocation;
import model.Query;
import app.logic.PaymentStates;
import app.logic.PaymentStatus;
import app.logic.StatusRules;
import app.mvp.Event;
import app.mvp.ViewHost;
import app.orderapi.OrderData;
import app.orderapi.Releasable;
import app.orderevents.OrderMeta;
import app.orders.PresentedScreen;
import app.payment.UiCommand;
import app.protocol.DeleteOrderRequest;
import app.protocol.Feedback;
import domain.OrderStatus;
import app.protocol.PaymentOptions;
import app.protocol.Place;
import app.protocol.PriceDetails;
import app.protocol.ServiceSettings;
import app.protocol.StageRecord;
import app.protocol.TripLeg;
import app.rx.mapping.OfferQuery;
import app.state.ScreenState;
import app.state.ClientSession;
import wallet.WalletEvent;
import app.trip2.TripPresenter;
import app.ui.factory.DetailPresenter;
import app.ui.factory.OrderTransition;
import app.ui.factory.TransitionFactory;
import app.viewstate.OrderDetailsState;


import io.reactivex.disposables.Disposable;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderDetailsPresenter extends PresentedScreen<TripPresenter> {
    public DetailPresenter interactor;
    public final Clipboard clipboard;
    public final WalletEvent orderState;
    /**
     * Set by bindData and used by loadOrderInfo only to look up the payment method name when the
     * order has a payment error.
     */
    public OfferQuery statusFormatter;
    /**
     * The single delete request. While it is non-null a second delete action starts nothing, and
     * updateProgress reports progress only while it is undisposed.
     */
    public Disposable subscription;
    /**
     * ANDed with the order being inactive to decide whether delete is offered.
     */
    public boolean allowDelete = true;
    public boolean refreshing;
    /** The status the order was removed in (set before the screen closes). */
    public OrderStatus lastStatus;

    public OrderDetailsPresenter(Factory<ScreenState, app.state.ScreenAction> factory, WalletEvent orderState) {
        super(factory);
        this.orderState = orderState;
        // The clipboard used to copy the order code comes from Clipboards.get(). It is separate
        // from the one bindData passes to the view.
        this.clipboard = Clipboards.get();
        setTitle(orderState.getTitle());
    }

    @Override
    public void handleEvent(Event event) {
        // Ordinal 3, and any ordinal above 6, reaches the non-2 branch but matches none of 4, 5 or
        // 6, so it has no effect.
        int ordinal = ((OrderDetailsAction) event).type.ordinal();
        if (ordinal == 0) {
            close();
        } else if (ordinal == 1) {
            // A one-slot array feeds disposables.addAll, so this request is cancelled together
            // with the screen's other subscriptions.
            Disposable[] subscriptions = new Disposable[1];
            DetailPresenter detailPresenter = this.interactor;
            OrderTransition transition = new OrderTransition(detailPresenter, this.orderState, 2);
            app.ui.factory.StateReducer action = new app.ui.factory.StateReducer(detailPresenter, 12);
            // MessageMapper.DEFAULT turns the request's result into a completable, which is
            // subscribed without callbacks.
            subscriptions[0] = detailPresenter.requestCache.request(this, transition, action).flatMapCompletable(MessageMapper.DEFAULT).subscribe();
            this.disposables.addAll(subscriptions);
        } else if (ordinal != 2) {
            if (ordinal == 4) {
                this.clipboard.copy(this.orderState.getCode());
            } else if (ordinal == 5) {
                if (this.subscription == null) {
                    BaseClient client = (app.state.AppState) getState();
                    DeviceId id = this.orderState.getId();
                    Objects.requireNonNull(client);
                    // The delete response is observed on AddCardPresenter.MAIN before
                    // OrderStateConsumer kind 2 receives it.
                    this.subscription = client.send(new DeleteOrderRequest(id)).observeOn(app.payment.AddCardPresenter.MAIN).doFinally(new UiCommand(this)).subscribe(new OrderStateConsumer(this, 2));
                    // Called right after subscribing, so the view shows progress for as long as
                    // the request stays undisposed.
                    updateProgress();
                }
            } else if (ordinal == 6) {
                // The order is released before the screen closes.
                Releasable releasable = this.orderState;
                if (releasable != null) {
                    releasable.release();
                }
                close();
            }
        } else {
            // Only asks the view for confirmation; the delete itself runs on the ordinal 5 action.
            dispatch(new OrderDetailsState(OrderDetailsState.EventType.SHOW_REMOVE_ORDER_CONFIRMATION, null));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // loadOrderInfo dereferences statusFormatter when a payment error exists, so bindData must
        // already have run.
        loadOrderInfo();
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.SHOW_BACK_AS_CROSS, Boolean.TRUE));
        ClientSession session = ((app.state.AppState) getState()).session;
        Disposable[] subscriptions = new Disposable[2];
        // OrderMatchPredicate compares by reference, so only emissions of this very orderState
        // object reach the consumers. Kinds 0 and 1 select the consumer branch for updates and for
        // events.
        subscriptions[0] = session.orderUpdates.filter(new OrderMatchPredicate(this, 0)).subscribe(new OrderStateConsumer(this, 0));
        subscriptions[1] = session.orderEvents.filter(new OrderMatchPredicate(this, 1)).subscribe(new OrderStateConsumer(this, 1));
        this.disposables.addAll(subscriptions);
    }

    @Override
    public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        ViewHost viewHost = appComponent.core.viewHost();
        Objects.requireNonNull(viewHost, "Cannot return null from a non-@Nullable component method");
        Clipboard orderClipboard = appComponent.core.clipboard();
        Objects.requireNonNull(orderClipboard, "Cannot return null from a non-@Nullable component method");
        this.presenter = new TripPresenter(viewHost, orderClipboard);
        OfferQuery offerQuery = appComponent.services.paymentFormatter();
        Objects.requireNonNull(offerQuery, "Cannot return null from a non-@Nullable component method");
        this.statusFormatter = offerQuery;
        this.interactor = appComponent.detailPresenterProvider.get();
    }

    public final void updateProgress() {
        Disposable disposable = this.subscription;
        boolean inProgress = true;
        // A null subscription, or one already disposed after finishing, yields false and hides
        // progress.
        if (disposable == null || disposable.isDisposed()) {
            inProgress = false;
        }
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.SHOW_PROGRESS, Boolean.valueOf(inProgress)));
    }

    public final void updateDeleteAllowed() {
        OrderStatus status = this.orderState.getStatus();
        // Delete is allowed only while allowDelete is true and StatusRules.isActive reports the
        // status inactive.
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.ALLOW_DELETE_ORDER, Boolean.valueOf(this.allowDelete && !StatusRules.isActive(status))));
    }

    public final void loadOrderInfo() {
        Query query = this.orderState.getQuery();
        OrderData orderData = this.orderState;
        PickedLocation pickLocation = PaymentUtils.pickLocation(orderData.getPlace(), orderData.getPlaceDetails());
        boolean preorder = this.orderState.isPreorder();
        // finished is simply the inverse of StatusRules.isActive for the current status.
        boolean finished = !StatusRules.isActive(this.orderState.getStatus());
        OrderStatus status = this.orderState.getStatus();
        long createdAt = this.orderState.getCreatedAt();
        ServiceSettings serviceSettings = this.orderState.getServiceSettings();
        Place place = this.orderState.getPlace();
        PriceDetails price = this.orderState.getDetails().price;
        String paymentName = null;
        // fare, extra and deduction come from the details price and are null when it is absent.
        // getDetails() itself is dereferenced with no null check.
        Money fare = price != null ? this.orderState.getDetails().price.fare : null;
        Long startTime = this.orderState.getStartTime();
        Long endTime = this.orderState.getEndTime();
        OrderExtras extras = this.orderState.getDetails().extras;
        Money extra = this.orderState.getDetails().price != null ? this.orderState.getDetails().price.extra : null;
        Money deduction = this.orderState.getDetails().price != null ? this.orderState.getDetails().price.deduction : null;
        PriceDetails finalPrice = this.orderState.getFinalPrice();
        List<TripLeg> legs;
        // Legs come from the final price. With no final price, or null legs, an empty list is sent
        // instead of null.
        if (finalPrice == null || (legs = finalPrice.legs) == null) {
            legs = new ArrayList<>();
        }
        double tipRate = this.orderState.getTipRate();
        OrderData tipSource = this.orderState;
        // The tip is based on the final price's fare and deduction, not on the details price whose
        // fare is displayed.
        PriceDetails tipPrice = tipSource.getFinalPrice();
        Money tip = null;
        // Tip estimate: the rate applied to the fare less any deduction, unless tips are off.
        if (tipPrice != null) {
            ServiceSettings settings = tipSource.getServiceSettings();
            PaymentOptions options = tipSource.getPaymentOptions();
            double rate = tipSource.getTipRate();
            if (settings != null) {
                Double boxedRate = rate;
                Money base;
                Optional optional;
                // A tip needs all of these: a final price, service settings with tipsEnabled, a
                // positive rate, a fare, and payment options that are null or have tipsDisabled
                // false. Otherwise tip stays null.
                if (settings.tipsEnabled && boxedRate != null && boxedRate > 0.0d && (base = tipPrice.fare) != null && (options == null || !options.tipsDisabled)) {
                    Money tipDeduction = tipPrice.deduction;
                    long deductionAmount = tipDeduction != null ? tipDeduction.amount.longValue() : 0L;
                    // The base is clamped at zero and the product is truncated. Fare 1000 with
                    // deduction 200 at rate 0.25 gives 800 × 0.25 = 200. Fare 1001 with no
                    // deduction gives 250.25, which becomes 250. A deduction of 1200 on a fare of
                    // 1000 gives 0, not a negative tip.
                    double max = Math.max(base.amount.longValue() - deductionAmount, 0L);
                    Long amount = (long) (boxedRate.doubleValue() * max);
                    optional = Optional.of(new Money(amount, base.currency));
                } else {
                    optional = Optional.empty();
                }
                if (optional.isPresent()) {
                    tip = (Money) optional.get();
                }
            }
        }
        OrderMeta meta = this.orderState.meta;
        Contact contact = this.orderState.getContact();
        String contactName = contact == null ? null : contact.name;
        String code = this.orderState.getCode();
        long updatedAt = this.orderState.getUpdatedAt();
        StageRecord review = this.orderState.findStage(OrderStatus.REVIEW_SUMMARY, false);
        // The review time is the REVIEW_SUMMARY stage's timestamp, or null when findStage returns
        // no stage.
        Long reviewTime = review != null ? review.timestamp : null;
        Feedback feedback = this.orderState.getDetails().feedback;
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.SHOW_ORDER_INFO, new OrderDetailsState.OrderInfo(query, pickLocation, preorder, finished, status, createdAt, serviceSettings, place, fare, startTime, endTime, extras, extra, deduction, legs, tipRate, tip, meta, contactName, code, updatedAt, reviewTime, feedback)));
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.ALLOW_CANCEL_ORDER, Boolean.valueOf(StatusRules.isCancellable(this.orderState.getStatus()))));
        updateDeleteAllowed();
        // Problem reporting is always switched off by this screen.
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.ALLOW_REPORT_PROBLEM, Boolean.FALSE));
        // The final cost is shown when present; otherwise the estimated cost is shown.
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.SHOW_COST, this.orderState.getFinalCost() != null ? this.orderState.getFinalCost() : this.orderState.getEstimatedCost()));
        int paidState = PaymentStates.resolve(this.orderState, Boolean.TRUE);
        PaymentErrorEvent paymentError = this.orderState.getPaymentError();
        // The payment method name is looked up only for a failed payment; otherwise the
        // paid-status details carry a null name.
        if (paymentError != null) {
            paymentName = this.statusFormatter.repository.nameOf(paymentError.paymentMethodId);
        }
        dispatch(new OrderDetailsState(OrderDetailsState.EventType.SHOW_PAID_STATUS, new PaymentStatus.Details(paidState, this.orderState.getPaidAmount(), paymentName, this.orderState.getStatus())));
    }
}
