/*
 * A function that SessionStore passes to flatMapCompletable: mode 0 for removed-item emissions and
 * mode 1 for location events. Its return value is whatever the ItemSelectionApi call returns.
 */
package app.sync2;

import app.payment.api.ItemSelectionApi;
import snapshot.SessionSnapshot;
import io.reactivex.functions.Function;

public final class SessionMapper implements Function {
    public final int mode;

    public SessionMapper(
            final ItemSelectionApi sessions,
            final int mode
    ) {
        this.mode = mode;
        this.sessions = sessions;
    }

    public final ItemSelectionApi sessions;

    @Override
    public Object apply(Object object) {
        // Mode 0 removes the given SessionSnapshot. Every other mode clears all items.
        switch (this.mode) {
            default: {
                return this.sessions.clearItems();
            }
            case 0: {
                return this.sessions.removeItem(
                        (SessionSnapshot) object
                );
            }
        }
    }
}
