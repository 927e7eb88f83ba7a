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

import com.multibrains.core.log.Logger;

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
import service.ServiceLog;

import services.ConnectivityMonitor;
import services.CountRepository;
import services.FareProvider;

import app.state.StateSnapshot;

import summaries.SnapshotSummary;

import tracking.TrackingConfig;

import ui.UiAction;
import ui.ViewContext;

import values.PaymentFilter;
import values.PaymentSelection;
import values.ValueHolder;

import waypointpage.WaypointPage;

import waypoints.Waypoint;
import waypoints.WaypointList;
import waypoints.Waypoints;

public class OrderFlowPresenter extends PresentedScreen<OrderFlowViewModel> {
    public FareProvider fareProvider;
    public CountRepository countRepository;
    public OfferRepository availableOffers;
    public OfferGroupRepository offerGroups;
    public ConnectivityMonitor connectivity;
    public payments.PaymentMethodChooser paymentMethodChooser;
    public FlowInteractor interactor;
    public boolean extraStopsDisabled;
    public ServiceContext serviceContext;
    public List<ValuePair<ItemRef, List<Tariff>>> serviceClasses;
    public ItemRef selectedServiceClass;
    public boolean hasPaymentMethods;
    public final io.reactivex.subjects.Subject<List<ProfileKey>> profileKeys = io.reactivex.subjects.PublishSubject.create();
    public final Map<ItemRef, OrderScreen.ServiceClassState> serviceClassStates = new HashMap<>();
    public final Map<ItemRef, Route> routes = new HashMap<>();
    public final Map<ItemRef, ItemValue<?>> itemValues = new HashMap<>();
    public final io.reactivex.subjects.Subject<Optional<PaymentInfo>> paymentSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final SelectionState selectionState = new SelectionState();
    public final RouteModel routeModel;
    public final boolean serviceClassesFlag;
    public final Waypoints waypoints;
    public final RouteView routeView;
    public final SubscriptionRegistry subscriptionRegistry;

    /**
     * The service-classes flag and the waypoint list are read once here and kept for the life of
     * the presenter.
     */
    public OrderFlowPresenter(Factory<ScreenState, app.state.ScreenAction> sb, RouteModel routeModel) {
        super(sb);
        k = CommandFactory.DEFAULT;
        messageFactory = k;
        transition = LayoutSpec.Direction.LEFT_TO_RIGHT;
        this.routeModel = routeModel;
        serviceClassesFlag = ((OrderConfig) ((AppState) F()).config).serviceClassesFlag;
        waypoints = routeModel.waypointList;
        routeView = new RouteView(waypoints, routeModel.routeUpdates);
        subscriptionRegistry = new SubscriptionRegistry();
    }

