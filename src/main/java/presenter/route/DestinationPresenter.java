/*
 * Presents the destination slot of the route. start listens to the model's destination state,
 * which updates readyForEdit and hidden through DestinationAction. bindActions turns destination
 * focus actions and stateSubject pushes into RouteState values, and bindStateResults maps
 * destination value actions with DESTINATION_MARKER_MAPPER. The two flags drive the edit button
 * state and canProceed, which the composite and toolbar presenters read.
 */
package presenter.route;

import actions.Action;

import app.dispatch.MappingFunction;

import events.StateEvent;

import io.reactivex.Observable;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.function.Consumer;

import app.rx.mapping.FunctionSwitch;

import app.orders.StateMapper;

import events.PaymentResultEvent;

import app.checkout.RideFunctions;

import screen.RouteState;

import app.sync.RouteModel;

import util.Pair;

public class DestinationPresenter extends BasePresenter {

    public final Runnable doneCallback;

    /**
     * CompositePresenter.updateState pushes here so that bindActions emits without a focus action;
     * as a PublishSubject, it reaches only subscribers present at the time of the push.
     */
    public final Subject<PaymentResultEvent> stateSubject = PublishSubject.create();

    /**
     * Starts true, so the destination counts as editable until the first state arrives.
     */
    public boolean readyForEdit = true;

    public boolean hidden = false;

    public DestinationPresenter(Consumer<StateEvent> consumer, RouteModel model, Runnable doneCallback) {
        super(consumer, model);
        this.doneCallback = doneCallback;
    }

    public DestinationPresenter(Consumer<StateEvent> consumer, RouteModel model) {
        super(consumer, model);
        this.doneCallback = null;
    }

    @Override
    public void start() {
        // The subscription goes into BasePresenter.disposables, so stop releases it.
        disposables.addAll(model.destination.subscribe(new DestinationAction(this, 1)));
    }

    @Override
    public Observable<RouteState> bindActions(Observable<? extends Action> actions) {
        // Each emission first sends the edit value for the current slot, through DestinationAction
        // kind 0, and is then mapped.
        return Observable.merge(actions.filter(RideFunctions.DESTINATION_FOCUS).filter(FunctionSwitch.DESTINATION_FOCUS_EVENT), stateSubject)
                .doOnNext(new DestinationAction(this, 0))
                .map(StateMapper.DESTINATION_TYPE);
    }

    @Override
    public StateEvent.ButtonState getEditState() {
        return new StateEvent.ButtonState(!hidden, !hasResolvedWaypoint() && !hidden);
    }

    @Override
    public StateEvent.ButtonState getRemoveState() {
        return new StateEvent.ButtonState(false, false);
    }

    @Override
    public void onDone() {
        runCallback();
    }

    public void runCallback() {
        if(doneCallback != null) {
            doneCallback.run();
        }
    }

    @Override
    public int getIndex() {
        // The destination is the last waypoint once there are more than two, otherwise slot 1.
        // Example: size 4 gives 3, and sizes 0 to 2 give 1.
        return waypoints.size() > 2 ? waypoints.size() - 1 : 1;
    }

    @Override
    public StateEvent.Type getActionType() {
        return StateEvent.Type.SET_DESTINATION_VALUE;
    }

    @Override
    public Observable<Pair<String, RouteState>> bindStateResults(Observable<? extends Action> actions) {
        return actions.filter(RideFunctions.DESTINATION_VALUE).map(MappingFunction.DESTINATION_MARKER_MAPPER);
    }

    public boolean canProceed() {
        // The destination may stay unresolved when it is not ready for edit, that is, when its
        // state is set and not required.
        return hasResolvedWaypoint() || !readyForEdit;
    }
}
