/*
 * Declares a session of device snapshots. Snapshots are added, one is selected by device id, and
 * the whole set is streamed or cleared.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collection;

import model.DeviceId;

import snapshot.DeviceSnapshot;

public interface PaymentSessionApi {
    Completable addSession(DeviceSnapshot snapshot);
    Completable selectSession(DeviceId sessionId);
    Completable clearSession();
    Observable<Collection<DeviceSnapshot>> observeSession();
}
