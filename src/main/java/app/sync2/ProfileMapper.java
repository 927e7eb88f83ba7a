/*
 * An RxJava function that passes its input to a RecordApi call and returns that call's result, so
 * ProfileStore can use it in flatMapCompletable. ProfileStore uses mode 0 for removed-record
 * emissions and mode 1 for location events.
 */
package app.sync2;

import app.payment.api.RecordApi;
import snapshot.ProfileSnapshot;
import io.reactivex.functions.Function;

public final class ProfileMapper implements Function {
    public final int mode;

    public ProfileMapper(
            final RecordApi profiles,
            final int mode
    ) {
        this.mode = mode;
        this.profiles = profiles;
    }

    public final RecordApi profiles;

    @Override
    public Object apply(Object object) {
        // Mode 0 removes the record of a ProfileSnapshot. Any other mode clears all records.
        switch (this.mode) {
            default: {
                return this.profiles.clearRecords();
            }
            case 0: {
                return this.profiles.removeRecord((
                        (ProfileSnapshot) object
                ));
            }
        }
    }
}
