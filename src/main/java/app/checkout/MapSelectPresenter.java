/*
 * Lets the user place one route waypoint, chosen by index, on a map, and keeps or reverts that
 * choice when the screen goes away. The constructor takes a snapshot of the waypoint already at
 * the index and may put a fresh marker in its slot. onAttach positions the camera, wires state,
 * route and camera streams to ControllerCallback and sends the view its first commands.
 * handleEvent logs and closes on view events with ordinal 0 or 1, and finishes map setup on
 * ordinal 2. onDetach disposes the streams and, unless the ordinal-1 event set hasSelection, puts
 * the snapshot back in the shared waypoint list.
 */
package app.checkout;

import app.analytics.Analytics;
import app.host.ScreenHost;
import app.state.AppState;
import app.core.PresenterCallback;
import model.Query;
import app.di.AppComponent;
import app.data.Data;
import app.events.MapSelectViewEvent;
import app.lifecycle.ScreenObserver;
import app.map.MapController;
import app.mapmodel.MapModel;
import app.mapselectui.MapSelectViewModel;
import app.mapui.MapSelectionController;
import app.markers.MarkerOffset;
import app.messages.MapSelectMessage;
import app.mvp.Event;
import screen.ViewContext;
import app.navigation.Screen;
import app.orders.PresentedScreen;
import app.routes.RouteObservables;
import app.framework.Factory;
import app.sync.RouteFilter;
import app.sync.RouteModel;
import app.tracking.MapSelectTrackingParams;
import app.util.OfferFilterOptions;
import waypoints.Waypoint;
import waypoints.WaypointList;
import app.waypoints.WaypointMarker;
import io.reactivex.disposables.Disposable;
import java.util.Objects;

public class MapSelectPresenter extends PresentedScreen<MapSelectViewModel> {

    public final MapController mapController;
    public final WaypointList mapRegistry;
    public final WaypointMarker markerDrawer;
    /**
     * True only for index 0. It decides whether confirm starts disabled and whether onAttach adds
     * the three extra route subscriptions.
     */
    public final boolean isPickup;
    public final int index;
    /**
     * The waypoint in the slot at construction time, read before the slot may be overwritten, so
     * onDetach can compare by reference and restore it.
     */
    public final Waypoint initialMarkerState;
    public final MapSelectionController mapPresenter;
    /**
     * Set only by the ordinal-1 event. While it is false, onDetach treats the visit as cancelled
     * and reverts the slot.
     */
    public boolean hasSelection = false;
    public final RouteModel dataProvider;
    /**
     * When set, it runs once at the next map-setup event and is then cleared, so work waiting for
     * the map is not repeated.
     */
    public Runnable pendingAction;
    /** False while the pickup's address line is still looked up (ControllerCallback kind 4). */
    public final app.observables.mutable.MutableProperty<Boolean> readyState = new app.observables.mutable.MutableProperty<>(true);

    public MapSelectPresenter(Factory<app.state.ScreenState, app.state.ScreenAction> factory, RouteModel provider,
                              int index) {
        super(factory);
        this.dataProvider = provider;
        ScreenHost screenHost = host;
        // The cast assumes the screen state is an AppState; any other type throws
        // ClassCastException here.
        AppState state = (AppState) getState();
        Query query = state.query;
        MapModel model = screenHost.getMapModel();
        MarkerOffset categoryMarkerOffset = screenHost.markerOffset;
        OfferFilterOptions offerFilterOptions = state.offerFilterOptions;

        mapController = new MapController(screenHost.getLifecycleOwner(), screenHost.getMapHost(), screenHost.getLocationProvider(), true, true);

        // index 0 is the pickup
        isPickup = index == 0;
        this.index = index;
        mapRegistry = provider.waypoints;
        markerDrawer = new WaypointMarker(mapRegistry, model, offerFilterOptions, categoryMarkerOffset);
        initialMarkerState = mapRegistry.get(index);
        // Without a positioned waypoint, place the marker at the current query
        if ((initialMarkerState == null || initialMarkerState.location == null) && query != null) {
            markerDrawer.setQuery(query, false);
            // The registry now holds markerDrawer rather than the snapshot, so a cancelled visit
            // counts as a change. With a null snapshot onDetach removes the slot; otherwise it
            // writes the snapshot back.
            mapRegistry.set(index, markerDrawer);
        }
        // The selection controller gets the same registry and marker as this presenter, so its
        // edits land in the shared route waypoints.
        mapPresenter = new MapSelectionController(
                index,
                mapRegistry,
                markerDrawer,
                model,
                new PresenterCallback(this));
    }

