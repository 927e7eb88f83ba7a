/*
 * Drives the order-cancel screen. onStart shows progress and opens three subscriptions: updates
 * filtered to this order, the order fetched from the repository, and the cancel reasons. Each
 * feeds an OrderEventConsumer with its own index, and the reasons load runs ActionRunnable(this,
 * 1) when it ends. handleEvent builds a CancelRequest from the chosen reason, adds comment text or
 * a confirmation to it, and passes it to cancelOrder, which posts it through the trip API and
 * sends the CancelResult to OrderEventConsumer(this, 0). bindData must run before onStart and
 * handleEvent, because the view, use case, repository and navigator stay null until it does.
 */
package app.checkout;

import app.actions.CancelOrderAction;
import app.analytics.Analytics;
import app.api.TripApi;
import app.state.ScreenState;
import app.state.AppState;
import wallet.WalletEvent;
import app.callbacks.CancelResultHandler;
import app.cancellation.CancelRequest;
import app.cancellation.CancelResult;
import app.cancelscreen.CancelOrderView;
import app.cards.TripHolder;
import app.data.DataService;
import app.di.AppComponent;
import app.data.Data;
import app.domain.CancelReason;
import app.domain.CancelReasonsRequest;
import domain.OrderStatus;
import app.domain.TripDetails;
import app.email.EmailData;
import app.events.CancelOrderEvent;
import app.functions.BoundFunction;
import app.gateway.OrderSource;
import app.gateway.TripGateway;
import app.model.ContactInfo;
import model.DeviceId;
import app.model.Position;
import app.model.WaybillInfo;
import app.mvp.ViewContext;
import app.mvp.ViewEvent;
import app.navigation.Navigator;
import app.orderdata.OrderSnapshot;
import app.orders.PresentedScreen;
import app.requests.ReasonRequest;
import app.resources.Strings;
import app.rules.StatusRules;
import app.screens.LoggingConsumer;
import app.cancellation.ItemsFetcher;
import app.cancellation.Services;
import app.framework.Factory;
import app.sync.OrderMatcher;
import app.text.EmailTexts;
import app.tracking.CancelReasonParams;
import app.trip.TripService;


