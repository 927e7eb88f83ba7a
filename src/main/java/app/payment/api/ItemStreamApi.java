/*
 * Declares two streams of session snapshots, one for additions and one for removals.
 */
package app.payment.api;

import io.reactivex.Observable;

import snapshot.SessionSnapshot;

public interface ItemStreamApi {
    Observable<SessionSnapshot> observeNewItems();
    Observable<SessionSnapshot> observeRemovedItems();
}
