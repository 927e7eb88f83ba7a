/*
 * Forwards waypoint list changes to the CheckoutPresenter. Only a change at index 0 posts a
 * SHOW_CURRENT_ITEM message with that waypoint, whatever the change type.
 */
package app.checkout;

import messages.WaypointMessage;
import waypoints.Waypoint;
import waypoints.WaypointList;

import java.util.Objects;

public final class ItemChangeListener implements WaypointList.Listener {
    public final CheckoutPresenter presenter;

    public ItemChangeListener(CheckoutPresenter checkoutPresenter) {
        this.presenter = checkoutPresenter;
    }

    @Override
    public final void onLocationChanged(int index, Waypoint waypoint, WaypointList.ChangeType changeType) {
        final CheckoutPresenter checkoutPresenter = this.presenter;
        Objects.requireNonNull(checkoutPresenter);
        // Changes at any other index are ignored.
        if (index == 0) {
            checkoutPresenter.post(new WaypointMessage(WaypointMessage.Type.SHOW_CURRENT_ITEM, waypoint));
        }
    }
}
