/*
 * Contract for an update provider: checkUpdate reports an Outcome and openStore opens a store URL;
 * report sends any status through openStore.
 */
package app.update;

import io.reactivex.Completable;
import io.reactivex.Single;

import updates.UpdateType;

public interface UpdateService extends updates.StatusReporter {

    /** An update outcome is reported by opening the store page. */
    default Completable report(String url) {
        return openStore(url);
    }

    public static final Exception CANCEL_EXCEPTION = new Exception();
    public static final Exception UPDATE_EXCEPTION = new Exception();
    /**
     * The same instance as UPDATE_EXCEPTION, so identity checks cannot tell the two apart.
     */
    public static final Exception ERROR_ON_REQUEST = UPDATE_EXCEPTION;

    Completable openStore(String url);

    Single<Outcome> checkUpdate(UpdateType updateRequest);

    public enum Outcome {
        USER_CANCELED,
        UPDATING_BACKGROUND,
        UPDATED_FOREGROUND
    }
}
