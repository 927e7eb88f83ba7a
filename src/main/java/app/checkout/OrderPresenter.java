/*
 * Runs the main ordering screen: it keeps the itinerary of waypoints, the map, the side menu, the
 * order status tracker and the location prompt, and drives the booking flows. bindData fills the
 * service fields, and onStart relies on them for its subscriptions to trips, orders, booking
 * points, offers, search and pickup or drop-off sources. The constructor starts a preorder watcher
 * over the itinerary and a busy-state subscription over the waiting and processing subjects.
 * handleEvent maps view events to screens, flows and requests. Each booking flow first resets the
 * watcher and the itinerary, then runs a chain of steps unless the profile is restricted.
 */
package app.checkout;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.permissions.LocationPolicyChecker;

import app.api.OrderApi;
import app.booking.BookingFlow;
import app.booking.ConfirmStep;
import app.booking.FlowOwner;
import app.booking.OptionsStep;
import app.booking.OrderFlow;
import app.booking.PaymentStep;
import app.booking.RouteStep;
import app.booking.ScheduleStep;
import app.booking.SubmitStep;
import app.booking.ValidationStep;
import app.cart.CartState;
import app.common.CommonFunctions;
import app.common.PromptMapper;
import app.common.ResultFunctions;
import app.common.StateHandler;
import app.data.ObservableList;
import app.data.Data;
import app.di.AppComponent;
import app.functions.ValueMapper;
import app.framework.Factory;
import app.host.ScreenHost;
import app.lifecycle.LifecycleFilters;
import app.location.DropoffSource;
import app.location.PickupSource;
import app.map.MapController;
import app.map.MapTracker;
import app.mapping.CommandMappers;
import app.menu.SideMenuView;
import app.store.PlaceEntry;
import app.model.Address;
import model.DeviceId;
import app.model.MapCallback;
import app.model.OrderRequest;
import app.model.ProfileRestriction;
import model.Query;
import app.model.RequestFallback;
import app.navigation.Screen;
import app.state.AppState;
import app.observables.Property;
import app.observables.mutable.MutableProperty;
import app.options.OrderOption;
import app.orders.TrackerConsumer;
import app.orders.OrderStatusTracker;
import app.orders.PresentedScreen;
import app.orders.TripFunctions;
import app.passenger.PassengerScreen;
import app.passenger.PassengerView;
import app.passenger.events.PassengerEvent;
import app.permissions.LocationPrompt;
import checkout.CheckoutController;
import app.prefs.Preferences;
import base.LoggingConsumer;
import app.presenter.OptionScreens;
import app.mvp.Presenter;
import app.profile.ProfileRepository;
import app.query.SearchRequest;
import app.remote.OrderService;
import app.trips.data.ConfigHolder;
import app.route.PlaceWaypoint;
import waypoints.Waypoint;
import waypoints.WaypointList;

import app.rx.mapping.MappingFunctions;
import app.rx.mapping.OfferFilter;
import app.rx.mapping.OfferMatcher;
import app.rx.mapping.OfferQuery;
import app.search.SearchStore;


import wallet.WalletEvent;
import app.state.AppMode;
import app.state.OrderLookup;
import app.state.PickupState;
import app.state.SessionState;
import app.analytics.Analytics;
import app.analytics.EventParams;
import app.storage.KeyValueStore;
import app.sync2.SubscriptionTracker;
import app.sync2.SyncSource;
import app.system.SystemMonitor;
import app.timezone.TimezoneProvider;
import app.timing.StateTransforms;
import app.ui.binding.ViewListener;
import app.ui.events.ViewCommand;
import app.ui.factory.DetailPresenter;
import app.ui.factory.OrderListScreens;
import app.ui.factory.OrderScreens;
import app.ui.factory.ResultHandlers;
import app.ui.factory.WalletScreens;
import app.mvp.ViewEvent;
import app.util.FlowManager;
import util.Lists;
import app.util.RequestBuilder;
import app.util.TimeUtils;
import app.values.ValueUtils;
import app.wallet.menu.MenuFunctions;
import app.wallet.menu.WalletMenuPresenter;
import app.watch.Watcher;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.BehaviorSubject;

