/*
 * Declares a collection of session snapshots that can be streamed whole, looked up by device id as
 * a Maybe, added or removed one at a time, or cleared, with each write returning Completable.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Maybe;

import java.util.Collection;

import model.DeviceId;

import snapshot.SessionSnapshot;

public interface ItemSelectionApi {
    Observable<Collection<SessionSnapshot>> observeItems();
    Maybe<SessionSnapshot> findItem(DeviceId itemId);
    Completable addItem(SessionSnapshot item);
    Completable removeItem(SessionSnapshot item);
    Completable clearItems();
}