    @Override
    public void handleEvent(app.mvp.Event tag) {
        UiAction repeatable = (OrderAction) tag;
        // Branches on the action type's ordinal, so reordering the OrderAction.Type constants
        // changes which branch runs.
        switch (((OrderAction.Type) repeatable.type).ordinal()) {
            case 0: {
                i();
                break;
            }
            case 1: {
                int pos = waypoints.count();
                int trackingVersion = TrackingConfig.version;
                // The multiple drop-off event is logged only once at least two waypoints exist.
                if (pos >= 2) {
                    Analytics.logEvent("Order_MutipleDropoff_AddressClick", new CountEventParams(pos, 3));
                }
                int count = waypoints.count();
                Disposable[] disposableArray = {interactor.editWaypoint(this, this.routeModel,
                        new WaypointPage.Request(2, count)).subscribe()};
                b.addAll(disposableArray);
                break;
            }
            case 2: {
                showWaypointDialog(0, new WaypointPage.Request(3));
                break;
            }
            case 3: {
                // With more than two waypoints a list page opens. With exactly two, only the last
                // waypoint is edited. With fewer than two, nothing happens.
                if (waypoints.count() > 2) {
                    Disposable[] disposableArray = new Disposable[1];
                    FlowInteractor flowInteractor = interactor;
                    RouteModel routeModel = this.routeModel;
                    FadeFactory fadeFactory = new FadeFactory(flowInteractor, routeModel, 1);
                    ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 13);
                    disposableArray[0] = flowInteractor.requestCache.request(this, fadeFactory, resultHandler)
                            .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                    b.addAll(disposableArray);
                    break;
                }
                if (waypoints.count() == 2) {
                    showWaypointDialog(waypoints.count() - 1, new WaypointPage.Request(1));
                }
                break;
            }
            case 4: {
                selectServiceClass((Integer) repeatable.payload);
                break;
            }
            case 5: {
                int index = (Integer) repeatable.payload;
                ValuePair serviceClass = serviceClasses.get(index);
                // Tapping the class that is already selected opens its details page. Tapping any
                // other class selects it.
                if (((ItemRef) serviceClass.first).equals(selectedServiceClass)) {
                    // Details need an order state value; without one the tap is ignored and the
                    // selection stays unchanged.
                    if (StateSnapshot.of(this.routeModel.orderState).value == null) {
                        break;
                    }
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
                    b.addAll(disposableArray);
                    break;
                }
                selectServiceClass(index);
                break;
            }
            case 6: {
                // hasPaymentMethods is set in selectServiceClass from the tariffs of the selected
                // class. When it is false, the add-card path runs instead of the chooser.
                if (hasPaymentMethods) {
                    a.debug("Showing a select payment method page with payments size");
                    Disposable[] disposableArray = new Disposable[1];
                    FlowInteractor flowInteractor = interactor;
                    RouteModel routeModel = this.routeModel;
                    FadeFactory fadeFactory = new FadeFactory(flowInteractor, routeModel, 2);
                    ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 22);
                    disposableArray[0] = flowInteractor.requestCache.request(this, fadeFactory, resultHandler)
                            .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                    b.addAll(disposableArray);
                    break;
                }
                a.debug("Showing an add card page when there are no available payment methods");
                Disposable[] disposableArray = {buildOrderCompletable().subscribe()};
                b.addAll(disposableArray);
                break;
            }
            case 7: {
                Disposable[] disposableArray = new Disposable[1];
                FlowInteractor flowInteractor = interactor;
                ValueHolder<List<ExtraOption>> extras = this.routeModel.extras;
                DependencyProvider dependencyProvider = new DependencyProvider(flowInteractor, extras);
                ResultHandlerFactory resultHandler = new ResultHandlerFactory(flowInteractor, 24);
                disposableArray[0] = flowInteractor.requestCache.request(this, dependencyProvider, resultHandler)
                        .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe();
                b.addAll(disposableArray);
                break;
            }
            case 8: {
                int pos = waypoints.count();
                int trackingVersion = TrackingConfig.version;
                Analytics.logEvent("Order_PickUpConfirm", new CountEventParams(pos, 4));
                checkPaymentMethods();
                break;
            }
            case 9: {
                // Only this path attaches ViewAction, so it runs after the add-card flow; case 6
                // subscribes to the same completable without it.
                Disposable[] disposableArray = {buildOrderCompletable().doFinally(new ViewAction(this, 1)).subscribe()};
                b.addAll(disposableArray);
                break;
            }
            case 10: {
                proceed();
                break;
            }
            case 11: {
                // The details form (carrier name and reference), built by the route screens' factory.
                b.add(interactor.requestCache.request(this, new FadeFactory(interactor, routeModel, 0), new ResultHandlerFactory(interactor, 13))
                        .flatMapCompletable(MessageMapper.PAGE_RESULT_HANDLER).subscribe());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Streams are dropped before the selection is reset, so the reset dispatch is not fed back
        // into this presenter.
        b.clear();
        routeView.reset();
        RouteModel routeModel = this.routeModel;
        Set set = Collections.emptySet();
        Optional optional = Optional.ofNullable(null);
        // An empty selection and an empty payment set undo the dispatch made in
        // selectServiceClass.
        routeModel.dispatch(new SelectionUpdate(routeModel, optional, set));
    }