public class OrderPresenter extends PresentedScreen<PassengerView> implements FlowOwner {
  public SearchStore searchStore;
  public OfferQuery offerQuery;
  public LocationPolicyChecker locationPolicyChecker;
  public OrderApi orderApi;
  public OfferMatcher offerMatcher;
  public DropoffSource dropoffSource;
  public PickupSource pickupSource;
  public Preferences preferences;
  public SubscriptionTracker tripSource;
  public ProfileRepository profileRepository;
  public DetailPresenter detailPresenter;
  public CheckoutController preorderWatcher;
  public List<PlaceEntry> predefinedDropoffs;
  public boolean orderInProgress;
  /**
   * When non-null, startOrderFlow begins the itinerary with a PlaceWaypoint for this place instead
   * of the default start; startPreorderFlow ignores it.
   */
  public Query pendingOrder;
  public OrderFlow currentFlow;
  /**
   * While non-null, both flows only dispatch NOTIFY_PROFILE_RESTRICTED and start no booking flow.
   */
  public ProfileRestriction restrictedProfile;
  /** The app's data with the signed-in account (the delivery offers need one). */
  public store.Store<AppState, Object> store;
  /**
   * Runs once after a location prompt result arrives (event 7) and is then cleared.
   */
  public Runnable pendingAction;
  public WalletEvent currentOrder;
  /**
   * Used only for the order screens of event 2; getSelectedOrderList reads the session state
   * instead.
   */
  public DeviceId selectedOrder;
  /**
   * Sends the main button (event 5) and predefined drop-offs (event 6) to the preorder flow
   * instead of the order flow.
   */
  public boolean preorderEnabled;
  /**
   * Starts as false; each booking flow updates it through a SubjectSetter, and it feeds the
   * busy-state subscription.
   */
  public final BehaviorSubject<Boolean> processingSubject = BehaviorSubject.createDefault(false);
  /**
   * Starts as false; combined into the busy state and also observed directly by onStart.
   */
  public final BehaviorSubject<Boolean> waitingSubject = BehaviorSubject.createDefault(false);
  public final CartState cartState;
  public final OrderStatusTracker sessionTracker;
  public final WalletMenuPresenter sideMenu;
  public final LocationPrompt locationPrompt;
  /**
   * Waypoints of the current flow; resetOrderFlow and onDestroy empty it by removing from the last
   * index down.
   */
  public final WaypointList itineraryStack;
  public final MapController mapController;
  /**
   * Busy-state subscription made in the constructor; onDestroy disposes it first.
   */
  public final Disposable subscription;
  /** The view listener onStart adds; onStop lets its view go and removes it. */
  public ViewListener<Screen> viewListener;
  /** The one running location subscription (startLocationUpdates replaces it). */
  public Disposable locationUpdates;

  public OrderPresenter(Factory<app.state.ScreenState, app.state.ScreenAction> context) {
    super(context);

    cartState = new CartState();
    sessionTracker = new OrderStatusTracker(this);
    sideMenu = new WalletMenuPresenter(context.as(), this);

    locationPrompt = new LocationPrompt(host.getActivity(),
        host.getPermissions(),
        host.getLocationClient(),
        true,
        true);

    ScreenHost<AppState, Object> app = host;
    AppState state = (AppState) getState();
    // Every later dispatch that uses messageFactory.apply turns a command type and payload into a
    // view message through this mapper.
    messageFactory = CommandMappers.VIEW_COMMAND;
    applyInitialLocation();

    // Built before startPreorderWatcher, because the watcher is created over this list.
    itineraryStack = new WaypointList(app.geoService, state);

    mapController = new MapController(
        app.resources(),
        app.mapProvider,
        new MapCallback(this),
        state.flowManager);
    mapController.settings = ((AppState) getState()).component.mapSettings();
    // Tracking starts off; onStart starts the map tracker separately.
    mapController.setTracking(false);

    startPreorderWatcher();

    // Because both subjects start as false, combineLatest emits once right away; repeated values
    // are dropped, and only combined values that pass IDLE_FILTER reach consumer 1.
    subscription = Observable.combineLatest(waitingSubject,
        processingSubject,
        MappingFunctions.BUSY_COMBINER)
        .distinctUntilChanged()
        .filter(CheckoutFunctions.IDLE_FILTER)
        .subscribe(new OrderPresenterConsumer(this, 1));
  }

