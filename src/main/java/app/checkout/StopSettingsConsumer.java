/*
 * Reacts to stop-settings events for a StopsPresenter, choosing by the kind fixed at construction:
 * kind 0 recomputes the presenter's canDelete flag from a StopSettings value, and any other kind
 * ignores the value and asks the presenter to refresh its stops.
 */
package app.checkout;

import app.offers.Requirement;
import app.stopconfig.StopSettings;

import io.reactivex.functions.Consumer;

/**
 * Kind 0 updates whether stops may be deleted. Every other kind refreshes the stops.
 */
public final class StopSettingsConsumer implements Consumer {
    public final int kind;
    public final StopsPresenter presenter;

    public StopSettingsConsumer(final StopsPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        switch (kind){
            case 0:{
                final StopSettings event;

                // The cast throws ClassCastException for a value that is not a StopSettings, but
                // it lets null through, and the test below treats null as deletable.
                event = (StopSettings) value;
                // Deletion is allowed with no settings, EMPTY settings, or a REQUIRED policy. The
                // null check must come first, since the last test reads event.config.
                presenter.canDelete = (event == null
                        || event == StopSettings.EMPTY
                        || event.config.policy.mode == Requirement.REQUIRED);
                return;
            }
            default:{
                // The received value is never read here, so this kind works with an event of any
                // type.
                presenter.updateStops();
                return;
            }
        }
    }
}