import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class CancelOrderPresenter extends PresentedScreen<CancelOrderView> {
    public final WalletEvent orderModel;
    public Services cancelOrderUseCase;
    public ItemsFetcher orderRepository;
    public Navigator appNavigator;
    public OrderStatus lastStatus;
    /**
     * Created when the user picks a reason. The comment and confirm events act only once it
     * exists, and each new pick replaces it.
     */
    public CancelRequest cancelRequest;
    public Object cancelResult;

    public CancelOrderPresenter(Factory<ScreenState, app.state.ScreenAction> stateController, WalletEvent orderModel) {
        super(stateController);
        this.orderModel = orderModel;
        // lastStatus starts as the order's status here; later changes on orderModel reach it only
        // through the status updates OrderEventConsumer handles.
        this.lastStatus = orderModel.status();
        setMode(orderModel.mode());
    }

    @Override
    public void bindData(Data component) {
        AppComponent coreComponent = (AppComponent) component;

        ViewContext viewContext = coreComponent.core.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new CancelOrderView(viewContext);
        TripService orderService = coreComponent.tripService();
        // The OrderSource wraps a fresh gateway from the provider, with 0 as its second argument;
        // onStart later reads this source back through cancelOrderUseCase to load the cancel
        // reasons.
        DataService dataService = new DataService(new OrderSource(coreComponent.gatewayProvider.get(), 0));
        cancelOrderUseCase = new Services(orderService, dataService);

        orderRepository = new ItemsFetcher(coreComponent.tripService());

        Navigator navigator = coreComponent.core.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        appNavigator = navigator;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title flag is true only for a preorder whose status StatusRules.showsTitle accepts.
        dispatch(new CancelOrderAction(CancelOrderAction.Kind.SET_PAGE_TITLE,
                Boolean.valueOf(orderModel.isPreorder() && StatusRules.showsTitle(orderModel.status()))));
        dispatch(new CancelOrderAction(CancelOrderAction.Kind.SHOW_PROGRESS, Boolean.TRUE));
        // OrderEventConsumer's index tells which source a value came from: 1 for live updates, 2
        // for the fetched order, 3 for the cancel reasons.
        Disposable[] subscriptions = new Disposable[3];
        ItemsFetcher fetcher = orderRepository;
        WalletEvent order = orderModel;
        io.reactivex.Observable updates = ((TripGateway) fetcher.tripService.gateway).api.updates();
        // OrderMatcher passes only updates for this order; with a null order no filter is applied.
        subscriptions[0] = (order != null ? updates.filter(new OrderMatcher(order)) : updates)
                .subscribe(new OrderEventConsumer(this, 1));
        subscriptions[1] = orderRepository.fetch(orderModel).subscribe(new OrderEventConsumer(this, 2));
        Services useCase = cancelOrderUseCase;
        OrderSnapshot snapshot = orderModel;
        DataService dataService = useCase.dataService;
        DeviceId orderId = snapshot.orderId();
        snapshot.status();
        OrderSource source = (OrderSource) dataService.source;
        CancelReasonsRequest request = new CancelReasonsRequest(orderId);
        // doFinally runs ActionRunnable(this, 1) whether the reasons load succeeds, fails or is
        // disposed.
        subscriptions[2] = source.backend.loadCancelReasons(request)
                .doFinally(new ActionRunnable(this, 1))
                .subscribe(new OrderEventConsumer(this, 3));
        disposables.addAll(subscriptions);
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        ViewEvent cancelEvent = (CancelOrderEvent) event;
        switch (((CancelOrderEvent.Type) cancelEvent.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                CancelReason reason = (CancelReason) cancelEvent.payload;
                // Each pick starts a fresh request and drops any comment or confirmation from the
                // previous one. A custom reason first asks the view for text, and case 2 sends the
                // request once that text arrives.
                cancelRequest = new CancelRequest(reason);
                if (cancelRequest.reason.equals(CancelReason.CUSTOM_REASON)) {
                    dispatch(new CancelOrderAction(CancelOrderAction.Kind.REQUEST_CUSTOM_REASON_TEXT));
                } else {
                    cancelOrder();
                }
                break;
            case 2:
                // Text or confirm events that arrive before any reason was chosen are ignored.
                if (cancelRequest == null) {
                    return;
                }
                cancelRequest.comment = (String) cancelEvent.payload;
                cancelOrder();
                break;
            case 3:
                if (cancelRequest == null) {
                    return;
                }
                cancelRequest.confirmed = true;
                cancelOrder();
                break;
            case 4:
                // Resets the order model when there is one, then leaves toward the pickup
                // location.
                if (orderModel != null) {
                    orderModel.reset();
                }
                // The exit target is set before close() is called.
                exitMode = PresentedScreen.ExitMode.PICKUP_LOCATION;
                close();
                break;
            case 5:
                appNavigator.dial(orderModel.driverPhone());
                break;
            case 6:
                // Builds the email data. The first field is the contact's email, or null without
                // contact info. The body uses the waybill series and number when state holds
                // waybill info, otherwise the default text. The footer comes from EmailTexts with
                // the state's email settings.
                WaybillInfo waybillInfo = ((AppState) getState()).waybillInfo;
                ContactInfo contact = orderModel.contactInfo();
                String subject = contact == null ? null : contact.email;
                Strings strings = getStrings();
                String body = waybillInfo == null ? strings.defaultEmailBody()
                        : strings.emailBody(waybillInfo.series, waybillInfo.number);
                String footer = EmailTexts.footer(waybillInfo, ((AppState) getState()).emailSettings);
                EmailData emailData = new EmailData(subject, body, footer);
                dispatch(new CancelOrderAction(CancelOrderAction.Kind.SEND_EMAIL, emailData));
                break;
            default:
                break;
        }
    }

    /**
     * Needs cancelRequest to be set, which every caller in handleEvent ensures. The position sent
     * is the trip's position when the order's holder has trip details; with no holder or an empty
     * holder, null is sent.
     */
    public final void cancelOrder() {
        dispatch(new CancelOrderAction(CancelOrderAction.Kind.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.TRUE));
        Disposable[] subscriptions = new Disposable[1];
        Services useCase = cancelOrderUseCase;
        OrderSnapshot order = orderModel;
        CancelRequest request = cancelRequest;
        TripGateway gateway = (TripGateway) useCase.tripService.gateway;
        TripHolder tripHolder = order.tripHolder;
        TripApi api = gateway.api;
        DeviceId orderId = order.orderId();
        OrderStatus status = order.status();
        Position position = null;
        if (tripHolder != null) {
            TripDetails trip = (TripDetails) tripHolder.value;
            if (trip != null) {
                position = trip.position;
            }
        }
        // A response is mapped by a BoundFunction bound to the order and request. On error,
        // CancelResultHandler runs with the use case before the fallback below replaces the error.
        io.reactivex.Maybe cancellation = api
                .cancelOrder(orderId, status, request, position, gateway.clientInfo, gateway.userInfo)
                .flatMapMaybe(new BoundFunction(order, request))
                .doOnError(new CancelResultHandler(useCase));
        // Any error ends up as a FAILED result
        io.reactivex.Maybe withFallback = cancellation
                .onErrorReturnItem(CancelResult.FAILED)
                .doOnComplete(new ActionRunnable(this, 0));
        // LoggingConsumer(logger, 14) sees only errors left after the fallback, such as ones
        // thrown by the handlers.
        subscriptions[0] = withFallback.doOnError(new LoggingConsumer(logger, 14)).subscribe(new OrderEventConsumer(this, 0));
        disposables.addAll(subscriptions);
        // Runs right after subscribing, not after the result. It is logged only while the order's
        // status is SEARCH, carrying the reason and comment just sent.
        if (orderModel.status() == OrderStatus.SEARCH) {
            ReasonRequest sent = cancelRequest;
            CancelReason reason = (CancelReason) sent.reason;
            String comment = (String) sent.comment;
            Analytics.logEventWithParams("Order_Cancel_Waiting", new CancelReasonParams(reason, comment));
        }
    }
}