  @Override
  public void handleEvent(app.mvp.Event event) {
    ViewEvent passengerEvent = (PassengerEvent) event;
    // Branches on the ordinal, so reordering the PassengerEvent.Type constants changes which
    // branch runs.
    switch (((PassengerEvent.Type) passengerEvent.type).ordinal()) {
      case 0:
        // Set before close() so getTransition picks the system default animation for this close.
        exitMode = PresentedScreen.ExitMode.EXIT;
        close();
        break;
      case 1: {
        Analytics.logEvent("Wallet_BalanceButton_Tap");
        // When the onboarding key is stored, the wallet opens directly. Otherwise the onboarding
        // screen request runs first, action 0 runs when it ends, and then the wallet opens.
        if (preferences.sharedPreferences.getString("ONBOARDING_WALLET_KEY", null) != null) {
          disposables.addAll(detailPresenter.showWallet(this).subscribe());
          break;
        }
        DetailPresenter presenter = detailPresenter;
        disposables.addAll(presenter.requestCache.request(this,
                new WalletScreens(presenter, 2),
                new ResultHandlers(presenter, 5))
            .flatMapCompletable(CommonFunctions.IGNORE_RESULT)
            .doFinally(new OrderPresenterAction(this, 0))
            .andThen(detailPresenter.showWallet(this))
            .subscribe());
        break;
      }
      case 2: {
        // Logs the same analytics event as case 1, but opens the order screens for selectedOrder.
        Analytics.logEvent("Wallet_BalanceButton_Tap");
        DetailPresenter presenter = detailPresenter;
        disposables.addAll(presenter.requestCache.request(this,
                new OrderScreens(presenter, selectedOrder, 0),
                new ResultHandlers(presenter, 1))
            .flatMapCompletable(CommonFunctions.IGNORE_RESULT)
            .subscribe());
        break;
      }
      case 3: {
        Analytics.logEvent("Oder_PreorderClick");
        startPreorderFlow(null);
        break;
      }
      case 4: {
        DetailPresenter presenter = detailPresenter;
        // Null when the session has no selected order; it is passed on as is.
        List<DeviceId> orders = getSelectedOrderList();
        disposables.addAll(presenter.requestCache.request(this,
                new OrderListScreens(presenter, orders, 0),
                new ResultHandlers(presenter, 2))
            .flatMapCompletable(CommonFunctions.IGNORE_RESULT)
            .subscribe());
        break;
      }
      case 5: {
        // When preorders are enabled, the preorder flow starts and the regular order flow is
        // skipped.
        if (preorderEnabled) {
          Analytics.logEvent("Oder_PreorderClick");
          startPreorderFlow(null);
          break;
        }
        Analytics.logEvent("Order_WhereyougoClick");
        startOrderFlow(null);
        break;
      }
      case 6: {
        // The payload must be a valid index into predefinedDropoffs; the chosen address becomes
        // the first waypoint after the start.
        int index = (Integer) passengerEvent.payload;
        Analytics.logEventWithParams("Order_DropoffPredefinedClick", new EventParams(index, 2));
        Address address = predefinedDropoffs.get(index).address;
        Waypoint waypoint = itineraryStack.createWaypoint(address);
        if (preorderEnabled) {
          startPreorderFlow(waypoint);
          break;
        }
        startOrderFlow(waypoint);
        break;
      }
      case 7: {
        // The prompt result is handled before the pending action runs, and the action is cleared
        // after running, so it runs at most once per result.
        locationPrompt.handleResult((LocationPrompt.Result) passengerEvent.payload, false);
        Runnable runnable = pendingAction;
        if (runnable != null) {
          runnable.run();
          pendingAction = null;
        }
        break;
      }
      case 8:
        // The acceptance is stored before updates start, so a later view attach does not show the
        // policy notice again.
        locationPolicyChecker.store.putBoolean("locationPolicyAccepted", true);
        startLocationUpdates();
        break;
      case 9: {
        // Progress is shown first. A remote find, which falls back to RequestFallback when it
        // completes empty, is zipped with a local lookup of the cart's order id. Both must succeed
        // before RESULT_COMBINER merges them. Action 1 runs on success, error or disposal;
        // consumer 15 takes the result and consumer 16 takes the error.
        dispatch(new ViewCommand(ViewCommand.Type.SHOW_PROGRESS, Boolean.TRUE));
        OrderRequest request = RequestBuilder.build(cartState.selection);
        Maybe lookup = ((OrderService) orderApi.service).find(request);
        RequestFallback fallback = new RequestFallback(request);
        Objects.requireNonNull(lookup);
        Single orderResult = lookup.toSingle(fallback);
        Single lookupResult = ((AppState) getState())
            .lookupOrder(new OrderLookup(cartState.orderId))
            .map(ResultFunctions.WRAP);
        CheckoutFunctions combiner = CheckoutFunctions.RESULT_COMBINER;
        Objects.requireNonNull(orderResult, "source1 is null");
        Objects.requireNonNull(lookupResult, "source2 is null");
        Single zipped = Single.zipArray(Functions.toFunction(combiner), orderResult, lookupResult);
        OrderPresenterAction completion = new OrderPresenterAction(this, 1);
        Objects.requireNonNull(zipped);
        disposables.addAll(zipped.doFinally(completion)
            .subscribe(new OrderPresenterConsumer(this, 15), new OrderPresenterConsumer(this, 16)));
        break;
      }
      case 10:
        // The saved places screen: list, add, edit, delete and reorder them.
        disposables.addAll(detailPresenter.requestCache.request(this, () -> new PlacesPresenter(context), screen -> Boolean.TRUE).subscribe());
        break;
      default:
        break;
    }
  }

