/*
 * Presents the pickup slot, always index 0. start combines availability transitions with the
 * pickup stream, mapped by HAS_MESSAGE, into one flag via LOGICAL_AND. PickupAction stores that
 * flag in isAvailable and then notifies onConfirm or onReady. start also forwards availability
 * states to the consumer. bindActions emits on focus actions or stateSubject pushes and sends the
 * edit value first. bindStateResults maps value events and may insert an empty leading waypoint.
 */
package presenter.route;

import actions.Action;

import app.dispatch.MappingFunction;

import availability.ServiceAvailability;

import events.StateEvent;

import io.reactivex.Observable;

import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import java.util.function.Consumer;

import app.rx.mapping.FunctionSwitch;

import app.orders.StateMapper;

import events.PaymentResultEvent;

import app.checkout.PaymentFunctions;
import app.checkout.RideFunctions;

import screen.RouteState;

import app.sync.RouteModel;

import util.Pair;

public final class PickupPresenter extends BasePresenter {

    /**
     * When non-null, runs on every combined availability flag; the composite passes a StateUpdater
     * here.
     */
    public final Runnable onConfirm;

    /**
     * Runs once the presenter is done and ready to confirm, and only when onConfirm is null.
     */
    public final Runnable onReady;

    /**
     * Set by onDone; PickupAction kind 1 checks it before running onReady.
     */
    public boolean isDone;

    /**
     * Holds the last combined flag and stays false until the combined stream in start first emits.
     */
    public boolean isAvailable;

    public final Subject<PaymentResultEvent> stateSubject = PublishSubject.create();

    public PickupPresenter(Consumer<StateEvent> consumer, RouteModel model, Runnable onConfirm, Runnable onReady) {
        super(consumer, model);
        this.onConfirm = onConfirm;
        this.onReady = onReady;
    }

    @Override
    public void start() {
        // startWith(FALSE) lets combineLatest emit as soon as availability emits, with a false
        // result, before the pickup stream has produced anything.
        disposables.addAll(
                Observable.combineLatest(
                        ServiceAvailability.observeTransitions(model, false),
                        model.pickup.distinctUntilChanged().map(StateMapper.HAS_MESSAGE).startWith(Boolean.FALSE), RideFunctions.LOGICAL_AND)
                        .subscribe(new PickupAction(this, 1)),
                ServiceAvailability.observe(model).subscribe(new PickupAction(this, 2)));
    }

    @Override
    public Observable<RouteState> bindActions(Observable<? extends Action> actions) {
        // Focus-change actions pass through the BOOLEAN_VALUE filter and are merged with the
        // composite's stateSubject pushes.
        return Observable.merge(actions.filter(PaymentFunctions.IS_PICKUP_FOCUS_CHANGED).filter(RideFunctions.BOOLEAN_VALUE), stateSubject)
                .doOnNext(new PickupAction(this, 0))
                .map(MappingFunction.PICKUP_MARKER_MAPPER);
    }

    @Override
    public StateEvent.ButtonState getEditState() {
        return new StateEvent.ButtonState(false, false);
    }

    @Override
    public StateEvent.ButtonState getRemoveState() {
        // The first flag is always true; the second stays true until slot 0 holds a waypoint with
        // a message.
        return new StateEvent.ButtonState(true, !hasResolvedWaypoint());
    }

    @Override
    public void onDone() {
        isDone = true;
        if(onReady != null && isReadyToConfirm()) {
            onReady.run();
        }
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public StateEvent.Type getActionType() {
        return StateEvent.Type.SET_PICKUP_VALUE;
    }

    @Override
    public Observable<Pair<String, RouteState>> bindStateResults(Observable<? extends Action> actions) {
        // Each result first runs through PickupAction kind 3, which may insert an empty waypoint
        // before downstream handlers see the result.
        return actions.filter(FunctionSwitch.PICKUP_VALUE_EVENT).map(StateMapper.TO_PICKUP_STATE)
                .doOnNext(new PickupAction(this, 3));
    }

    public final boolean isReadyToConfirm() {
        // Both conditions are needed: an available but unresolved pickup, or a resolved but
        // unavailable one, is not ready.
        return isAvailable && hasResolvedWaypoint();
    }
}
