/*
 * Passes the DeviceId held in an Optional to ReadingUpdater.update, or null when the Optional is
 * empty, and returns update's result. Both branches do the same thing, so the mode does not change
 * the behavior.
 */
package app.sync2;

import model.DeviceId;
import io.reactivex.functions.Function;
import java.util.Optional;

public final class StatusMapper implements Function {
    public final int mode;

    public StatusMapper(
            final ReadingUpdater owner,
            final int mode
    ) {
        this.mode = mode;
        this.owner = owner;
    }

    public final ReadingUpdater owner;

    @Override
    public Object apply(Object object) {
        switch (this.mode) {
            default: {
                return this.owner.update((
                        (Optional<DeviceId>)object
                ).orElse(null));
            }
            case 0: {
                return this.owner.update((
                        (Optional<DeviceId>)object
                ).orElse(null));
            }
        }
    }
}