  /**
   * Teardown order: stop the busy subscription, stop and drop the watcher, then release the map,
   * waypoints, side menu and tracker. onTimezoneChanged checks for the null watcher.
   */
  @Override
  public void onDestroy() {
    subscription.dispose();
    preorderWatcher.stop();

    preorderWatcher = null;
    mapController.destroy();

    while (itineraryStack.size() > 0) {
      itineraryStack.remove(itineraryStack.size() - 1);
    }

    sideMenu.destroy();

    // The tracker's own subscriptions, added in onStart, are ended here.
    sessionTracker.disposables.dispose();

    disposables.clear();
  }

  @Override
  public void onStart() {
    super.onStart();

    final ScreenHost app = host;
    final AppState state = (AppState) getState();
    app.addChild(sideMenu.asChild());

    // Track the orders that are already active, then follow further order changes.
    OrderStatusTracker tracker = sessionTracker;
    // Every active order already present is passed to updateOrder before the tracker is marked
    // active and subscribes to updates, additions and removals; pickNextOrder then runs over the
    // complete set.
    AppState trackedModel = (AppState) tracker.presenter.getState();
    Iterator<WalletEvent> iterator = trackedModel.activeOrders.iterator();
    while (true) {
      // The iterator is used as the list's own cursor, and its hasMore flag ends the loop.
      ObservableList.Cursor cursor = (ObservableList.Cursor) iterator;
      if (!cursor.hasMore) {
        break;
      }
      tracker.updateOrder((WalletEvent) cursor.next());
    }
    tracker.active = true;
    tracker.disposables.addAll(
        trackedModel.orderUpdates.subscribe(new TrackerConsumer(tracker, 0)),
        trackedModel.orderAdded.subscribe(new TrackerConsumer(tracker, 1)),
        trackedModel.orderRemoved.subscribe(new TrackerConsumer(tracker, 2)));
    tracker.pickNextOrder();

    // The camera moves to the initial or pickup location on every start, not only at construction.
    applyInitialLocation();

    MapTracker mapTracker = mapController.tracker;
    // The started flag is set before start(), so later onStart calls do not start the tracker
    // again.
    if (!mapTracker.started) {
      mapTracker.started = true;
      mapTracker.start();
    }

    boolean demoMode = ((SessionState) ((AppState) getState()).sessionState).mode == AppMode.DEMO;
    dispatch(messageFactory.apply(ViewCommand.Type.SHOW_DEMO_VIEW, demoMode));

    updateAddCardMessage();

    final FlowManager flowManager = state.flowManager;

    // All of these subscriptions go into disposables. Both booking point pipelines use switchMap,
    // so a new value that passes the filter and differs by its comparator cancels the previous
    // inner work; errors in the StateHandler pipeline are logged rather than ending the chain. The
    // search stream starts address refreshes with ValueMapper.INSTANCE so combineLatest can emit
    // as soon as the search query emits, before any refresh.
    disposables.addAll(
        ((SyncSource) tripSource.target).config.store.observeTrips()
            .map(TripFunctions.ACTIVE_TRIP)
            .subscribe(new OrderPresenterConsumer(this, 2)),

        state.orderUpdates.subscribe(new OrderPresenterConsumer(this, 9)),
        state.createdOrders.subscribe(new OrderPresenterConsumer(this, 12)),
        state.addressRefreshes.subscribe(new OrderPresenterConsumer(this, 13)),

        state.bookingPoints.subscribe(new OrderPresenterConsumer(this, 14)),

        state.bookingPoints
            .filter(new OrderPresenterPredicate(this, 0))
            .distinctUntilChanged(StateTransforms.SAME_PRESENCE)
            .switchMap(new StateHandler(this, flowManager))
            .subscribe(Functions.emptyConsumer(), new LoggingConsumer(logger, 20)),

        state.bookingPoints
            .filter(new OrderPresenterPredicate(this, 1))
            .distinctUntilChanged(StateTransforms.EQUAL)
            .switchMap(new OfferFilter(this))
            .subscribe(new OrderPresenterConsumer(this, 3)),

        ((AppState) getState()).profileRestriction
            .distinctUntilChanged()
            .subscribe(new OrderPresenterConsumer(this, 4)),

        waitingSubject.subscribe(new OrderPresenterConsumer(this, 5)),

        Observable.merge(offerQuery.repository.observeOffers(), offerQuery.repository.observeSelection())
            .subscribe(new OrderPresenterConsumer(this, 6)),

        Observable
            .combineLatest(state.addressRefreshes
                    .startWith(ValueMapper.INSTANCE),
                searchStore.query(new SearchRequest(searchStore))
                    .doOnNext(new OrderPresenterConsumer(this, 7)),



                MappingFunctions.SEARCH_COMBINER)
            .subscribe(new OrderPresenterConsumer(this, 8)),

        Observable.combineLatest(
                dropoffSource.observe(),
                pickupSource.observe(),
                CheckoutFunctions.LOCATION_COMBINER)
            .subscribe(new OrderPresenterConsumer(this, 10)),

        dropoffSource.state.changes()
            .map(MenuFunctions.SELECTION)
            .subscribe(new OrderPresenterConsumer(this, 11)));

    // Stored so that onStop can run its detach step and remove this exact listener.
    viewHolder.addListener(viewListener = (ViewListener<Screen>) (ViewListener) new ViewListener<PassengerScreen>() {
      @Override
      public void onDetached(PassengerScreen screen) {
        // Undoes onAttached: releases and unregisters the host, then detaches the map and the side
        // menu from the view.
        app.release();
        app.unregister(this);
        mapController.attachView(null);
        sideMenu.setMenuView(null);
      }

      @Override
      public void onAttached(PassengerScreen screen) {
        OrderPresenter.this.logAccess("getPassengerSideMenuView");
        SideMenuView menuView = screen.getSideMenuView();
        sideMenu.setMenuView(menuView);
        mapController.attachView(screen);
        // The host is registered and its camera enabled only for the first attached view.
        if (app.attachCount == 0) {
          app.register(app, false);
          app.camera.enable();
        }
        app.attachCount++;
        app.register(this, true);
        // The policy notice is shown only when the policy is not accepted and the permission is
        // missing; otherwise updates start at once. Accepting the notice arrives as event 8.
        if (locationPolicyChecker.notAccepted() && locationPolicyChecker.permissionMissing()) {
          String policy = host.settings.locationPolicy.get();
          dispatch(messageFactory.apply(ViewCommand.Type.SHOW_LOCATION_POLICY_NOTIFICATION, policy));
        } else {
          startLocationUpdates();
        }
      }
    });
  }