    @Override
    public void subscribeToStreams() {
        super.subscribeToStreams();
        AppState transaction = (AppState) F();
        h.register((Bindable<LayoutSpec>) (Bindable) routeView);
        SubscriptionRegistry registry = subscriptionRegistry;
        SnapshotList snapshots = transaction.snapshots;
        // Registers every snapshot the screen was opened with.
        Iterator iterator = snapshots.iterator();
        // Iteration relies on the iterator being a SnapshotList.Cursor and stops when hasMore
        // turns false.
        while (true) {
            SnapshotList.Cursor cursor = (SnapshotList.Cursor) iterator;
            if (!cursor.hasMore) {
                break;
            }
            registry.register((ProfileSnapshot) cursor.next());
        }
        // The array holds exactly eleven slots, one per subscription below; adding a stream means
        // resizing it and giving it a free index.
        Disposable[] disposableArray = new Disposable[11];
        disposableArray[0] = this.routeModel.orderState.subscribe(new WalletConsumer2(this, 4));
        io.reactivex.Observable connectivityChanges = connectivity.observe();
        SelectionState selectionState = this.selectionState;
        disposableArray[1] = connectivityChanges.subscribe(new ForwardingConsumer(selectionState));
        disposableArray[2] = this.routeModel.observeChanges().subscribe(new WalletConsumer2(this, 8));
        io.reactivex.Observable count_limit = this.routeModel.observeChanges();
        CountRepository count_repository = countRepository;
        disposableArray[3] = count_limit.switchMap(new DispatchFunction(count_repository)).subscribe(new WalletConsumer2(this, 9));
        disposableArray[4] = this.routeModel.routeUpdates.subscribe(new WalletConsumer2(this, 10));
        disposableArray[5] = ((ObservableValueHolder) this.routeModel.surcharges).changes
                .subscribe(new WalletConsumer2(this, 11));
        // Fares are combined with the locale-mapped settings updates, so a change to either one
        // emits a new payment value.
        io.reactivex.Observable paymentFlow = io.reactivex.Observable.combineLatest(fareProvider.observeFares(this.routeModel, true),
                this.routeModel.settings.updates.map(MappingFunction.LOCALE_SET_MAPPER), PaymentFunctions.EMPTY_IF_TRUE);
        io.reactivex.subjects.Subject<Optional<PaymentInfo>> payments = paymentSubject;
        ForwardingConsumer paymentForwarder = new ForwardingConsumer(payments);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Payment values are pushed into paymentSubject as a side effect. The combined stream
        // pairs them with payment-method changes, and checkPaymentMethods later reads from
        // paymentSubject.
        disposableArray[6] = io.reactivex.Observable.combineLatest(paymentFlow.doOnNext(paymentForwarder),
                ((ObservableValueHolder) this.routeModel.paymentMethods).changes, FunctionSwitch.KIND_4)
                .subscribe(new WalletConsumer2(this, 12));
        io.reactivex.Observable start_events = transaction.startEvents;
        SubscriptionRegistry startRegistry = subscriptionRegistry;
        disposableArray[7] = start_events.subscribe(new SelectionConsumer(startRegistry, 0));
        io.reactivex.Observable stop_events = transaction.stopEvents;
        SubscriptionRegistry stopRegistry = subscriptionRegistry;
        disposableArray[8] = stop_events.subscribe(new SelectionConsumer(stopRegistry, 1));
        disposableArray[9] = subscriptionRegistry.updates.subscribe(new WalletConsumer2(this, 5));
        RouteModel routeModel = this.routeModel;
        disposableArray[10] = io.reactivex.Observable.combineLatest(routeModel.offerAvailability.observe(), availableOffers.observeOffers(),
                new OfferAvailabilityCombiner(routeModel)).subscribe(new WalletConsumer2(this, 6));
        b.addAll(disposableArray);
        // The route quote's price, fee and ETA are shown beside each class.
        b.add(this.routeModel.quote.subscribe(classes -> {
            for (messages.RouteQuote.ServiceClass quoted : classes) {
                itemValues.put(new ItemRef(quoted.id, null), new ItemValue<>(quoted));
            }
            showServiceClasses();
        }));
        b.add(this.routeModel.waypoints.observe().subscribe(list -> showWaypoints()));
        // The passenger's stored cards (as the backend keeps them) are the cards the order may be paid with.
        app.rx.mapping.OfferLookup cards = ((AppComponent) view().data).offerLookup();
        b.add(io.reactivex.Observable.combineLatest(cards.repository.observeResults().startWith(events.PaymentResultEvent.INSTANCE), this.routeModel.observeChanges(), (signal, classes) -> classes)
                .subscribe(classes -> {
                    this.routeModel.cardIds = ListMapping.map(cards.cards, card -> card.id);
                    availableOffers.setOffers(OrderDataQueries.cardOffers(cards.cards, classes));
                }));
        // The chosen payment method is shown as the page's payment type, again on each choice.
        b.add(this.routeModel.paymentMethod.observe().map(method -> new app.viewstate.PaymentScreenState.PaymentTypeInfo(method.orElse(null)))
                .subscribe(new WalletConsumer2(this, 6)));
        // The extras picked on their page (kept on the ride) show ticked on this page.
        b.add(((app.order.PaymentSelection) this.routeModel.extras).subject.subscribe(extras -> n(k.apply(OrderScreen.Command.SHOW_EXTRAS, extras))));
        Boolean feature_flag = ((OrderConfig) transaction.config).presetPaymentEnabled;
        boolean paymentPreselected = OrderDataQueries.isPaymentPreselected(this.routeModel);
        // A preset payment is observed only when the config enables it and no payment has been
        // preselected yet.
        if (feature_flag && !paymentPreselected) {
            Disposable[] presetDisposables = {this.routeModel.presetPayment.observe()
                    .subscribe(new WalletConsumer2(this, 7))};
            b.addAll(presetDisposables);
        }
    }

