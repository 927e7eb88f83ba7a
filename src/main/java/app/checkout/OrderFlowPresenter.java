/*
 * Runs the order screen: user actions on the route, such as editing waypoints, picking a service
 * class, choosing payment, opening extras and confirming, are turned into sub-page requests
 * through the FlowInteractor's request cache, and each resulting subscription is kept in
 * disposables until onPause clears them. bindData must run before subscribeToStreams and
 * handleEvent, because only bindData sets the service fields they read. subscribeToStreams wires
 * the RouteModel, connectivity, fare, payment, offer and snapshot streams into consumers that
 * redraw the page. Choosing a class recomputes the offered payment methods, credit and
 * transactional-fee flags and sends a SelectionUpdate to the RouteModel. checkPaymentMethods
 * decides whether confirmation may go on to proceed, which hands control back to the host flow.
 */
package app.checkout;

import analytics.Analytics;
import analytics.CountEventParams;

import actions.OrderAction;

import app.data.source.CountSource;
import app.dispatch.MappingFunction;
import app.dispatch.MessageMapper;
import app.dispatch.SelectionUpdate;
import app.orders.PresentedScreen;
import app.orders.StateMapper;
import app.rx.mapping.DispatchFunction;
import app.rx.mapping.FunctionSwitch;
import app.rx.mapping.OfferGroupRepository;
import app.rx.mapping.OfferRepository;
import app.screens.CommandFactory;
import app.screens.DependencyProvider;
import app.subscriptions.SubscriptionRegistry;
import app.sync.OfferAvailabilityCombiner;
import app.sync.RouteModel;
import app.ui.factory.BottomTransitionFactory;
import app.ui.factory.CompletionHandlerFactory;
import app.ui.factory.FadeFactory;
import app.ui.factory.FlowInteractor;
import app.ui.factory.ResultHandlerFactory;
import app.ui.factory.ServiceClassDetailsFactory;

import catalog.ExtraOption;
import catalog.Fee;
import catalog.FeeEntry;
import catalog.FeeType;
import catalog.ItemKey;
import catalog.OrderConfig;
import catalog.Tariff;
import catalog.TariffBase;
import catalog.WaypointConfig;

import collections.ListMapping;
import collections.NullSafe;
import collections.ValuePair;


import components.Bindable;

import app.data.Data;
import app.di.AppComponent;

import events.OrderEvent;
import events.SnapshotList;

import io.reactivex.disposables.Disposable;

import app.values.ItemValue;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import layout.LayoutSpec;

import listops.ListOps;

import lists.PointListModel;

import lookup.TariffLookupFunction;

import model.Credit;
import model.PaymentMethod;
import model.PaymentTariff;
import model.ProfileKey;
import model.ServiceContext;
import model.VehicleClassParams;

import navigation.FlowHost;

import orderdata.OrderDataQueries;

import orderhost.OrderHostScreen;

import app.state.AppState;
import app.state.ScreenState;

import orderscreen.OrderScreen;

import orderui.OrderFlowViewModel;

import paymentinfo.PaymentInfo;

import payments.TariffUpdater;

import pricing.SnapshotPicker;

import snapshot.Entity;
import snapshot.ProfileSnapshot;

import routes.Route;

import routeview.RouteView;

import app.framework.Factory;

import rxutil.ForwardingConsumer;

import rxvalues.ObservableValueHolder;

import selection.SelectionState;

import items.ItemRef;

import services.ConnectivityMonitor;
import services.CountRepository;
import services.FareProvider;

import app.state.StateSnapshot;

import summaries.SnapshotSummary;


import ui.UiAction;
import ui.ViewContext;

import values.PaymentFilter;
import values.PaymentSelection;
import values.ValueHolder;

import waypointpage.WaypointPage;

import waypoints.Waypoint;
import waypoints.WaypointList;
import waypoints.Waypoints;

/**
 * Keeps the per-screen selection (serviceClasses, selectedServiceClass, selectionState,
 * hasPaymentMethods), and the handlers below read and write it in turn; the shared RouteModel
 * holds the order itself.
 */
