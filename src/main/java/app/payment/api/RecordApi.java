/*
 * Declares a collection of profile snapshots that can be streamed whole, looked up by device id as
 * a Maybe, added, removed or cleared, with each write returning Completable.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Maybe;

import java.util.Collection;

import model.DeviceId;

import snapshot.ProfileSnapshot;

public interface RecordApi {
    Observable<Collection<ProfileSnapshot>> observeRecords();
    Maybe<ProfileSnapshot> findRecord(DeviceId id);
    Completable addRecord(ProfileSnapshot snapshot);
    Completable removeRecord(ProfileSnapshot snapshot);
    Completable clearRecords();
}