    @Override
    public void bindData(Data input) {
        AppComponent di = (AppComponent) input;
        ViewContext viewContext = di.uiComponent.viewContext();
        // Each injected component is checked for null here, so a broken binding fails at bind time
        // rather than on first use.
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new OrderFlowViewModel(viewContext);
        fareProvider = di.fareProvider();
        CountSource countSource = di.countSourceProvider.get();
        countRepository = new CountRepository(countSource);
        OfferRepository offerRepository = di.paymentComponent.offerRepository();
        Objects.requireNonNull(offerRepository, "Cannot return null from a non-@Nullable component method");
        availableOffers = offerRepository;
        OfferGroupRepository offerGroupRepository = di.paymentComponent.offerGroupRepository();
        Objects.requireNonNull(offerGroupRepository, "Cannot return null from a non-@Nullable component method");
        offerGroups = offerGroupRepository;
        connectivity = di.connectivityMonitor();
        paymentMethodChooser = di.paymentMethodChooser();
        interactor = di.interactorProvider.get();
    }

    public final io.reactivex.Completable buildOrderCompletable() {
        FlowInteractor flowInteractor = interactor;
        RouteModel routeModel = this.routeModel;
        PaymentSelection paymentSelection = OrderDataQueries.paymentSelection(routeModel);
        List<PaymentTariff> tariffs = OrderDataQueries.availableTariffs(routeModel);
        // The filtered list is written back into paymentSelection.items, so the selection object
        // stays filtered after this call.
        List filteredItems = paymentSelection.items = ListOps.filtered(paymentSelection.items,
                new PaymentFilter(paymentSelection, 1));
        androidx.appcompat.widget.w_2 request = new androidx.appcompat.widget.w_2(tariffs, filteredItems);
        BottomTransitionFactory transitionFactory = new BottomTransitionFactory(flowInteractor, request, 1);
        CompletionHandlerFactory completionHandler = new CompletionHandlerFactory(flowInteractor, 6);
        return flowInteractor.requestCache.request(this, transitionFactory, completionHandler).flatMap(StateMapper.EXTRACT_B_CALC)
                .doOnSuccess(new WalletConsumer2(this, 13)).flatMapCompletable(MessageMapper.ORDER_RESULT_HANDLER);
    }

