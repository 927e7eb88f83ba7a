/*
 * Saves each OutgoingMessage it receives to the ScoreApi and returns the result of saveScore. With
 * only a default branch, every mode does this; MessageQueue uses it with mode 0 at construction.
 */
package app.sync2;

import messages.OutgoingMessage;
import app.payment.api.ScoreApi;
import io.reactivex.functions.Function;

public final class ScheduleMapper implements Function {
    public final int mode;

    public ScheduleMapper(
            final ScoreApi schedule,
            final int mode
    ) {
        this.mode = mode;
        this.schedule = schedule;
    }

    public final ScoreApi schedule;

    @Override
    public Object apply(Object object) {
        switch (this.mode) {
            default: {
                return this.schedule.saveScore((
                        (OutgoingMessage) object
                ));
            }
        }
    }
}