public class OrderFlowPresenter extends PresentedScreen<OrderFlowViewModel> {
    /**
     * These service fields stay null until bindData assigns them from the AppComponent, and
     * subscribeToStreams, handleEvent and selectServiceClass read them.
     */
    public FareProvider fareProvider;
    public CountRepository countRepository;
    public OfferRepository availableOffers;
    public OfferGroupRepository offerGroups;
    public ConnectivityMonitor connectivity;
    public payments.PaymentMethodChooser paymentMethodChooser;
    public FlowInteractor interactor;
    /**
     * Read by showWaypoints: when true, canAddStop is false whatever the waypoint count.
     */
    public boolean extraStopsDisabled;
    public ServiceContext serviceContext;
    /**
     * Each pair is a class reference with its tariffs; handleEvent action payloads and
     * selectServiceClass index into this list, and showServiceClasses iterates it, so it must be
     * non-null before the page is drawn.
     */
    public List<ValuePair<ItemRef, List<Tariff>>> serviceClasses;
    /**
     * Null until the first selection; selectServiceClass treats null as a first pick and then
     * skips the class-change analytics event.
     */
    public ItemRef selectedServiceClass;
    /**
     * True when the selected class's tariffs offer at least one payment method; the payment action
     * uses it to choose between the method picker and the add-card order page.
     */
    public boolean hasPaymentMethods;
    /**
     * A PublishSubject, so subscribers receive only keys emitted after they subscribe.
     */
    public final io.reactivex.subjects.Subject<List<ProfileKey>> profileKeys = io.reactivex.subjects.PublishSubject.create();
    /**
     * Passed to ServiceClassesInfo on every redraw of the class list.
     */
    public final Map<ItemRef, OrderScreen.ServiceClassState> serviceClassStates = new HashMap<>();
    /**
     * Looked up by selectedServiceClass in refreshPaymentMethods; a class with no entry shows an
     * empty, hidden point list.
     */
    public final Map<ItemRef, Route> routes = new HashMap<>();
    /**
     * Filled from the route quote under ItemRef(id, null) and handed to each class-list redraw.
     */
    public final Map<ItemRef, ItemValue<?>> itemValues = new HashMap<>();
    /**
     * A BehaviorSubject fed from the fare stream, so the wallet check in checkPaymentMethods gets
     * the latest payment info as soon as it subscribes instead of waiting for the next fare.
     */
    public final io.reactivex.subjects.Subject<Optional<PaymentInfo>> paymentSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Shared selection model: connectivity changes are forwarded into it, selectServiceClass
     * writes its item, options and addressMap, and its offers and credits decide hasCredit.
     */
    public final SelectionState selectionState = new SelectionState();
    public final RouteModel routeModel;
    public final boolean serviceClassesFlag;
    /**
     * Taken from the RouteModel in the constructor, so this and routeModel.waypointList refer to
     * the same list.
     */
    public final Waypoints waypoints;
    public final RouteView routeView;
    /**
     * Collects the profile snapshots; showServiceClasses resolves tariffs through it, and its
     * updates stream feeds a consumer.
     */
    public final SubscriptionRegistry subscriptionRegistry;

