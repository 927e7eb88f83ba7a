/*
 * Declares separate streams of profile snapshots that were added and that were removed.
 */
package app.payment.api;

import io.reactivex.Observable;

import snapshot.ProfileSnapshot;

public interface RecordStreamApi {
    Observable<ProfileSnapshot> observeAdded();
    Observable<ProfileSnapshot> observeRemoved();
}
