/*
 * Destination presenter for a toolbar. Each callback caches whether the destination is resolved
 * and shows the toolbar action only when the destination is resolved and not ready for edit.
 * onDone then runs doneAction if either condition allows it.
 */
package presenter.route;

import app.sync.RouteModel;

import events.StateEvent;

import java.util.function.Consumer;

public class ToolbarDestinationPresenter extends DestinationPresenter {

    public final Runnable doneAction;

    public boolean hasAddress;

    public ToolbarDestinationPresenter(Consumer<StateEvent> consumer, RouteModel model, Runnable doneCallback) {
        super(consumer, model);
        this.doneAction = doneCallback;
        hasAddress = hasResolvedWaypoint();
    }

    @Override
    public void onDone() {
        runCallback();
        // Unlike canProceed, either a non-editable state or a resolved waypoint is enough here.
        if(doneAction != null && (!readyForEdit || hasResolvedWaypoint())) {
            doneAction.run();
        }
    }

    @Override
    public void runCallback() {
        super.runCallback();
        hasAddress = hasResolvedWaypoint();
        consumer.accept(new StateEvent(StateEvent.Type.SHOW_TOOLBAR_ACTION, !readyForEdit && hasAddress));
    }

    @Override
    public boolean canProceed() {
        // Reads the cached hasAddress, which the constructor and runCallback refresh, rather than
        // the current list.
        return !readyForEdit && hasAddress;
    }
}
