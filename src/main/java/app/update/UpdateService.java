package app.update;

import io.reactivex.Completable;
import io.reactivex.u_2;

public interface UpdateService {

    /**
     * Shared single instances with no message or cause.
     */
    public static final Exception CANCEL_EXCEPTION = new Exception();
    public static final Exception UPDATE_EXCEPTION = new Exception();

    Completable openStore(String str);

    u_2<UpdateMode> checkUpdate(UpdateRequest updateRequest);

    /**
     * Mode reported by checkUpdate.
     */
    public enum UpdateMode {
        USER_CANCELED,
        UPDATING_BACKGROUND,
        UPDATED_FOREGROUND
    }
}
