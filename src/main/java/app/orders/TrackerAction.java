/*
 * Runs one of two tracker steps when an Rx stream ends: kind 0 subscribes the tracker again, and
 * any other kind copies the tracker's current screen snapshot into stateSnapshot, skipping that
 * step while no screen is set.
 */
package app.orders;

import app.screens.OrderViewModel;

import io.reactivex.functions.Action;

public final class TrackerAction implements Action {

    public final int action;
    public final OrderStatusTracker tracker;

    public TrackerAction(OrderStatusTracker tracker, int action) {
        this.action = action;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                tracker.subscribe();
                break;
            default:
                OrderViewModel model = tracker.screen;
                if (model != null) {
                    tracker.stateSnapshot = model.snapshot();
                }
                break;
        }
    }
}
