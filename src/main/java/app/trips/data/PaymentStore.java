/*
 * Storage for session entries: an asynchronous save, a stream of all entries keyed by string,
 * lookup, listing, insert and removal, and storing a device under an id.
 */
package app.trips.data;

import model.Device;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import session.SessionEntry;

public interface PaymentStore {
    io.reactivex.Completable save(SessionEntry item);

    Observable<Map<String, SessionEntry>> loadAll();

    SessionEntry find(String id);

    List<SessionEntry> list();

    void insert(SessionEntry item);

    void remove(SessionEntry item);

    void store(Device device, String id);
}
