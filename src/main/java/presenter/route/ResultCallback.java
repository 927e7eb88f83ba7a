/*
 * Consumer for a MapSelectHost, chosen by kind. Kinds 0 and 1 cast the owner to OrderViewModel and
 * dispatch a command that its messageFactory builds from a hint list or a progress flag. Any other
 * kind handles a MapSelectPresenter result. It clears the owner's selection flag and, if the
 * result has a selection, draws the fields presenter's waypoint and finishes that presenter.
 */
package presenter.route;

import app.screens.OrderViewModel;

import app.checkout.MapSelectPresenter;

import events.StateEvent;

import actions.ViewCommand;

import waypoints.Waypoint;

import java.util.List;

public final class ResultCallback implements io.reactivex.functions.Consumer {

    public final int kind;
    public final MapSelectHost owner;

    public ResultCallback(MapSelectHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            // Kinds 0 and 1 need an owner that is an OrderViewModel; with any other owner the cast
            // throws ClassCastException.
            case 0: {
                ((OrderViewModel) owner).dispatch((ViewCommand) ((OrderViewModel) owner).messageFactory.apply(StateEvent.Type.SHOW_HINTS, (List<String>)value));
            }
            break;
            case 1: {
                ((OrderViewModel) owner).dispatch((ViewCommand) ((OrderViewModel) owner).messageFactory.apply(StateEvent.Type.SHOW_PROGRESS, (Boolean)value));
            }
            break;
            default: {
                final MapSelectPresenter result = (MapSelectPresenter) value;
                // The flag is cleared before the result is checked, so it ends false whether or
                // not a selection came back.
                owner.hasSelection = false;
                if(result.hasSelection) {
                    // Draws the waypoint at the fields presenter's slot with its action type, then
                    // finishes that presenter.
                    final Waypoint waypoint = owner.waypoints.get(owner.fieldsPresenter.getIndex());
                    owner.drawMarker(owner.fieldsPresenter.getActionType(), waypoint);
                    owner.fieldsPresenter.onDone();
                }
            }
            break;
        }
    }
}