    @Override
    public void handleEvent(Event event) {
        MapSelectViewEvent message = (MapSelectViewEvent) event;

        // The switch works on the enum ordinal, so reordering MapSelectViewEvent.Type changes
        // which branch runs. Ordinals 0 and 1 both log Map_Select, with the flag true only for 1,
        // and break to close(). Ordinal 2 and any other ordinal return and keep the screen open.
        switch (((MapSelectViewEvent.Type) message.type).ordinal()) {
            case 1: {
                Analytics.logEventWithParams("Map_Select", new MapSelectTrackingParams(true, index));
                hasSelection = true;
                break;
            }
            case 0: {
                Analytics.logEventWithParams("Map_Select", new MapSelectTrackingParams(false, index));
                break;
            }
            case 2: {
                mapController.setup((MapController.MapSetup) message.payload, false);
                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                }
                return;
            }
            default:
                return;
        }
        close();
    }

    @Override
    public void onDetach() {
        // Streams are disposed first, so no callback can rewrite the registry during the revert
        // below.
        disposables.dispose();
        mapPresenter.release();
        mapRegistry.setEditing(false);

        if (!hasSelection) {
            Waypoint current = mapRegistry.get(index);
            // This compares references, so an equal but newly built waypoint still counts as a
            // change and is replaced.
            if (current != initialMarkerState) {
                if (initialMarkerState == null) {
                    mapRegistry.remove(index);
                } else {
                    mapRegistry.set(index, initialMarkerState);
                }
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        AppState state = (AppState) getState();
        Query query = state.query;
        screenObservers.add((ScreenObserver<Screen>) (ScreenObserver) mapPresenter);
        // The marker, the selection controller and the camera all start from the current query.
        // For a slot that already has a location, the camera is moved again further down.
        markerDrawer.setQuery(query, false);
        mapPresenter.query = query;
        mapPresenter.moveTo(query);
        mapPresenter.refresh(true, true);
        int size = mapRegistry.size();
        // size > index keeps get(index) inside the list for a new slot past its end. For example,
        // index 2 on a two-item list sends no SHOW_CURRENT_ITEM.
        if (size > index) {
            Waypoint current = mapRegistry.get(index);
            dispatch(new MapSelectMessage(MapSelectMessage.Command.SHOW_CURRENT_ITEM, current));
        }
        // Every state change goes to callback kind 0. Route changes that pass RouteFilter are
        // reduced to the waypoint at this index and wrapped in a Holder, since RxJava 2 streams
        // cannot carry null; they go to kind 1. Kind 2 gets the logical OR of the latest
        // camera-idle and moving values, through ANY_TRUE.
        disposables.addAll(new Disposable[]{
                state.changes.subscribe(new ControllerCallback(
                        this,
                        0)),
                dataProvider.changes
                        .filter(new RouteFilter(this))
                        .map(list -> new util.Holder<>(list.get(index)))
                        .subscribe(new ControllerCallback(
                                this,
                                1)),
                io.reactivex.Observable
                        .combineLatest(mapPresenter.camera.state.idle, mapPresenter.moving, PaymentFunctions.ANY_TRUE)
                        .subscribe(new ControllerCallback(
                                this,
                                2))});
        // The location's first answer above put the camera on the user: a set point is edited
        // where it is (a new slot's marker is at the user already).
        model.GeoPoint at = size > index ? mapRegistry.get(index).location : null;
        if (at != null) {
            mapPresenter.moveTo(new Query(at.latitude, at.longitude, null));
        }
        // Confirm starts enabled for drop-off slots and disabled for the pickup.
        dispatch(new MapSelectMessage(
                MapSelectMessage.Command.ENABLE_CONFIRM,
                !isPickup));
        if (isPickup) {
            // For the pickup only, pickup changes go to kind 3, and the two waypointChanges
            // variants, with flag true and false, go to kinds 4 and 5.
            disposables.addAll(new Disposable[]{
                    RouteObservables
                            .pickupChanges(dataProvider)
                            .subscribe(new ControllerCallback(
                                    this,
                                    3)),
                    RouteObservables
                            .waypointChanges(dataProvider, true)
                            .subscribe(new ControllerCallback(
                                    this,
                                    4)),
                    RouteObservables
                            .waypointChanges(dataProvider, false)
                            .subscribe(new ControllerCallback(
                                    this,
                                    5))});
        }
        // This is the same test as isPickup: index 0 is PICKUP and any other index is DROPOFF.
        final MapSelectMessage.WaypointType wpType =
                index == 0 ? MapSelectMessage.WaypointType.PICKUP : MapSelectMessage.WaypointType.DROPOFF;

        dispatch(new MapSelectMessage(MapSelectMessage.Command.SET_WAYPOINT_TYPE, wpType));
    }

    @Override
    public void bindData(Data component) {
        ViewContext viewContext = ((AppComponent) component).viewModule.viewContext();
        // Fails at bind time instead of handing the view model a null context.
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new MapSelectViewModel(viewContext);
    }

}
