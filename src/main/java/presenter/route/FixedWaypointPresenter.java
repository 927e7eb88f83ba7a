/*
 * Presents one waypoint at a fixed index as a destination-type slot. The constructor emits that
 * waypoint once if the index is inside the list. Actions reduce to focus changes mapped to the
 * destination type, and value changes become string fields tagged with the destination. start and
 * stop only register with ViewLifecycle, and onDone runs the optional callback.
 */
package presenter.route;

import actions.Action;

import app.dispatch.MappingFunction;

import events.StateEvent;

import io.reactivex.Observable;

import java.util.function.Consumer;

import app.rx.mapping.FunctionSwitch;

import app.orders.StateMapper;

import app.checkout.RideFunctions;

import screen.RouteState;

import app.sync.RouteModel;

import util.Pair;

public final class FixedWaypointPresenter implements RoutePresenter {

    public final Runnable callback;

    public final int index;

    public FixedWaypointPresenter(Consumer<StateEvent> consumer, RouteModel model, int index, Runnable callback) {
        this.index = index;
        this.callback = callback;
        // An index at or past the list size sends nothing, e.g. index 2 with two waypoints.
        if(index < model.waypoints.size()) {
            consumer.accept(new StateEvent(StateEvent.Type.SET_DESTINATION_VALUE, model.waypoints.get(index)));
        }
    }

    @Override
    public void start() {
        ViewLifecycle.subscribe(this);
    }

    @Override
    public void stop() {
        ViewLifecycle.unsubscribe(this);
    }

    @Override
    public Observable<RouteState> bindActions(Observable<? extends Action> actions) {
        return actions.filter(RideFunctions.FOCUS_CHANGED).filter(FunctionSwitch.FOCUS_CHANGED_EVENT).map(StateMapper.TO_DESTINATION_TYPE);
    }

    @Override
    public StateEvent.ButtonState getEditState() {
        // Both flags are fixed at true, whether or not the waypoint is resolved.
        return new StateEvent.ButtonState(true, true);
    }

    @Override
    public StateEvent.ButtonState getRemoveState() {
        // Both remove flags are always false.
        return new StateEvent.ButtonState(false, false);
    }

    @Override
    public void onDone() {
        if(callback != null) {
            callback.run();
        }
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public StateEvent.Type getActionType() {
        return StateEvent.Type.SET_DESTINATION_VALUE;
    }

    @Override
    public Observable<Pair<String, RouteState>> bindStateResults(Observable<? extends Action> actions) {
        // A value change is mapped to a string field first and then wrapped with the destination
        // state.
        return actions.filter(RideFunctions.VALUE_CHANGED).map(MappingFunction.STRING_FIELD_MAPPER).map(StateMapper.WITH_DESTINATION);
    }
}