    /**
     * Outcomes: the wallet prompts for a drop-off or runs the wallet chain; a card may show one of
     * two add-card prompts; every other path ends in proceed().
     */
    public final void checkPaymentMethods() {
        List options = OrderDataQueries.selectedPaymentMethods(routeModel);
        ValueHolder<List<PaymentTariff>> tariffSelection = routeModel.tariffSelection;
        List emptyList = Collections.emptyList();
        ((ObservableValueHolder) tariffSelection).set(emptyList);
        if (options.contains(PaymentMethod.WALLET)) {
            // Wallet payment needs a drop-off, meaning at least two waypoints.
            if (waypoints.count() < 2) {
                int trackingVersion = TrackingConfig.version;
                Analytics.logSimpleEvent("Order_MustAddDropoff");
                n(k.apply(OrderScreen.Command.SHOW_ADD_DESTINATION_FOR_WALLET, null));
                return;
            }
            Disposable[] disposableArray = new Disposable[1];
            // Only present payment values reach the wallet chain; empty Optionals are filtered
            // out.
            io.reactivex.Observable presentPayments = paymentSubject.filter(PaymentFunctions.IS_PRESENT)
                    .map(MessageMapper.UNWRAP_OPTIONAL);
            SelectionState selectionState = this.selectionState;
            io.reactivex.Observable selectedPayments = presentPayments.map(new DispatchFunction(selectionState));
            TripMapper tripMapper = new TripMapper(this, 0);
            Objects.requireNonNull(selectedPayments);
            io.reactivex.Single single = selectedPayments.switchMapSingle(
                    tripMapper).firstOrError().doOnSuccess(new WalletConsumer2(this, 0))
                    .map(new TripMapper(this, 1)).doOnSubscribe(new WalletConsumer2(this, 1));
            ViewAction finallyAction = new ViewAction(this, 0);
            Objects.requireNonNull(single);
            disposableArray[0] = single.doFinally(
                    finallyAction).subscribe(new WalletConsumer2(this, 2), new WalletConsumer2(this, 3));
            b.addAll(disposableArray);
            return;
        }

        if (options.contains(PaymentMethod.CREDIT_CARD)) {
            // More than one selected method is only logged, and the card checks still run.
            if (options.size() > 1) {
                a.error("Wrong size of selected payment methods. " + options);
            }

            List<PaymentTariff> category = OrderDataQueries.availableTariffs(routeModel);
            // With no available tariffs the flow stops here without prompting and without
            // proceeding.
            if ((category == null) || category.isEmpty()) {
                a.error("Empty available tariffs.");
                return;
            }

            boolean tariff_found = false;

            Iterator<OrderEvent> iterator = availableOffers.getOffers().iterator();
            while (iterator.hasNext()) {
                if (category.contains(iterator.next().info.tariff)) {
                    tariff_found = true;
                    break;
                }
            }

            // No offer matches any available tariff, so a card must be added before an order can
            // be created.
            if (!tariff_found) {
                n(k.apply(OrderScreen.Command.SHOW_ADD_CARD_FOR_CREATE_ORDER, null));
                return;
            }

            tariff_found = false;

            Collection<OrderEvent> all_of_this = availableOffers.getOffers();

            // Each offered tariff is removed from a copy of the available tariffs. Whatever
            // remains has no offer. Example: tariffs {A, B} and offers for {A} leave {B}, which
            // shows the better-search prompt. Offers for {A, B} empty the set, and the flow
            // proceeds.
            HashSet<PaymentTariff> hashedMap = new HashSet<>(category);

            iterator = all_of_this.iterator();

            do {
                if (!iterator.hasNext()) {
                    // Running out of offers with tariffs still left means at least one tariff has
                    // no offer.
                    tariff_found = !hashedMap.isEmpty();
                    break;
                }
                hashedMap.remove(iterator.next().info.tariff);
            } while (!hashedMap.isEmpty());

            if (tariff_found) {
                n(k.apply(OrderScreen.Command.SHOW_ADD_CARD_FOR_BETTER_SEARCH, null));
                return;
            }
        }
        proceed();
    }