  @Override
  public void onStop() {
    // The detach step runs by hand for a view that is still attached, so the map and the menu are
    // released before the listener is removed.
    if (viewHolder.view != null) viewListener.onDetached(viewHolder.view);
    viewHolder.removeListener(viewListener);
  }

  @Override
  public void onTimezoneChanged(SystemMonitor.TimezoneEvent change) {
    // Does nothing once onDestroy has cleared the watcher. Only TIMEZONE events adjust it, and a
    // deadline of zero or less counts as unset. lastOffset is then set to the current offset, so
    // the next change adjusts from the new zone.
    Watcher watcher = preorderWatcher;
    if (watcher != null) {
      if (change == SystemMonitor.TimezoneEvent.TIMEZONE) {
        Long deadline = ValueUtils.valueOf(watcher.deadline);
        if (deadline > 0L) {
          long adjusted = TimeUtils.adjustForTimezone(deadline, watcher.lastOffset);
          Property<Long> property = watcher.deadline;
          Long adjustedValue = adjusted;
          ((MutableProperty) property).set(adjustedValue);
        }
        watcher.lastOffset = TimezoneProvider.offset();
      }
    }
  }

  @Override
  public void bindData(Data component) {
    AppComponent appComponent = (AppComponent) component;
    // Every service is resolved from the app component here; the key-value store is fetched twice,
    // once for the policy checker and once for preferences.
    presenter = new PassengerView(Objects.requireNonNull(appComponent.core.viewRegistry(),
        "Cannot return null from a non-@Nullable component method"));
    searchStore = appComponent.searchStore();
    store = new store.Store<>(host, (AppState) getState());
    // The store gets the state's customer as its account, which the delivery offers need.
    store.account = ((AppState) getState()).customer;
    offerQuery = Objects.requireNonNull(appComponent.payments.offerQuery(),
        "Cannot return null from a non-@Nullable component method");
    locationPolicyChecker = new LocationPolicyChecker(
        Objects.requireNonNull(appComponent.core.keyValueStore(),
            "Cannot return null from a non-@Nullable component method"),
        Objects.requireNonNull(appComponent.core.systemInfo(),
            "Cannot return null from a non-@Nullable component method"));
    orderApi = new OrderApi(appComponent.orderServiceProvider.get());
    offerMatcher = Objects.requireNonNull(appComponent.payments.offerMatcher(),
        "Cannot return null from a non-@Nullable component method");
    dropoffSource = appComponent.dropoffSource();
    pickupSource = appComponent.pickupSource();
    preferences = new Preferences(
        Objects.requireNonNull(appComponent.core.keyValueStore(),
            "Cannot return null from a non-@Nullable component method"));
    tripSource = new SubscriptionTracker(new SyncSource(new ConfigHolder(
        appComponent.tripStoreProvider.get(), 0)));
    profileRepository = new ProfileRepository(
        Objects.requireNonNull(appComponent.core.profileStore(),
            "Cannot return null from a non-@Nullable component method"));
    detailPresenter = appComponent.detailPresenterProvider.get();
  }

