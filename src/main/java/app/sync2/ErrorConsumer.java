/*
 * Logs each Throwable it receives through the given logger. The switch has only a default branch,
 * so every mode, including the mode 1 used by BatchMapper, logs in the same way.
 */
package app.sync2;

import com.multibrains.core.log.Logger;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int mode;

    public ErrorConsumer(
            final Logger logger,
            final int mode
    ) {
        this.mode = mode;
        this.logger = logger;
    }

    public final Logger logger;

    @Override
    public void accept(Object object) {
        switch (this.mode) {
            default: {
                this.logger.error((Throwable) object);
            }
        }
    }
}
