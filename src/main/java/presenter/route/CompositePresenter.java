/*
 * Coordinates a pickup presenter and a destination presenter over one route model and tracks which
 * of them is current. Both children report back through StateUpdater runnables that call
 * updateState. updateState emits toolbar and button states, picks the current child and pushes a
 * PaymentResultEvent into that child's stateSubject, so its bindActions stream emits again.
 * StateCallback handlers attached in start, bindActions and bindStateResults retarget current as
 * child output arrives, and model events also trigger updateState. getIndex and getActionType
 * delegate to current, which the constructor always sets.
 */
package presenter.route;

import actions.Action;

import app.sync.RouteModel;

import events.StateEvent;

import events.PaymentResultEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;


import java.util.function.Consumer;

import screen.RouteState;

import util.Pair;

public final class CompositePresenter implements RoutePresenter {

    public final RouteModel model;
    public final PickupPresenter pickupPresenter;
    public final DestinationPresenter destinationPresenter;
    public final Consumer<StateEvent> consumer;
    public CompositeDisposable disposables;
    /**
     * Holds either pickupPresenter or destinationPresenter, set in every constructor path.
     */
    public BasePresenter current;

    public final Runnable onReady;

    public CompositePresenter(Consumer<StateEvent> consumer, RouteModel model, Runnable onReady) {
        PaymentResultEvent event = PaymentResultEvent.INSTANCE;
        disposables = new CompositeDisposable();
        this.onReady = onReady;
        this.consumer = consumer;
        this.model = model;
        // The pickup child gets a StateUpdater as onConfirm and a null onReady, so PickupAction
        // kind 1 calls updateState on each availability flag.
        pickupPresenter = new PickupPresenter(consumer, model, new StateUpdater(this, 0), null);
        destinationPresenter = new DestinationPresenter(consumer, model, new StateUpdater(this, 1));
        // A resolved pickup makes the destination current from the start; otherwise the pickup is
        // current.
        if(pickupPresenter.hasResolvedWaypoint()) {
            current = destinationPresenter;
            destinationPresenter.stateSubject.onNext(event);
        }
        else {
            current = pickupPresenter;
            pickupPresenter.stateSubject.onNext(event);
        }
    }

    @Override
    public void start() {
        pickupPresenter.start();
        destinationPresenter.start();
        // StateCallback kind 4 runs updateState for each model event until this presenter is
        // stopped.
        disposables.add(model.events.subscribe(new StateCallback(this, 4)));
    }

    @Override
    public Observable<RouteState> bindActions(Observable<? extends Action> actions) {
        // Before the merged stream emits, each child's output retargets current. Pickup output
        // selects pickup. Destination output selects destination only while
        // destinationPresenter.readyForEdit is true, and pickup otherwise.
        return Observable.merge(pickupPresenter.bindActions(actions).doOnNext(new StateCallback(this, 2)),
                destinationPresenter.bindActions(actions).doOnNext(new StateCallback(this, 3)));
    }

    @Override
    public void onDone() {
        final PickupPresenter pickupPresenter = this.pickupPresenter;
        pickupPresenter.isDone = true;
        // Marks the pickup as done and runs its onReady if it is ready to confirm. It then lets
        // the destination run its StateUpdater, so updateState runs once from that callback and
        // once more below.
        if(pickupPresenter.onReady != null && pickupPresenter.isReadyToConfirm()) {
            pickupPresenter.onReady.run();
        }
        destinationPresenter.onDone();
        updateState();
    }

    @Override
    public Observable<Pair<String, RouteState>> bindStateResults(Observable<? extends Action> actions) {
        return Observable.merge(pickupPresenter.bindStateResults(actions)
                .doOnNext(new StateCallback(this, 0)),
                destinationPresenter.bindStateResults(actions).doOnNext(new StateCallback(this, 1)));
    }

    @Override
    public StateEvent.ButtonState getEditState() {
        boolean resolvedPickup = pickupPresenter.hasResolvedWaypoint();
        boolean resolvedDestination = destinationPresenter.hasResolvedWaypoint();
        boolean pickupActive = isPickupActive();
        // The first flag is true when pickup is not active. The second flag also needs a resolved
        // pickup and an unresolved destination. Example: readyForEdit true, pickup resolved and
        // destination empty gives (true, true).
        return new StateEvent.ButtonState(!pickupActive, !pickupActive && resolvedPickup && !resolvedDestination);
    }

    @Override
    public StateEvent.ButtonState getRemoveState() {
        boolean resolvedPickup = pickupPresenter.hasResolvedWaypoint();
        // The first flag is always true; the second stays true until the pickup waypoint has a
        // message.
        return new StateEvent.ButtonState(true, !resolvedPickup);
    }

    @Override
    public void stop() {
        pickupPresenter.stop();
        destinationPresenter.stop();
        // dispose, unlike clear, disposes anything added afterwards at once, so calling start
        // again after stop does not restore the model-event subscription.
        disposables.dispose();
    }

    @Override
    public int getIndex() {
        return current.getIndex();
    }

    @Override
    public StateEvent.Type getActionType() {
        return current.getActionType();
    }

    public final boolean isPickupActive() {
        // Pickup counts as active whenever the destination is not ready for edit, meaning its
        // waypoint state is set, is not EMPTY and is not REQUIRED.
        return !destinationPresenter.readyForEdit;
    }

    public final void updateState() {
        // The toolbar action shows only when the pickup is available and resolved and the
        // destination can proceed.
        consumer.accept(new StateEvent(StateEvent.Type.SHOW_TOOLBAR_ACTION, pickupPresenter.isReadyToConfirm() && destinationPresenter.canProceed()));

        boolean resolvedPickup = pickupPresenter.hasResolvedWaypoint();
        boolean resolvedDestination = destinationPresenter.hasResolvedWaypoint();
        boolean pickupActive = isPickupActive();
        PaymentResultEvent event = PaymentResultEvent.INSTANCE;

        // Precedence reads this as (!resolvedPickup && resolvedDestination) || pickupActive.
        // Example: an empty pickup with a resolved destination selects pickup. Both empty with the
        // destination ready for edit selects destination. Both resolved with the destination ready
        // for edit matches neither branch and leaves current unchanged.
        if(!resolvedPickup && resolvedDestination || pickupActive) {
            consumer.accept(new StateEvent(StateEvent.Type.SET_PICKUP_STATE, new StateEvent.ButtonState(true, true)));
            current = pickupPresenter;
            pickupPresenter.stateSubject.onNext(event);
        }
        else if(!resolvedDestination) {
            consumer.accept(new StateEvent(StateEvent.Type.SET_DESTINATION_STATE, getEditState()));
            current = destinationPresenter;
            destinationPresenter.stateSubject.onNext(event);
        }

        // The pickup branch above sets only the pickup state, so the destination button state is
        // refreshed here while pickup is active.
        if(pickupActive) {
            consumer.accept(new StateEvent(StateEvent.Type.SET_DESTINATION_STATE, getEditState()));
        }

        if(onReady != null) {
            final boolean pickupAvailable = pickupPresenter.isAvailable;
            // onReady needs a resolved, available pickup plus either a resolved destination or an
            // active pickup.
            if(resolvedPickup && (resolvedDestination || pickupActive) && pickupAvailable) {
                onReady.run();
            }
        }
    }
}