    /**
     * Uses the default command factory both to build commands and as the message factory, and sets
     * the left-to-right transition for this screen.
     */
    public OrderFlowPresenter(Factory<ScreenState, app.state.ScreenAction> factory, RouteModel routeModel) {
        super(factory);
        orderCommands = CommandFactory.DEFAULT;
        messageFactory = orderCommands;
        transition = LayoutSpec.Direction.LEFT_TO_RIGHT;
        this.routeModel = routeModel;
        // Read once here, so a later config change does not alter it; the state must be an
        // AppState whose config is an OrderConfig or the casts throw.
        serviceClassesFlag = ((OrderConfig) ((AppState) getState()).config).serviceClassesFlag;
        waypoints = routeModel.waypointList;
        // The route view is built over the same waypoint list and route updates as the RouteModel,
        // so both show one route.
        routeView = new RouteView(waypoints, routeModel.routeUpdates);
        subscriptionRegistry = new SubscriptionRegistry();
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        // The event must be an OrderAction; the branch is picked by the ordinal of its type, so
        // reordering that enum's constants changes which branch runs.
        UiAction action = (OrderAction) event;
        switch (((OrderAction.Type) action.type).ordinal()) {
            case 0: {
                close();
                break;
            }
            case 1: {
                // The add-stop analytics event is logged only once the route already has two or
                // more waypoints.
                int waypointCount = waypoints.count();
                if (waypointCount >= 2) {
                    Analytics.logEvent("Order_MutipleDropoff_AddressClick", new CountEventParams(waypointCount, 3));
                }
                int count = waypoints.count();
                Disposable[] disposableArray = {interactor.editWaypoint(this, this.routeModel,
                        new WaypointPage.Request(2, count)).subscribe()};
                // Tracked in disposables so onPause ends the editor flow if the screen goes away
                // first.
                disposables.addAll(disposableArray);
                break;
            }
            case 2: {
                // Edits the first waypoint, the pickup at position 0.
                showWaypointDialog(0, new WaypointPage.Request(3));
                break;
            }
            case 3: {
                // With more than two waypoints the whole list opens on a fade page; with exactly
                // two the last one is edited in place; with fewer nothing opens. For example three
                // points open the page, while two edit position 1.
                if (waypoints.count() > 2) {
                    Disposable[] disposableArray = new Disposable[1];
                    FlowInteractor flowInteractor = interactor;
                    RouteModel routeModel = this.routeModel;
                    FadeFactory fadeFactory = new FadeFactory(flowInteractor, routeModel, 1);
                    ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 13);
                    disposableArray[0] = flowInteractor.requestCache.request(this, fadeFactory, resultHandler)
                            .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                    disposables.addAll(disposableArray);
                    break;
                }
                if (waypoints.count() == 2) {
                    showWaypointDialog(waypoints.count() - 1, new WaypointPage.Request(1));
                }
                break;
            }
            case 4: {
                // The payload is the index into serviceClasses.
                selectServiceClass((Integer) action.payload);
                break;
            }
            case 5: {
                int index = (Integer) action.payload;
                ValuePair serviceClass = serviceClasses.get(index);
                // A tap on the class already selected opens its details page; a tap on any other
                // class selects it instead.
                if (((ItemRef) serviceClass.first).equals(selectedServiceClass)) {
                    // Without an order state value the tap on the selected class is ignored
                    // entirely, and no details page opens.
                    if (StateSnapshot.of(this.routeModel.orderState).value == null) {
                        break;
                    }
                    // The details page gets the profile key of the first waypoint along with the
                    // class's tariffs and the service context.
                    ProfileKey key = this.routeModel.waypointList.get(0).getProfileKey();
                    Disposable[] disposableArray = new Disposable[1];
                    FlowInteractor flowInteractor = interactor;
                    ItemRef itemRef = (ItemRef) serviceClass.first;
                    List tariffs = (List) serviceClass.second;
                    RouteModel routeModel = this.routeModel;
                    ServiceContext context = serviceContext;
                    ServiceClassDetailsFactory detailsFactory = new ServiceClassDetailsFactory(flowInteractor, itemRef,
                            tariffs, routeModel, context, key);
                    ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 18);
                    disposableArray[0] = flowInteractor.requestCache.request(this, detailsFactory, resultHandler)
                            .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                    disposables.addAll(disposableArray);
                    break;
                }
                selectServiceClass(index);
                break;
            }
            case 6: {
                // With methods to choose from the picker page opens; otherwise the order page from
                // buildOrderCompletable is shown directly.
                if (hasPaymentMethods) {
                    logger.debug("Showing a select payment method page with payments size");
                    Disposable[] disposableArray = new Disposable[1];
                    FlowInteractor flowInteractor = interactor;
                    RouteModel routeModel = this.routeModel;
                    FadeFactory fadeFactory = new FadeFactory(flowInteractor, routeModel, 2);
                    ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 22);
                    disposableArray[0] = flowInteractor.requestCache.request(this, fadeFactory, resultHandler)
                            .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                    disposables.addAll(disposableArray);
                    break;
                }
                logger.debug("Showing an add card page when there are no available payment methods");
                Disposable[] disposableArray = {buildOrderCompletable().subscribe()};
                disposables.addAll(disposableArray);
                break;
            }
            case 7: {
                Disposable[] disposableArray = new Disposable[1];
                FlowInteractor flowInteractor = interactor;
                ValueHolder<List<ExtraOption>> extras = this.routeModel.extras;
                // The extras page edits routeModel.extras, whose changes are shown on this page by
                // the extras subscription in subscribeToStreams.
                DependencyProvider dependencyProvider = new DependencyProvider(flowInteractor, extras);
                ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 24);
                disposableArray[0] = flowInteractor.requestCache.request(this, dependencyProvider, resultHandler)
                        .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                disposables.addAll(disposableArray);
                break;
            }
            case 8: {
                int waypointCount = waypoints.count();
                // The confirm event records the waypoint count before the payment checks decide
                // whether the flow continues.
                Analytics.logEvent("Order_PickUpConfirm", new CountEventParams(waypointCount, 4));
                checkPaymentMethods();
                break;
            }
            case 9: {
                // doFinally runs the view action whether the order page completes, fails or is
                // disposed.
                Disposable[] disposableArray = {buildOrderCompletable().doFinally(new ViewAction(this, 1)).subscribe()};
                disposables.addAll(disposableArray);
                break;
            }
            case 10: {
                proceed();
                break;
            }
            case 11: {
                // The details form (carrier name and reference), built by the route screens' factory.
                disposables.add(interactor.requestCache.request(this, new FadeFactory(interactor, routeModel, 0), new ResultHandlerFactory(interactor, 13))
                        .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Clears every subscription collected here by subscribeToStreams and handleEvent before
        // the route view is reset.
        disposables.clear();
        routeView.reset();
        RouteModel routeModel = this.routeModel;
        Set set = Collections.emptySet();
        Optional optional = Optional.ofNullable(null);
        // Sends an empty selection, no class and no methods, so the RouteModel drops the selection
        // while the screen is paused.
        routeModel.dispatch(new SelectionUpdate(routeModel, optional, set));
    }

    @Override
    public void subscribeToStreams() {
        // The superclass streams are set up first, then the route view is registered so it is
        // bound along with the page.
        super.subscribeToStreams();
        AppState state = (AppState) getState();
        viewHolder.register((Bindable<LayoutSpec>) (Bindable) routeView);
        SubscriptionRegistry registry = subscriptionRegistry;
        SnapshotList snapshots = state.snapshots;
        // Registers every snapshot the screen was opened with.
        Iterator iterator = snapshots.iterator();
        while (true) {
            SnapshotList.Cursor cursor = (SnapshotList.Cursor) iterator;
            if (!cursor.hasMore) {
                break;
            }
            registry.register((ProfileSnapshot) cursor.next());
        }
        // Every one of the eleven slots is filled before addAll, so adding a stream here means
        // growing the array as well.
        Disposable[] disposableArray = new Disposable[11];
        disposableArray[0] = this.routeModel.orderState.subscribe(new OrderFlowConsumer(this, 4));
        io.reactivex.Observable connectivityChanges = connectivity.observe();
        SelectionState selectionState = this.selectionState;
        disposableArray[1] = connectivityChanges.subscribe(new ForwardingConsumer(selectionState));
        disposableArray[2] = this.routeModel.observeChanges().subscribe(new OrderFlowConsumer(this, 8));
        io.reactivex.Observable routeChanges = this.routeModel.observeChanges();
        // switchMap drops the count request for the previous route on each change, so only counts
        // for the latest route reach the consumer.
        disposableArray[3] = routeChanges.switchMap(new DispatchFunction(countRepository)).subscribe(new OrderFlowConsumer(this, 9));
        disposableArray[4] = this.routeModel.routeUpdates.subscribe(new OrderFlowConsumer(this, 10));
        disposableArray[5] = ((ObservableValueHolder) this.routeModel.surcharges).changes
                .subscribe(new OrderFlowConsumer(this, 11));
        // combineLatest emits only after both the fares and the settings have emitted once, then
        // again on each change of either.
        io.reactivex.Observable paymentFlow = io.reactivex.Observable.combineLatest(fareProvider.observeFares(this.routeModel, true),
                this.routeModel.settings.updates.map(MappingFunction.LOCALE_SET_MAPPER), PaymentFunctions.EMPTY_IF_TRUE);
        io.reactivex.subjects.Subject<Optional<PaymentInfo>> payments = paymentSubject;
        ForwardingConsumer paymentForwarder = new ForwardingConsumer(payments);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Each payment value is copied into paymentSubject before being paired with the payment
        // methods, so paymentSubject updates only while this subscription is alive.
        disposableArray[6] = io.reactivex.Observable.combineLatest(paymentFlow.doOnNext(paymentForwarder),
                ((ObservableValueHolder) this.routeModel.paymentMethods).changes, FunctionSwitch.PAYMENT_METHODS_PAIR)
                .subscribe(new OrderFlowConsumer(this, 12));
        io.reactivex.Observable startEvents = state.startEvents;
        SubscriptionRegistry startRegistry = subscriptionRegistry;
        // Start and stop events go to the same registry through consumers of different kinds.
        disposableArray[7] = startEvents.subscribe(new SelectionConsumer(startRegistry, 0));
        io.reactivex.Observable stopEvents = state.stopEvents;
        SubscriptionRegistry stopRegistry = subscriptionRegistry;
        disposableArray[8] = stopEvents.subscribe(new SelectionConsumer(stopRegistry, 1));
        disposableArray[9] = subscriptionRegistry.updates.subscribe(new OrderFlowConsumer(this, 5));
        RouteModel routeModel = this.routeModel;
        // Emits once both availability and offers are known, combined with the RouteModel by
        // OfferAvailabilityCombiner.
        disposableArray[10] = io.reactivex.Observable.combineLatest(routeModel.offerAvailability.observe(), availableOffers.observeOffers(),
                new OfferAvailabilityCombiner(routeModel)).subscribe(new OrderFlowConsumer(this, 6));
        disposables.addAll(disposableArray);
        // The route quote's price, fee and ETA are shown beside each class.
        disposables.add(this.routeModel.quote.subscribe(classes -> {
            // A quoted class replaces any earlier value stored under the same id, and the class
            // list is redrawn after each quote.
            for (messages.RouteQuote.ServiceClass quoted : classes) {
                itemValues.put(new ItemRef(quoted.id, null), new ItemValue<>(quoted));
            }
            showServiceClasses();
        }));
        // Any change of the waypoint list redraws the pickup and destination summary.
        disposables.add(this.routeModel.waypoints.observe().subscribe(list -> showWaypoints()));
        // The passenger's stored cards (as the backend keeps them) are the cards the order may be paid with.
        app.rx.mapping.OfferLookup cards = ((AppComponent) view().data).offerLookup();
        // startWith makes the combination emit on the first route change without waiting for a
        // payment result; each emission rebuilds cardIds and the card offers for the route's
        // classes.
        disposables.add(io.reactivex.Observable.combineLatest(cards.repository.observeResults().startWith(events.PaymentResultEvent.INSTANCE), this.routeModel.observeChanges(), (signal, classes) -> classes)
                .subscribe(classes -> {
                    // Card ids are copied onto the RouteModel before the offers are replaced, from
                    // the same list of cards.
                    this.routeModel.cardIds = ListMapping.map(cards.cards, card -> card.id);
                    availableOffers.setOffers(OrderDataQueries.cardOffers(cards.cards, classes));
                }));
        // The chosen payment method is shown as the page's payment type, again on each choice.
        disposables.add(this.routeModel.paymentMethod.observe().map(method -> new app.viewstate.PaymentScreenState.PaymentTypeInfo(method.orElse(null)))
                .subscribe(new OrderFlowConsumer(this, 6)));
        // The extras picked on their page (kept on the ride) show ticked on this page.
        disposables.add(((app.order.PaymentSelection) this.routeModel.extras).subject.subscribe(extras -> dispatch(orderCommands.apply(OrderScreen.Command.SHOW_EXTRAS, extras))));
        // Preset payment is observed only when the config enables it and the route has no
        // preselected payment, and this is decided once at subscription time.
        Boolean presetPaymentEnabled = ((OrderConfig) state.config).presetPaymentEnabled;
        boolean paymentPreselected = OrderDataQueries.isPaymentPreselected(this.routeModel);
        if (presetPaymentEnabled && !paymentPreselected) {
            Disposable[] presetDisposables = {this.routeModel.presetPayment.observe()
                    .subscribe(new OrderFlowConsumer(this, 7))};
            disposables.addAll(presetDisposables);
        }
    }

    @Override
    public void bindData(Data input) {
        // The input must be the AppComponent; the null checks below make a missing binding fail
        // here with a message rather than later in a stream.
        AppComponent component = (AppComponent) input;
        ViewContext viewContext = component.uiComponent.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new OrderFlowViewModel(viewContext);
        fareProvider = component.fareProvider();
        CountSource countSource = component.countSourceProvider.get();
        // A new CountRepository is built on each bind, wrapping the count source from the
        // component.
        countRepository = new CountRepository(countSource);
        OfferRepository offerRepository = component.paymentComponent.offerRepository();
        Objects.requireNonNull(offerRepository, "Cannot return null from a non-@Nullable component method");
        availableOffers = offerRepository;
        OfferGroupRepository offerGroupRepository = component.paymentComponent.offerGroupRepository();
        Objects.requireNonNull(offerGroupRepository, "Cannot return null from a non-@Nullable component method");
        offerGroups = offerGroupRepository;
        connectivity = component.connectivityMonitor();
        paymentMethodChooser = component.paymentMethodChooser();
        interactor = component.interactorProvider.get();
    }

    /**
     * Builds a lazy Completable: nothing is requested until the caller subscribes, which
     * handleEvent does and tracks the Disposable.
     */
    public final io.reactivex.Completable buildOrderCompletable() {
        FlowInteractor flowInteractor = interactor;
        RouteModel routeModel = this.routeModel;
        PaymentSelection paymentSelection = OrderDataQueries.paymentSelection(routeModel);
        List<PaymentTariff> tariffs = OrderDataQueries.availableTariffs(routeModel);
        // The filtered items are written back to paymentSelection.items as well as passed to the
        // page.
        List filteredItems = paymentSelection.items = ListOps.filtered(paymentSelection.items,
                new PaymentFilter(paymentSelection, 1));
        androidx.appcompat.widget.SelectionArgs request = new androidx.appcompat.widget.SelectionArgs(tariffs, filteredItems);
        BottomTransitionFactory transitionFactory = new BottomTransitionFactory(flowInteractor, request, 1);
        CompletionHandlerFactory completionHandler = new CompletionHandlerFactory(flowInteractor, 6);
        // A success is first wrapped by the history mapper and handed to the consumer, then turned
        // into the order result's Completable.
        return flowInteractor.requestCache.request(this, transitionFactory, completionHandler).flatMap(StateMapper.WRAP_HISTORY)
                .doOnSuccess(new OrderFlowConsumer(this, 13)).flatMapCompletable(MessageMapper.ORDER_RESULT_HANDLER);
    }

    /**
     * Gates confirmation: a wallet payment needs a destination and a wallet check, a card payment
     * needs card offers for the tariffs, and anything else goes straight to proceed.
     */
    public final void checkPaymentMethods() {
        List options = OrderDataQueries.selectedPaymentMethods(routeModel);
        ValueHolder<List<PaymentTariff>> tariffSelection = routeModel.tariffSelection;
        List emptyList = Collections.emptyList();
        ((ObservableValueHolder) tariffSelection).set(emptyList);
        if (options.contains(PaymentMethod.WALLET)) {
            // A wallet order needs at least a pickup and a destination; with fewer the
            // add-destination prompt is shown and the flow stops.
            if (waypoints.count() < 2) {
                Analytics.logSimpleEvent("Order_MustAddDropoff");
                dispatch(orderCommands.apply(OrderScreen.Command.SHOW_ADD_DESTINATION_FOR_WALLET, null));
                return;
            }
            Disposable[] disposableArray = new Disposable[1];
            // Only present payment info passes, and because paymentSubject is a BehaviorSubject a
            // value it already holds is used at once.
            io.reactivex.Observable presentPayments = paymentSubject.filter(PaymentFunctions.IS_PRESENT)
                    .map(MessageMapper.UNWRAP_OPTIONAL);
            SelectionState selectionState = this.selectionState;
            io.reactivex.Observable selectedPayments = presentPayments.map(new DispatchFunction(selectionState));
            TripMapper tripMapper = new TripMapper(this, 0);
            Objects.requireNonNull(selectedPayments);
            // firstOrError takes the first result of the wallet check and ends the chain, so each
            // call runs the check once; the second TripMapper maps that result before the outcome
            // consumers.
            io.reactivex.Single single = selectedPayments.switchMapSingle(
                    tripMapper).firstOrError().doOnSuccess(new OrderFlowConsumer(this, 0))
                    .map(new TripMapper(this, 1)).doOnSubscribe(new OrderFlowConsumer(this, 1));
            ViewAction finallyAction = new ViewAction(this, 0);
            Objects.requireNonNull(single);
            disposableArray[0] = single.doFinally(
                    finallyAction).subscribe(new OrderFlowConsumer(this, 2), new OrderFlowConsumer(this, 3));
            disposables.addAll(disposableArray);
            return;
        }

        if (options.contains(PaymentMethod.CREDIT_CARD)) {
            // More than one selected method is logged as an error, but the card checks still run.
            if (options.size() > 1) {
                logger.error("Wrong size of selected payment methods. " + options);
            }

            List<PaymentTariff> category = OrderDataQueries.availableTariffs(routeModel);
            // With no tariffs the method returns without calling proceed, so confirmation stops
            // here.
            if ((category == null) || category.isEmpty()) {
                logger.error("Empty available tariffs.");
                return;
            }

            boolean tariffFound = false;

            // Stops at the first offer whose tariff is one of the available tariffs.
            Iterator<OrderEvent> iterator = availableOffers.getOffers().iterator();
            while (iterator.hasNext()) {
                if (category.contains(iterator.next().info.tariff)) {
                    tariffFound = true;
                    break;
                }
            }

            if (!tariffFound) {
                // No offer covers any tariff, so the user is asked to add a card before the order
                // can be created.
                dispatch(orderCommands.apply(OrderScreen.Command.SHOW_ADD_CARD_FOR_CREATE_ORDER, null));
                return;
            }

            tariffFound = false;

            Collection<OrderEvent> offers = availableOffers.getOffers();

            // A copy of the tariffs, so removing covered ones leaves the list from
            // OrderDataQueries untouched.
            HashSet<PaymentTariff> tariffsWithoutOffer = new HashSet<>(category);

            iterator = offers.iterator();

            // Removes each offer's tariff until all are covered or the offers run out. For tariffs
            // {A, B} with offers for A only, B is left when the offers end, tariffFound becomes
            // true and the better-search prompt shows; with offers for A and B the set empties,
            // tariffFound stays false and proceed runs.
            do {
                if (!iterator.hasNext()) {
                    tariffFound = !tariffsWithoutOffer.isEmpty();
                    break;
                }
                tariffsWithoutOffer.remove(iterator.next().info.tariff);
            } while (!tariffsWithoutOffer.isEmpty());

            if (tariffFound) {
                dispatch(orderCommands.apply(OrderScreen.Command.SHOW_ADD_CARD_FOR_BETTER_SEARCH, null));
                return;
            }
        }
        proceed();
    }

    public final void showWaypointDialog(int position, WaypointPage.Request action) {
        // The waypoint is read before the editor opens, so the result consumer gets the position
        // and the point as it was.
        Waypoint point = routeModel.waypointList.get(position);
        Disposable[] disposableArray = {interactor.editWaypoint(this, routeModel, action)
                .subscribe(new ResultConsumer(this, position, point))};
        disposables.addAll(disposableArray);
    }

    public final void proceed() {
        // Hands control back to the hosting flow.
        FlowHost host = ((OrderHostScreen.OrderFlow) this).host;
        Objects.requireNonNull(host);
        host.continueFlow();
    }

    public final void selectServiceClass(int position) {
        PaymentMethod creditCard = PaymentMethod.CREDIT_CARD;
        // An empty list is reported and ignored; otherwise position must be a valid index.
        if (serviceClasses.isEmpty()) {
            logger.reportError(new IllegalStateException("Selection on empty list of service classes."));
            return;
        }

        ValuePair serviceClass = serviceClasses.get(position);
        ItemRef newClass = (ItemRef) serviceClass.first;

        // Reselecting the current class does nothing, so none of the updates below run again.
        if (!newClass.equals(selectedServiceClass)) {
            // The change event is logged only when switching from an earlier class, not on the
            // first pick.
            if (selectedServiceClass != null) {
                ItemKey id = newClass.vehicleClass;
                Analytics.logEvent("Order_VehicleClassChange", new VehicleClassParams(id));
            }

            selectedServiceClass = newClass;

            SelectionState model = selectionState;
            model.item = newClass;
            List options = (List) serviceClass.second;
            model.options = options;
            model.addressMap.clear();
            // Rebuilt from scratch for the new class; tariffs sharing an address keep the label of
            // the last one.
            for (Iterator optionIterator = NullSafe.orEmpty(options).iterator(); optionIterator.hasNext();) {
                Tariff option = (Tariff) optionIterator.next();
                model.addressMap.put(option.address, option.addressLabel);
            }

            // offeredMethods starts as the union of payment methods over all tariffs of the
            // class.
            HashSet methods = new HashSet<>();
            Set offeredMethods = methods;
            for (TariffBase tariff : (List<TariffBase>) options) {
                methods.addAll(tariff.paymentMethods);
            }
            int size = methods.size();
            boolean hasTransactionFee = false;
            // Counted from the full union, before the chooser narrows it to one method.
            hasPaymentMethods = size > 0;
            payments.PaymentMethodChooser chooser = paymentMethodChooser;
            SelectionState state = selectionState;

            // Looks for a positive credit tied to one of the selected tariffs.
            Iterator<Entity> iterator = state.offers.iterator();
            boolean hasCredit;
            entityLoop:
            while (true) {
                if (!iterator.hasNext()) {
                    hasCredit = false;
                    break;
                }
                Iterator<Credit> credits = iterator.next().credits.iterator();
                creditLoop:
                while (true) {
                    if (!credits.hasNext()) {
                        continue entityLoop;
                    }
                    Credit credit = credits.next();
                    if (credit.amount > 0L) {
                        Iterator tariffIterator = NullSafe.orEmpty(state.options).iterator();
                        Tariff option;
                        do {
                            if (!tariffIterator.hasNext()) {
                                continue creditLoop;
                            }
                            option = (Tariff) tariffIterator.next();
                        } while (credit.tariffId != option.id);
                        hasCredit = true;
                        break;
                    }
                }
                // Reached only after a match breaks out of the credit loop, so hasCredit is true
                // here.
                break;
            }

            Objects.requireNonNull(chooser);
            // With two or more methods the chooser narrows them to one, given hasCredit; with zero
            // or one the set passes unchanged. For example {CREDIT_CARD, WALLET} becomes the
            // single method the chooser returns.
            if (methods.size() >= 2) {
                offeredMethods = Collections.singleton(chooser.choose(offeredMethods, hasCredit));
            }

            RouteModel routeModel = this.routeModel;
            Optional selectedClass = Optional.ofNullable(selectedServiceClass);
            routeModel.dispatch(new SelectionUpdate(routeModel, selectedClass, offeredMethods));

            // Checks the narrowed set, so card tariffs are refreshed only when a card is still the
            // offered method.
            if (offeredMethods.contains(creditCard)) {
                OfferGroupRepository lookup = offerGroups;
                Objects.requireNonNull(lookup);
                HashSet set = new HashSet<>();
                // Gathers the tariffs of active offers across all groups, a set so each tariff
                // appears once.
                Iterator<Collection<OrderEvent>> groups = lookup.getOfferGroups().iterator();
                while (groups.hasNext()) {
                    for (OrderEvent offer : groups.next()) {
                        if (offer.isActive()) {
                            set.add(offer.info.tariff);
                        }
                    }
                }

                // The RouteModel's tariffs are updated only when some active offer was found.
                if (!set.isEmpty()) {
                    TariffUpdater.update(this.routeModel, new ArrayList<>(set));
                }
            }

            showServiceClasses();

            // A transactional fee applies when some tariff charges it for card payments.
            if (NullSafe.notEmpty(options)) {
                FeeType transactional = FeeType.TRANSACTIONAL;
                Iterator tariffIterator = options.iterator();
                tariffLoop:
                while (true) {
                    int found;
                    if (tariffIterator.hasNext()) {
                        Iterator feeIterator = NullSafe.orEmpty(((TariffBase) tariffIterator.next()).fees).iterator();
                        feeLoop:
                        while (true) {
                            if (!feeIterator.hasNext()) {
                                continue tariffLoop;
                            }
                            Fee fee = (Fee) feeIterator.next();
                            if (fee.type == transactional) {
                                Iterator entries = NullSafe.orEmpty(fee.entries).iterator();
                                do {
                                    if (!entries.hasNext()) {
                                        continue feeLoop;
                                    }
                                } while (((FeeEntry) entries.next()).paymentMethod != creditCard);
                                found = 1;
                                break;
                            }
                        }
                    } else {
                        // All tariffs were checked without a match.
                        found = 0;
                    }
                    if (found != 0) {
                        hasTransactionFee = true;
                    }
                    break;
                }
            }

            // The flag is sent whether or not a card is among the offered methods.
            dispatch(orderCommands.apply(OrderScreen.Command.SHOW_HAS_TRANSACTION_FEE, hasTransactionFee));
            refreshPaymentMethods();
            return;
        }
    }

    public final void refreshPaymentMethods() {
        // Uses the route stored for the selected class; with no selection or no stored route the
        // point list is emptied.
        Route route = routes.get(selectedServiceClass);
        RouteView view = routeView;
        List points = route != null ? route.getPoints() : Collections.emptyList();

        view.pointList.setItems(points);

        PointListModel pointList = view.pointList;
        // The list is shown only when it has points.
        pointList.setVisible(!pointList.items.isEmpty());

        // The view is refreshed before its layout is updated.
        view.refresh();

        view.updateLayout();
    }

    public final void showServiceClasses() {
        SubscriptionRegistry registry = subscriptionRegistry;

        List<ValuePair<ItemRef, List<Tariff>>> serviceClasses = this.serviceClasses;

        HashMap<ItemRef, SnapshotSummary> summariesByClass = new HashMap<>();

        for (ValuePair<ItemRef, List<Tariff>> serviceClass : serviceClasses) {
            ItemRef key = serviceClass.first;

            // Each tariff is resolved to a snapshot through the registry, and SnapshotPicker
            // chooses one per class; a class with no snapshot gets no summary.
            ProfileSnapshot snapshot = SnapshotPicker.pick(ListMapping.map((List<Tariff>) serviceClass.second,
                    new TariffLookupFunction(registry)));

            if (snapshot != null) {
                summariesByClass.put(key,
                        new SnapshotSummary(snapshot.getPrimaryValue(), snapshot.getSecondaryValue()));
            }
        }

        // The class list, states, summaries, item values, current selection, flag and service
        // context go to the page together in one command.
        OrderScreen.ServiceClassesInfo serviceClassesInfo = new OrderScreen.ServiceClassesInfo(this.serviceClasses,
                serviceClassStates, summariesByClass, itemValues,
                selectedServiceClass, serviceClassesFlag, serviceContext);

        dispatch(orderCommands.apply(OrderScreen.Command.SHOW_SERVICE_CLASSES, serviceClassesInfo));
    }

    public final void showWaypoints() {

        WaypointList list = routeModel.waypointList;

        int count = list.count();

        // The first point is the pickup; the last is sent only when there is more than one point.
        Waypoint from = list.get(0);
        Waypoint last = count > 1 ? list.get(count - 1) : null;

        int maxLimit = ((WaypointConfig) ((AppState) getState()).waypointConfig).maxWaypoints;
        // A non-positive limit falls back to 2. For example a limit of 0 with two points gives
        // canAddStop false, while a limit of 3 with one point gives true unless extra stops are
        // disabled.
        if (maxLimit <= 0) maxLimit = 2;
        boolean canAddStop = (count < maxLimit) & !extraStopsDisabled;
        OrderScreen.WaypointsInfo waypointsInfo = new OrderScreen.WaypointsInfo(from, last, count,
                canAddStop);

        dispatch(orderCommands.apply(OrderScreen.Command.SHOW_WAYPOINTS, waypointsInfo));

    }

    /** The passenger's wallets (OrderFlowConsumer kind 0 caches them for the not-enough-funds flow). */
    public final WalletInfo walletInfo = new WalletInfo();
    /** The wallet option's title from the profile's payment settings, and whether the profile hides it. */
    public String walletTitle;
    /**
     * Set together with walletTitle before updateWalletState sends both.
     */
    public boolean walletHidden;
    /** The wallet option as shown: its title and whether it is hidden. */
    public final io.reactivex.subjects.BehaviorSubject<util.Pair<String, Boolean>> walletState = io.reactivex.subjects.BehaviorSubject.create();
    public final app.text.Formatters formatters = new app.text.Formatters();
    /** The options' rows (the first carries the ETA hint). */
    public final app.panel.OptionsPanel optionsPanel = new app.panel.OptionsPanel();
    /** The route's coordinates for the map (empty while a point has none). */
    public final io.reactivex.subjects.BehaviorSubject<List<app.domain.Coordinates>> routePoints = io.reactivex.subjects.BehaviorSubject.create();
    public final app.routing.RouteMapper routeMapper = new app.routing.RouteMapper();

    /**
     * A holder whose list is replaced as a whole by the consumer that caches wallets.
     */
    public static class WalletInfo {
        public List wallets;
    }

    /** Shows the wallet option with the current title and visibility. */
    public final void updateWalletState() {
        // getValue on the next line returns this same pair, because a BehaviorSubject holds the
        // last value passed to onNext.
        walletState.onNext(new util.Pair<>(walletTitle, walletHidden));
        dispatch(orderCommands.apply(OrderScreen.Command.SHOW_WALLET, walletState.getValue()));
    }

    /** The rides on offer and their offers by key, read when the wallet check has passed (TripMapper kind 1). */
    public rides.RideData rideData = new rides.RideData(null, new java.util.HashMap<>());

    /** The backend side of the wallet check (TripMapper kind 0). */
    public Object getInteractor() {
        // A new interactor is built on each call, from the data service provider of the bound
        // AppComponent and this presenter.
        return new wallet.BackendWalletInteractor(((AppComponent) view().data).dataServiceProvider.get(), this);
    }
}