  public final void startOrderFlow(Waypoint waypoint) {
    // Stops the old watcher and empties the itinerary before new waypoints are added, so no
    // earlier flow's waypoints remain.
    resetOrderFlow();

    if (pendingOrder != null) {
      ScreenHost<AppState, Object> app = host;
      PlaceWaypoint pickup = new PlaceWaypoint(itineraryStack,
          app.resources(),
          app.flowManager,
          app.geoService);
      // The pending place becomes the pickup waypoint in place of the default start.
      pickup.setPlace(pendingOrder, true);
      itineraryStack.add(pickup);
    } else {
      itineraryStack.add(itineraryStack.createStart());
    }

    // Add the given waypoint, if present.
    if (waypoint != null) {
      itineraryStack.add(waypoint);
    }

    // Start initializing the booking flow if profile is not restricted.
    if (restrictedProfile != null) {
      dispatch(messageFactory.apply(ViewCommand.Type.NOTIFY_PROFILE_RESTRICTED, restrictedProfile));
    } else {
      // Five steps in order: route, options, payment, confirm and submit. prepare() runs before
      // the flow is stored as currentFlow and started; kind 0 of the subject setter marks the
      // regular flow.
      BookingFlow flow = new BookingFlow(new SubjectSetter(processingSubject, 0));
      flow.add(new RouteStep(this, this, true));
      flow.add(new OptionsStep(this, this));
      flow.add(new PaymentStep(this, this));
      flow.add(new ConfirmStep(this, this));
      flow.add(new SubmitStep(this, this));
      flow.prepare();
      currentFlow = flow;
      flow.start();
    }
  }