    public final void showWaypointDialog(int position, WaypointPage.Request action) {
        Waypoint point = routeModel.waypointList.get(position);
        Disposable[] disposableArray = {interactor.editWaypoint(this, routeModel, action)
                .subscribe(new ResultConsumer(this, position, point))};
        b.addAll(disposableArray);
    }

    public final void proceed() {
        // Hands control back to the hosting flow.
        FlowHost host = ((OrderHostScreen.OrderFlow) this).host;
        Objects.requireNonNull(host);
        host.continueFlow();
    }

    public final void selectServiceClass(int position) {
        PaymentMethod selection_target = PaymentMethod.CREDIT_CARD;
        // An empty class list is reported and ignored. A position outside the list throws from
        // List.get.
        if (serviceClasses.isEmpty()) {
            a.reportError(new IllegalStateException("Selection on empty list of service classes."));
            return;
        }

        ValuePair serviceClass = serviceClasses.get(position);
        ItemRef new_class = (ItemRef) serviceClass.first;

        // Re-selecting the current class does nothing, so the payment and fee state below is
        // rebuilt only on an actual change.
        if (!new_class.equals(selectedServiceClass)) {
            // The class-change event is skipped for the first selection, when nothing was selected
            // before.
            if (selectedServiceClass != null) {
                ItemKey id = new_class.vehicleClass;
                int trackingVersion = TrackingConfig.version;
                Analytics.logEvent("Order_VehicleClassChange", new VehicleClassParams(id));
            }

            selectedServiceClass = new_class;

            SelectionState model = selectionState;
            model.item = new_class;
            List options = (List) serviceClass.second;
            model.options = options;
            // The address map is rebuilt from the new class's tariffs only.
            model.addressMap.clear();
            for (Iterator anchor = NullSafe.orEmpty(options).iterator(); anchor.hasNext();) {
                Tariff option = (Tariff) anchor.next();
                model.addressMap.put(option.address, option.addressLabel);
            }

            Logger serviceLog = ServiceLog.LOGGER;
            // primary_options starts as the union of payment methods over all tariffs of the
            // class.
            HashSet payment_methods = new HashSet<>();
            Set primary_options = payment_methods;
            for (TariffBase tariff : (List<TariffBase>) options) {
                payment_methods.addAll(tariff.paymentMethods);
            }
            int size = payment_methods.size();
            boolean has_mixed_options = false;
            hasPaymentMethods = size > 0;
            payments.PaymentMethodChooser filter_locator = paymentMethodChooser;
            SelectionState state = selectionState;

            // Looks for a positive credit tied to one of the selected tariffs.
            Iterator<Entity> iterator = state.offers.iterator();
            // hasCredit becomes true only if some entity has a credit above zero whose tariffId
            // equals the id of a tariff in the selected options.
            boolean hasCredit;
            entityLoop:
            while (true) {
                if (!iterator.hasNext()) {
                    hasCredit = false;
                    break;
                }
                Iterator<Credit> bit = iterator.next().credits.iterator();
                creditLoop:
                while (true) {
                    if (!bit.hasNext()) {
                        continue entityLoop;
                    }
                    Credit driver = bit.next();
                    if (driver.amount > 0L) {
                        Iterator tariffIterator = NullSafe.orEmpty(state.options).iterator();
                        Tariff option;
                        do {
                            if (!tariffIterator.hasNext()) {
                                continue creditLoop;
                            }
                            option = (Tariff) tariffIterator.next();
                        } while (driver.tariffId != option.id);
                        hasCredit = true;
                        break;
                    }
                }
                break;
            }

            Objects.requireNonNull(filter_locator);
            // With two or more methods, the chooser narrows the offered set to the single method
            // it returns. With zero or one, the union is used as is.
            if (payment_methods.size() >= 2) {
                primary_options = Collections.singleton(filter_locator.choose(primary_options, hasCredit));
            }

            RouteModel routeModel = this.routeModel;
            Optional optional_selection = Optional.ofNullable(selectedServiceClass);
            // This dispatch must come after the narrowing, so the route model receives the final
            // payment set.
            routeModel.dispatch(new SelectionUpdate(routeModel, optional_selection, primary_options));

            // When card payment is offered, the tariffs of all active offers across every offer
            // group are pushed to TariffUpdater, but only if at least one exists.
            if (primary_options.contains(selection_target)) {
                OfferGroupRepository lookup = offerGroups;
                Objects.requireNonNull(lookup);
                HashSet set = new HashSet<>();
                Iterator<Collection<OrderEvent>> anchors = lookup.getOfferGroups().iterator();
                while (anchors.hasNext()) {
                    for (OrderEvent tariff : anchors.next()) {
                        if (tariff.isActive()) {
                            set.add(tariff.info.tariff);
                        }
                    }
                }

                if (!set.isEmpty()) {
                    TariffUpdater.update(this.routeModel, new ArrayList<>(set));
                }
            }

            showServiceClasses();

            // A transactional fee applies when some tariff charges it for card payments.
            if (NullSafe.notEmpty(options)) {
                FeeType present_type = FeeType.TRANSACTIONAL;
                Iterator tariffIterator = options.iterator();
                tariffLoop:
                while (true) {
                    int found;
                    if (tariffIterator.hasNext()) {
                        Iterator option_iterator = NullSafe.orEmpty(((TariffBase) tariffIterator.next()).fees).iterator();
                        feeLoop:
                        while (true) {
                            if (!option_iterator.hasNext()) {
                                continue tariffLoop;
                            }
                            Fee solo = (Fee) option_iterator.next();
                            if (solo.type == present_type) {
                                Iterator all_flags = NullSafe.orEmpty(solo.entries).iterator();
                                do {
                                    if (!all_flags.hasNext()) {
                                        continue feeLoop;
                                    }
                                } while (((FeeEntry) all_flags.next()).paymentMethod != selection_target);
                                found = 1;
                                break;
                            }
                        }
                    } else {
                        found = 0;
                    }
                    if (found != 0) {
                        has_mixed_options = true;
                    }
                    break;
                }
            }

            Boolean hasTransactionFee = has_mixed_options;
            n(k.apply(OrderScreen.Command.SHOW_HAS_TRANSACTION_FEE, hasTransactionFee));
            // Called after the selected class changes, so the route points match the new class.
            refreshPaymentMethods();
            return;
        }
    }

