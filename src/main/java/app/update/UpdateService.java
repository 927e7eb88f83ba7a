package app.update;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UpdateService {

    /**
     * Shared single instances with no message or cause.
     */
    public static final Exception CANCEL_EXCEPTION = new Exception();
    public static final Exception UPDATE_EXCEPTION = new Exception();

    Completable openStore(String str);

    Single<UpdateMode> checkUpdate(UpdateRequest updateRequest);

    /**
     * Mode reported by checkUpdate.
     */
    public enum UpdateMode {
        USER_CANCELED,
        UPDATING_BACKGROUND,
        UPDATED_FOREGROUND
    }
}