  public final void startPreorderFlow(Waypoint waypoint) {
    resetOrderFlow();

    // Always begins with the default start, so pendingOrder plays no part here.
    itineraryStack.add(itineraryStack.createStart());

    // Add the given waypoint, if present.
    if (waypoint != null) {
      itineraryStack.add(waypoint);
    }

    // Start initializing the booking flow if profile is not restricted.
    if (restrictedProfile != null) {
      dispatch(messageFactory.apply(ViewCommand.Type.NOTIFY_PROFILE_RESTRICTED, restrictedProfile));
    } else {
      // A schedule step comes first; the route step gets false where the regular flow passes true,
      // and a validation step follows both route and options before payment.
      BookingFlow flow = new BookingFlow(new SubjectSetter(processingSubject, 1));
      flow.add(new ScheduleStep(this, this));
      flow.add(new RouteStep(this, this, false));
      flow.add(new ValidationStep(this, this));
      flow.add(new OptionsStep(this, this));
      flow.add(new ValidationStep(this, this));
      flow.add(new PaymentStep(this, this));
      flow.add(new ConfirmStep(this, this));
      flow.add(new SubmitStep(this, this));
      flow.prepare();
      currentFlow = flow;
      flow.start();
    }
  }

  /**
   * Returns the selected order as a single-element list.
   *
   * @return List with the selected order, or null if no order is selected.
   */
  public final List<DeviceId> getSelectedOrderList() {
    // Reads the session state's selected order, not the selectedOrder field of this presenter.
    DeviceId selectedOrder = ((SessionState) ((AppState) getState()).sessionState).selectedOrder;
    return selectedOrder != null
        ? Collections.singletonList(selectedOrder)
        : null;
  }

  public final void applyInitialLocation() {
    AppState state = (AppState) getState();
    // The initial location wins over the pickup location; when both are null the camera does not
    // move.
    Query location = state.initialLocation;
    if (location == null) location = ((PickupState) state.pickupState).location;
    if (location != null) {
      host.camera.moveTo(location, true);
    }
  }