    public final void refreshPaymentMethods() {
        Route route = routes.get(selectedServiceClass);
        RouteView view = routeView;
        // A class with no stored route shows an empty point list, and the list is then hidden.
        List points = route != null ? route.getPoints() : Collections.emptyList();

        view.pointList.setItems(points);

        PointListModel pointList = view.pointList;
        pointList.setVisible(!pointList.items.isEmpty());

        view.refresh();

        view.updateLayout();
    }

    public final void showServiceClasses() {
        SubscriptionRegistry serviceClassSubscriptionRegistry = subscriptionRegistry;

        List<ValuePair<ItemRef, List<Tariff>>> serviceClasses = this.serviceClasses;

        HashMap<ItemRef, SnapshotSummary> guidToPaymentOptionDescriptorsMap = new HashMap<>();

        for (ValuePair<ItemRef, List<Tariff>> serviceClass : serviceClasses) {
            ItemRef key = serviceClass.first;

            ProfileSnapshot snapshot = SnapshotPicker.pick(ListMapping.map((List<Tariff>) serviceClass.second,
                    new TariffLookupFunction(serviceClassSubscriptionRegistry)));

            // Classes without a picked snapshot get no summary entry in the map.
            if (snapshot != null) {
                guidToPaymentOptionDescriptorsMap.put(key,
                        new SnapshotSummary(snapshot.getPrimaryValue(), snapshot.getSecondaryValue()));
            }
        }

        OrderScreen.ServiceClassesInfo serviceClassesInfo = new OrderScreen.ServiceClassesInfo(this.serviceClasses,
                serviceClassStates, guidToPaymentOptionDescriptorsMap, itemValues,
                selectedServiceClass, serviceClassesFlag, serviceContext);

        n(k.apply(OrderScreen.Command.SHOW_SERVICE_CLASSES, serviceClassesInfo));
    }

