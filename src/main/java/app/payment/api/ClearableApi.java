/*
 * Declares one operation that clears everything and signals completion as a Completable.
 */
package app.payment.api;

import io.reactivex.Completable;

public interface ClearableApi {
    Completable clearAll();
}