  public final void startPreorderWatcher() {
    ScreenHost<AppState, Object> app = host;
    // Replaces the field with a new watcher over the current itinerary each time it is called.
    preorderWatcher = new CheckoutController(app.router, itineraryStack, (AppState) getState());
    preorderWatcher.start(null);
  }

  public final void resetOrderFlow() {
    // The old watcher stops before the itinerary is emptied, and the new watcher starts over the
    // empty list.
    preorderWatcher.stop();
    while (itineraryStack.size() > 0) itineraryStack.remove(itineraryStack.size() - 1);
    startPreorderWatcher();
  }

  public final void loadOrderOption(final OrderOption orderOption) {
    DetailPresenter presenter = detailPresenter;
    // Opens the option screens for the given option; the result is ignored, and the request lives
    // in disposables.
    disposables.addAll(presenter.requestCache.request(this,
            new OptionScreens(presenter, orderOption),
            new ResultHandlers(presenter, 3))
        .flatMapCompletable(CommonFunctions.IGNORE_RESULT)
        .subscribe());
  }

  /**
   * Each call replaces the previous location subscription in disposables. It runs on view attach
   * when no policy notice is shown and after the policy is accepted.
   */
  public final void startLocationUpdates() {
    LocationPrompt prompt = locationPrompt;
    Observable lifecycle = host.lifecycle;
    // Asks again each time the host lifecycle becomes active, merged with one immediate location
    // request; every location goes to consumer 0.
    Observable prompts = lifecycle.filter(LifecycleFilters.ACTIVE)
        .flatMapMaybe(new PromptMapper(prompt));
    Maybe location = prompt.requestLocation();
    Objects.requireNonNull(prompts);
    Objects.requireNonNull(location, "other is null");
    if (locationUpdates != null) disposables.remove(locationUpdates);
    disposables.add(locationUpdates = prompts.mergeWith(location)
        .subscribe(new OrderPresenterConsumer(this, 0)));
  }

  public final void updateAddCardMessage() {
    // For example, with no payment methods and an order selected in the session the notice shows;
    // once a payment method exists it never shows.
    boolean showMessage = false;
    if (!offerQuery.hasPaymentMethods()) {
      showMessage = Lists.isNotEmpty(getSelectedOrderList());
    }
    dispatch(messageFactory.apply(ViewCommand.Type.SHOW_ADD_CARD_MESSAGE, showMessage));
  }

  @Override
  public Presenter<?, ?, ?> getParentPresenter() {
    return super.getParentPresenter();
  }

  @Override
  public Screen.Animation getTransition() {
    // Event 0 sets EXIT before closing, which selects the system default animation; every other
    // exit slides right to left.
    if (exitMode == PresentedScreen.ExitMode.EXIT) {
      return Screen.Animation.DEFAULT_SYSTEM;
    }
    return Screen.Animation.RIGHT_TO_LEFT;
  }

  /** Set once the location services were asked for (asked at most once). */
  public boolean locationRequested;
  /** The delivery providers of the current place (their order pages). */
  public List<Object> deliveryProviders = new java.util.ArrayList<>();

  public final void post(Object message) {
    dispatch(message);
  }

  /** The busy state ended: the view shows the live orders the tracker keeps. */
  public final void updateOrderState() {
    // The active orders are copied into a new list, so the view receives a snapshot.
    dispatch(messageFactory.apply(app.ui.events.ViewCommand.Type.SHOW_ACTIVE_ORDERS,
        new java.util.ArrayList<>(((AppState) getState()).activeOrders.items)));
  }

  /** The orders changed: the add-card notice and the live orders are shown again. */
  public final void reload() {
    // The add-card notice is refreshed before the active orders are shown again.
    updateAddCardMessage();
    updateOrderState();
  }

  /** Opens the delivery provider's order page. */
  public final void openDelivery(web.WebRequest request) {
    // Only the request's URL is sent, as an external browser command.
    dispatch(messageFactory.apply(app.ui.events.ViewCommand.Type.OPEN_EXTERNAL_BROWSER, request.url));
  }
}
