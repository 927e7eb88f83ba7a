/*
 * Serves CheckoutPresenter. Kind 0 applies a new location Query to the route and map controllers.
 * Any other kind forwards a location-settings request to the view as REQUEST_LOCATION_SERVICES.
 */
package app.checkout;

import app.location.LocationSettings;
import app.map.MapController;
import model.Query;
import app.ui.messages.CheckoutMessage;
import io.reactivex.functions.Consumer;

public final class LocationConsumer implements Consumer {
    public final int kind;
    public final CheckoutPresenter presenter;

    public LocationConsumer(CheckoutPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override public final void accept(Object value) {
        switch (kind) {
            case 0: {
                Query query = (Query) value;
                presenter.routeController.setLocation(query, false);

                // The route controller receives the query with false. The map controller then
                // stores it, moves to it and refreshes with both flags true.
                MapController ctrl = presenter.mapController;
                ctrl.location = query;
                ctrl.moveTo(query);
                ctrl.refresh(true, true);
                return;
            }
            default: {
                LocationSettings.Request request = (LocationSettings.Request) value;
                presenter.send(new CheckoutMessage(CheckoutMessage.Type.REQUEST_LOCATION_SERVICES, request));
                return;
            }
        }
    }
}
