/*
 * Callback for PickupPresenter, chosen by kind. Kind 0 sends waypoint 0 as the pickup edit value.
 * Kind 1 stores the combined availability flag and notifies. Kind 2 forwards an AvailabilityState.
 * Any other kind inserts an empty waypoint at the front when a pickup result has a null or empty
 * key.
 */
package presenter.route;

import events.StateEvent;

import availability.AvailabilityState;

import screen.RouteState;

import util.Pair;
import util.Strings;

public final class PickupAction implements io.reactivex.functions.Consumer {

    public final int kind;
    public final PickupPresenter owner;

    public PickupAction(PickupPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                owner.consumer.accept(new StateEvent(StateEvent.Type.SET_PICKUP_EDIT_VALUE, owner.waypoints.get(0)));
            }
            break;
            case 1: {
                // onConfirm takes precedence: when it is set, onReady is not considered here.
                // Otherwise onReady needs onDone to have run and a pickup that is ready to
                // confirm.
                owner.isAvailable = (Boolean) value;
                if (owner.onConfirm != null) {
                    owner.onConfirm.run();
                } else if(owner.onReady != null && owner.isDone && owner.isReadyToConfirm()) {
                    owner.onReady.run();
                }
            }
            break;
            case 2: {
                owner.consumer.accept(new StateEvent(StateEvent.Type.SHOW_SERVICE_AVAILABILITY, ((AvailabilityState)value)));
            }
            break;
            default: {
                Pair<String, RouteState> result = (Pair<String, RouteState>) value;
                // A null or empty key inserts an empty waypoint at index 0, shifting every
                // existing waypoint up by one slot.
                if (Strings.isNullOrEmpty(result.first)) {
                    owner.waypoints.insert(0, owner.waypoints.createEmpty());
                }
            }
            break;
        }
    }
}
