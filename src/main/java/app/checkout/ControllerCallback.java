/*
 * One Consumer class whose behavior is picked by an integer kind set at construction. Each kind
 * casts the incoming value to the type it expects and reacts to it on the MapSelectPresenter
 * owner. Kind 0 moves the marker drawer and the map to a new location, and kind 4 stores the
 * inverse of a flag in readyState. Every other kind posts a WaypointMessage to the owner, which
 * the code treats as an OrderViewModel.
 */
package app.checkout;

import availability.ServiceAvailability;
import io.reactivex.functions.Consumer;
import location.LocationHelper;
import map.WaypointMapController;
import messages.WaypointMessage;
import model.Query;
import app.screens.OrderViewModel;
import util.Holder;
import waypoints.Waypoint;

import java.util.Objects;

/**
 * Consumers for the map selection screen's streams, selected by {@link #kind}.
 */
public final class ControllerCallback implements Consumer {
    /**
     * Kinds 0 to 5 each have a branch; any other value reaches the default branch, which expects a
     * ServicesRequest.
     */
    public final int kind;
    public final MapSelectPresenter owner;

    public ControllerCallback(final MapSelectPresenter presenter, final int kind) {
        this.kind = kind;
        this.owner = presenter;
    }

    @Override
    public final void accept(final Object value) {
        // The value must be the type the kind expects, or the cast in that branch throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                final MapSelectPresenter presenter = owner;
                final Query query = (Query) value;
                // Marker drawer and map controller are given the same query so they show the same
                // location.
                presenter.markerDrawer.setLocation(query, false);
                final WaypointMapController mapPresenter = presenter.mapPresenter;
                mapPresenter.waypointLocation = query;
                mapPresenter.showLocation(query);
                mapPresenter.refresh(true, true);
                return;
            }
            case 1: {
                final OrderViewModel presenter = owner;
                final Holder holder = (Holder) value;
                Objects.requireNonNull(presenter);
                final Waypoint waypoint = (Waypoint) holder.value;
                presenter.post(new WaypointMessage(WaypointMessage.Type.SHOW_CURRENT_ITEM, waypoint));
                return;
            }
            case 2: {
                final OrderViewModel presenter = owner;
                // A null Boolean would throw on unboxing; true maps to WORKING and false to IDLE.
                final Boolean working = (Boolean) value;
                Objects.requireNonNull(presenter);
                presenter.post(new WaypointMessage(WaypointMessage.Type.SET_POINT_STATE,
                        working.booleanValue() ? WaypointMessage.PointState.WORKING : WaypointMessage.PointState.IDLE));
                return;
            }
            case 3: {
                final OrderViewModel presenter = owner;
                final ServiceAvailability availability = (ServiceAvailability) value;
                presenter.post(new WaypointMessage(WaypointMessage.Type.SHOW_SERVICE_AVAILABILITY, availability));
                return;
            }
            case 4: {
                final MapSelectPresenter presenter = owner;
                final Boolean ready = (Boolean) value;
                // The stored flag is the inverse of the incoming one: ready true sets readyState
                // false, ready false sets it true.
                presenter.readyState.set(!ready);
                return;
            }
            case 5: {
                final OrderViewModel presenter = owner;
                final Boolean enabled = (Boolean) value;
                presenter.post(new WaypointMessage(WaypointMessage.Type.ENABLE_CONFIRM, enabled));
                return;
            }
            // Reached by kind 6 or any other kind beyond 5.
            default: {
                final OrderViewModel presenter = owner;
                final LocationHelper.ServicesRequest request = (LocationHelper.ServicesRequest) value;
                presenter.post(new WaypointMessage(WaypointMessage.Type.REQUEST_LOCATION_SERVICES, request));
                return;
            }
        }
    }
}