    public final void showWaypoints() {

        WaypointList w = routeModel.waypointList;

        int waypoints_count = w.count();

        // Assumes at least one waypoint; an empty list fails on get(0).
        Waypoint from = w.get(0);
        // The second shown waypoint is the last one, and only when more than one waypoint exists.
        Waypoint stops = waypoints_count > 1 ? w.get(waypoints_count - 1) : null;

        int maxLimit = ((WaypointConfig) ((AppState) F()).waypointConfig).maxWaypoints;
        // A non-positive limit falls back to 2. Example: with a limit of 4, three waypoints still
        // allow another stop, while four do not.
        if (maxLimit <= 0) maxLimit = 2;
        boolean shown_stops = (waypoints_count < maxLimit) & !extraStopsDisabled;
        OrderScreen.WaypointsInfo waypointsInfo = new OrderScreen.WaypointsInfo(from, stops, waypoints_count,
                shown_stops);

        n(k.apply(OrderScreen.Command.SHOW_WAYPOINTS, waypointsInfo));

    }

    /** The passenger's wallets (WalletConsumer2 kind 0 caches them for the not-enough-funds flow). */
    public final WalletInfo walletInfo = new WalletInfo();
    /** The wallet option's title from the profile's payment settings, and whether the profile hides it. */
    public String walletTitle;
    public boolean walletHidden;
    /** The wallet option as shown: its title and whether it is hidden. */
    public final io.reactivex.subjects.BehaviorSubject<util.Pair<String, Boolean>> walletState = io.reactivex.subjects.BehaviorSubject.create();
    public final app.text.Formatters formatters = new app.text.Formatters();
    /** The options' rows (the first carries the ETA hint). */
    public final app.panel.OptionsPanel optionsPanel = new app.panel.OptionsPanel();
    /** The route's coordinates for the map (empty while a point has none). */
    public final io.reactivex.subjects.BehaviorSubject<List<app.domain.Coordinates>> routePoints = io.reactivex.subjects.BehaviorSubject.create();
    public final app.routing.RouteMapper routeMapper = new app.routing.RouteMapper();

    public static class WalletInfo {
        public List wallets;
    }

    /** Shows the wallet option with the current title and visibility. */
    public final void updateWalletState() {
        walletState.onNext(new util.Pair<>(walletTitle, walletHidden));
        n(k.apply(OrderScreen.Command.SHOW_WALLET, walletState.getValue()));
    }

    /** The rides on offer and their offers by key, read when the wallet check has passed (TripMapper kind 1). */
    public rides.RideData rideData = new rides.RideData(null, new java.util.HashMap<>());

    /** The backend side of the wallet check (TripMapper kind 0). */
    public Object getInteractor() {
        return new wallet.BackendWalletInteractor(((AppComponent) view().data).dataServiceProvider.get(), this);
    }
}
