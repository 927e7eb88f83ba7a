/*
 * Lists a user's trips in two sections, upcoming and completed, and pages in older trips. onShow
 * starts the first page load, seeds the upcoming list with active trips already in the app state,
 * and subscribes TripListConsumer to trip events and to both lists' change streams. loadTripsPage
 * allows a single load at a time, and a paging event asks for trips before lastTripTime once that
 * is above 0. showTrips rebuilds the sectioned rows with toTripItem, and tapping a row opens trip
 * details through the trip interactor.
 */
package app.checkout;

import app.base.Event;
import screen.ViewContext;
import app.collection.ListConfig;
import app.collection.ObservableList;
import app.commands.TripListCommand;
import app.data.Data;
import app.di.AppComponent;
import app.domain.DeviceId;
import app.domain.Message;
import app.domain.Place;
import app.events.TripListEvent;
import listing.ItemPosition;
import app.navigation.Navigator;
import app.orders.PresentedScreen;
import app.payment.status.TripStatuses;
import app.requests.TripStatus;
import app.requests.TripsPageRequest;
import app.state.ScreenState;
import app.state.AppState;
import wallet.WalletEvent;
import app.framework.Factory;
import app.tripdata.Driver;
import app.tripdetails.TripDetailsConsumer;
import app.trips.TripStateMapper;
import app.ixvofen.TripSelectionPresenter;
import app.ui.factory.DetailPresenter;
import app.ui.factory.DetailResultHandler;
import app.ui.factory.TripDetailRequest;
import app.util.Clock;
import app.util.Lists;
import app.util.Pair;
import app.util.Strings;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TripListPresenter extends PresentedScreen<TripSelectionPresenter> {

  public final ObservableList<WalletEvent> upcomingTrips = new ObservableList<>(ListConfig.of(2));
  public final ObservableList<WalletEvent> completedTrips = new ObservableList<>(ListConfig.of(1));

  /**
   * Initialised during construction, right after super(data), so getState must already hold an
   * AppState at that point.
   */
  public final Clock clock = ((AppState) getState()).clock;
  public Disposable tripsSubscription;
  public DetailPresenter tripInteractor;
  public boolean hasMorePages = true;
  /**
   * -1 means no trip time is known; paging only runs once this is above 0.
   */
  public long lastTripTime = -1L;

  public TripListPresenter(Factory<ScreenState, app.state.ScreenAction> data) {
    super(data);
  }

  public static TripSelectionPresenter.TripItem toTripItem(TripListPresenter presenter, WalletEvent trip) {
    DeviceId id = trip.getId();
    TripStatus status = trip.getStatus();
    Place origin = trip.getOrigin();
    // The actual destination wins when set, otherwise the planned one is used; upcoming trips show
    // their scheduled time, others their trip time.
    Place destination = trip.getActualDestination() == null ? trip.getDestination() : trip.getActualDestination();
    boolean upcoming = trip.isUpcoming();
    long time = trip.isUpcoming() ? trip.scheduledTime : trip.getTime();
    Message start = trip.getStartLocation();
    Message end = Locations.of(trip.getDropoff(), trip.getDropoffName());
    Driver driver = trip.driver;
    String phone;
    // A phone is shown only for a driver with a non-empty contact phone on a status that allows
    // calls, and not when the last location update is stale; for example, an update 31 minutes old
    // hides it, while a null or 0 update time keeps it.
    if (driver != null && TripStatuses.allowsCall(trip.getStatus())) {
      phone = driver.contactPhone();
      if (!Strings.isEmpty(phone)) {
        Long updatedAt = trip.getLocationUpdatedAt();
        // the phone is hidden once the last location update is more than 30 minutes old
        if (updatedAt != null && updatedAt.longValue() > 0L
            && presenter.clock.now() - updatedAt.longValue() > 1800000L) {
          phone = null;
        }
      } else {
        phone = null;
      }
    } else {
      phone = null;
    }
    return new TripSelectionPresenter.TripItem(id, status, origin, destination, upcoming, time, start, end, phone);
  }

  @Override
  public void handleEvent(app.mvp.Event event) {
    TripListEvent listEvent = (TripListEvent) event;
    switch (((TripListEvent.Type) listEvent.type).ordinal()) {
      case 0:
        close();
        break;
      case 1: {
        ItemPosition position = (ItemPosition) listEvent.data;
        // With no upcoming trips, every position maps to the completed list whatever its section;
        // otherwise section 1 is completed and any other section is upcoming. For example, index 2
        // in section 0 picks the third upcoming trip.
        boolean upcoming = !upcomingTrips.isEmpty()
            && position.section != 1;
        WalletEvent selectedTrip = (upcoming ? upcomingTrips : completedTrips)
            .get(position.index);
        DetailPresenter interactor = tripInteractor;
        TripDetailRequest request = new TripDetailRequest(interactor, selectedTrip, 3);
        DetailResultHandler handler = new DetailResultHandler(interactor, 13);
        disposables.addAll(new Disposable[] {
            interactor.requestCache.request(this, request, handler)
                .subscribe(new TripDetailsConsumer(this, selectedTrip))});
        break;
      }
      case 2:
        if (isVisible()) {
          long time = lastTripTime;
          if (time > 0L) {
            // Subtracting 1 asks for trips strictly before lastTripTime, so a trip at exactly that
            // time is not fetched again; nothing loads while the screen is hidden.
            loadTripsPage(time - 1L);
          }
        }
        break;
      case 3:
        dispatch(new TripListCommand(TripListCommand.Type.CALL, listEvent.data));
        break;
    }
  }

  @Override
  public void onShow() {
    // -1 requests the first page, and the load starts before the base onShow runs.
    loadTripsPage(-1L);
    super.onShow();

    AppState state = (AppState) getState();

    Iterator<WalletEvent> iterator = state.trips.iterator();
    while (iterator.hasNext()) {
      WalletEvent event = iterator.next();
      if (isTripActive(event)) {
        // showTrips runs after each insert, so three active trips dispatch SHOW_TRIPS three times.
        upcomingTrips.insert(event);
        showTrips();
      }
    }

    disposables.addAll(new Disposable[] {
        state.tripEvents.subscribe(new TripListConsumer(this, 0)),
        state.tripStateEvents.subscribe(new TripListConsumer(this, 1)),
        state.tripRefreshEvents.subscribe(new TripListConsumer(this, 2)),
        upcomingTrips.changes.subscribe(new TripListConsumer(this, 3)),
        completedTrips.changes.subscribe(new TripListConsumer(this, 4))
    });
  }

  @Override
  public void bindData(Data component) {
    AppComponent appComponent = (AppComponent) component;
    ViewContext context = appComponent.coreComponent.viewContext();
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
    presenter = new TripSelectionPresenter(context);

    tripInteractor = appComponent.detailPresenterProvider.get();
  }

  public final void loadTripsPage(long time) {
    Disposable subscription = tripsSubscription;
    // Only one load runs at a time: a call made while a page is still loading is dropped, not
    // queued.
    if (subscription == null || subscription.isDisposed()) {
      AppState state = (AppState) getState();
      tripsSubscription = state
          .loadTrips(new TripsPageRequest(Long.valueOf(time)))
          .flatMap(new TripStateMapper(state, 1))
          .doFinally(new ResetAction(this, 0))
          .doOnSuccess(new TripListConsumer(this, 5))
          .flatMapMaybe(ResultMapper.LIST_TO_OBSERVABLE)
          .doOnComplete(new ResetAction(this, 1))
          .subscribe(new TripListConsumer(this, 6), new TripListConsumer(this, 7));
      // Reports loading as true while the new subscription is still undisposed.
      updateProgress();
    }
  }

  public final void showTrips() {
    // Holds at most two sections, upcoming first with header 0, then completed with header 1; an
    // empty list is left out, and SHOW_TRIPS is sent even when both lists are empty.
    ArrayList list = new ArrayList<>(2);
    if (!upcomingTrips.isEmpty()) {
      TripSelectionPresenter.HeaderItem header = new TripSelectionPresenter.HeaderItem(0);
      List upcoming = Lists.map(upcomingTrips, new TripItemMapper(this, 0));
      list.add(new Pair(header, upcoming));
    }
    if (!completedTrips.isEmpty()) {
      TripSelectionPresenter.HeaderItem header = new TripSelectionPresenter.HeaderItem(1);
      List completed = Lists.map(completedTrips, new TripItemMapper(this, 1));
      list.add(new Pair(header, completed));
    }
    dispatch(new TripListCommand(TripListCommand.Type.SHOW_TRIPS, list));
  }

  @Override
  public Navigator.Transition getTransition() {
    return Navigator.Transition.LEFT_TO_RIGHT;
  }

  public final boolean isTripActive(WalletEvent trip) {
    return trip.isUpcoming() && TripStatuses.isActive(trip.getStatus());
  }

  public final void updateProgress() {
    Disposable subscription = tripsSubscription;
    boolean loading = subscription != null && !subscription.isDisposed();
    dispatch(new TripListCommand(TripListCommand.Type.SHOW_PROGRESS, loading));
  }
}
