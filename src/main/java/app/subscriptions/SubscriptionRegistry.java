/*
 * Tracks the active profile snapshots for each device and signals on updates whenever that set
 * changes. Registering an inactive snapshot removes it, and a device whose list becomes empty is
 * taken out of the map.
 */
package app.subscriptions;

import model.DeviceId;

import events.PaymentResultEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import snapshot.ProfileSnapshot;

public class SubscriptionRegistry {

    public final Subject<PaymentResultEvent> updates = PublishSubject.create();

    public final Map<DeviceId, List<ProfileSnapshot>> subscriptions = new HashMap<>();

    public void register(ProfileSnapshot snapshot) {
        // An inactive snapshot goes to unregister, so one call both adds and withdraws.
        if (snapshot.isActive()) {
            DeviceId id = snapshot.getDeviceId();
            List<ProfileSnapshot> list = subscriptions.get(id);
            if (list == null) {
                List<ProfileSnapshot> snapshots = new LinkedList<>();
                subscriptions.put(id, snapshots);
                snapshots.add(snapshot);
            } else {
                // A duplicate by equals returns here before any event, so re-registering the same
                // snapshot emits nothing.
                if (list.contains(snapshot)) {
                    return;
                }
                list.add(snapshot);
            }
            updates.onNext(PaymentResultEvent.INSTANCE);
        } else {
            unregister(snapshot);
        }
    }

    public final void unregister(ProfileSnapshot snapshot) {
        DeviceId id = snapshot.getDeviceId();
        List<ProfileSnapshot> list = subscriptions.get(id);
        // An event is emitted only when something was actually removed. A device with no list, or
        // a snapshot it does not hold, changes nothing.
        if (list != null && list.remove(snapshot)) {
            if (list.isEmpty()) {
                subscriptions.remove(id);
            }
            updates.onNext(PaymentResultEvent.INSTANCE);
        }
    }
}
