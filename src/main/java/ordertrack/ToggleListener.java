/*
 * Passes each toggle change to the tracker as its new flag, leaving the active state unchanged.
 */
package ordertrack;

import plugins.Toggle;

public final class ToggleListener implements Toggle.Listener {

    public final OrderTracker tracker;

    public ToggleListener(final OrderTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onStateChanged(boolean isOn) {
        tracker.updateState(tracker.active, isOn);
    }
}
