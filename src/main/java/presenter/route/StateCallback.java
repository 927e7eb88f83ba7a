/*
 * Consumer that retargets CompositePresenter.current by kind. Kinds 0 and 2 select pickup for
 * pickup results and states. Kinds 1 and 3 select destination unless pickup is active. Any other
 * kind, used for model events, runs updateState.
 */
package presenter.route;

import events.PaymentResultEvent;

import util.Pair;

import screen.RouteState;

public final class StateCallback implements io.reactivex.functions.Consumer {

    public final int kind;
    public final CompositePresenter owner;

    public StateCallback(CompositePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                final Pair<String, RouteState> pickup = (Pair<String, RouteState>)value;
                // The value is only cast; the emitted item never affects which child is chosen.
                owner.current = owner.pickupPresenter;
                break;
            case 1: {
                final Pair<String, RouteState> destination = (Pair<String, RouteState>)value;
                // Destination output still selects pickup while the destination is not ready for
                // edit.
                owner.current = owner.isPickupActive() ? owner.pickupPresenter : owner.destinationPresenter;
            }
            break;
            case 2:
                final RouteState pickupState = (RouteState)value;
                owner.current = owner.pickupPresenter;
                break;
            case 3: {
                final RouteState destinationState = (RouteState)value;
                owner.current = owner.isPickupActive() ? owner.pickupPresenter : owner.destinationPresenter;
                break;
            }
            default: {
                PaymentResultEvent paymentEvent = (PaymentResultEvent)value;
                owner.updateState();
            }
            break;
        }
    }
}
