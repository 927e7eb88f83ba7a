/*
 * Callback for DestinationPresenter, chosen by kind. Kind 0 sends the waypoint at the owner's
 * current slot as the destination edit value. Any other kind takes a WaypointState from the
 * model's destination stream, recomputes readyForEdit and hidden, and then runs the owner's
 * callback.
 */
package presenter.route;

import events.StateEvent;

import model.WaypointState;

import fields.FieldVisibility;

public final class DestinationAction implements io.reactivex.functions.Consumer {

    public final int kind;
    public final DestinationPresenter owner;

    public DestinationAction(DestinationPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                owner.consumer.accept(new StateEvent(StateEvent.Type.SET_DESTINATION_EDIT_VALUE, owner.waypoints.get(owner.getIndex())));
            }
            break;
            default: {
                final WaypointState state = (WaypointState) value;
                // Null or EMPTY states and REQUIRED fields leave the destination ready for edit;
                // hidden applies only to a real state whose requirement is HIDDEN.
                owner.readyForEdit = state == null || state == WaypointState.EMPTY ||
                        state.waypoint.settings.requirement == FieldVisibility.REQUIRED;
                owner.hidden = state != null && state != WaypointState.EMPTY &&
                        state.waypoint.settings.requirement == FieldVisibility.HIDDEN;
                owner.runCallback();
            }
            break;
        }
    }
}
