/*
 * Drives a place-selection screen in which the first entry of a waypoint list is the chosen place.
 * The constructor builds a PlaceWaypointList and a RouteController attached to it, then a
 * WaypointMapController that shares both, so all three work on one list. onStart binds the map
 * controller, registers the item listener, pushes the current location to the route and map,
 * subscribes to location updates and dispatches the PLACE waypoint type. handleEvent closes the
 * screen, captures the first waypoint before closing, or forwards a location-services result and
 * runs any pending action. onStop undoes the onStart registrations.
 */
package app.checkout;

import api.ApiServices;
import app.state.AppState;
import base.BaseEvent;
import app.di.AppComponent;
import app.data.Data;
import events.WaypointEvent;
import io.reactivex.disposables.Disposable;
import lifecycle.Bindable;
import location.LocationHelper;
import map.WaypointMapController;
import messages.WaypointMessage;
import model.Message;
import model.PlaceSelectionCallback;
import model.Query;
import prefs.PreferenceRepository;
import app.orders.PresentedScreen;
import store.Store;
import app.framework.Factory;
import app.mvp.Event;
import ui.ViewModelOwner;
import util.LocationTracker;
import waypoints.PlaceWaypointList;
import waypoints.RouteController;
import waypoints.WaypointList;
import waypointview.WaypointView;

import java.util.Objects;

public class CheckoutPresenter extends PresentedScreen<WaypointView> {
    public final LocationHelper locationHelper;
    public final PlaceWaypointList waypoints;
    public final RouteController routeController;
    public final WaypointMapController mapController;

    /**
     * Filled from the value of waypoint 0 just before the screen closes on the second event type;
     * stays null if the screen closes any other way.
     */
    public Message selectedPlace;
    /**
     * Kept in a field so onStop removes the same instance that onStart added.
     */
    public final WaypointList.Listener itemListener = new ItemChangeListener(this);

    /**
     * Run once after a location-services result arrives, then cleared.
     */
    public Runnable pendingAction;

    // -------------------------------------------------------------------------------------------

    public CheckoutPresenter(final Factory<app.state.ScreenState, app.state.ScreenAction> factory) {
        super(factory);
        // The store and the model are built from the same state object, read here as a Store and
        // again below as AppState.
        final Store<AppState, Object> context = new Store<>(host, (AppState) getState());
        final AppState model = (AppState) getState();
        final ApiServices apiServices = context.api();
        final PreferenceRepository preferences = context.preferences;
        final LocationTracker locationTracker = model.locationTracker;

        locationHelper = new LocationHelper(context.getContext(), context.getPermissions(), context.getSettings(), true, true);

        waypoints = new PlaceWaypointList(preferences, model);
        this.routeController = new RouteController(this.waypoints, apiServices, locationTracker, preferences);
        this.routeController.setLocation(model.currentLocation, false);
        // The route controller is attached at index 0, the same index whose changes
        // ItemChangeListener forwards to the view.
        this.waypoints.attach(0, this.routeController);

        // The map controller is given the same list and route controller, so map, route and list
        // all see the same waypoints.
        mapController = new WaypointMapController(0, this.waypoints, this.routeController, apiServices, new PlaceSelectionCallback(this));
    }

    @Override
    public void bindData(Data dependencies) {
        final ViewModelOwner owner = ((AppComponent) dependencies).host.viewModelOwner();
        // Throws NullPointerException with this message if the host has no owner, so the view is
        // never built without one.
        Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable component method");
        presenter = new WaypointView(owner);
    }

    @Override
    public void handleEvent(Event event) {
        final WaypointEvent action = (WaypointEvent) event;
        // Branches on the enum ordinal, so reordering the WaypointEvent.Type constants changes
        // which branch runs.
        switch (((WaypointEvent.Type) action.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                // Relies on the list holding an element at index 0 when this event arrives.
                this.selectedPlace = (Message) waypoints.get(0).value;
                close();
                break;
            case 2:
                this.locationHelper.onResult((LocationHelper.ServicesResult) action.payload, false);
                // Cleared after running so a later services result does not repeat the same
                // action.
                if (this.pendingAction != null) {
                    this.pendingAction.run();
                    this.pendingAction = null;
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final AppState state = (AppState) getState();
        // Cast through raw Bindable so the map controller can be bound as a Bindable of BaseEvent.
        bindings.bind((Bindable<BaseEvent>) (Bindable) mapController);
        this.waypoints.addListener(itemListener);
        final Query pending = state.currentLocation;
        // Route and map take the current location again on every start, since it may have changed
        // while the screen was stopped.
        this.routeController.setLocation(pending, false);
        this.mapController.waypointLocation = pending;
        this.mapController.showLocation(pending);
        this.mapController.refresh(true, true);
        final Disposable[] array = {
                state.locationUpdates.subscribe(new LocationConsumer(this, 0))
        };
        // Stored in the shared disposables so onStop ends the location subscription.
        disposables.addAll(array);
        dispatch(new WaypointMessage(WaypointMessage.Type.SET_WAYPOINT_TYPE, WaypointMessage.WaypointType.PLACE));
    }

    @Override
    public void onStop() {
        // Teardown in the reverse order of onStart: subscriptions first, then the map controller,
        // then the list listener.
        disposables.dispose();
        this.mapController.release();
        this.waypoints.listeners.remove(this.itemListener);
    }
}
