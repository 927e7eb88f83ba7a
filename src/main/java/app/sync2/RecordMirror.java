/*
 * Adapts LocalStore to the ProfileCache interface, keying each snapshot by its id field. Each
 * method delegates one-to-one, so LocalStore's ordering, lazy Completables and snapshot publishing
 * all apply.
 */
package app.sync2;

import app.payment.api.ProfileCache;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Collection;

import model.DeviceId;

import snapshot.ProfileSnapshot;

/** The profile records (coupons) a ProfileStore keeps on the device, by id. */
public class RecordMirror extends LocalStore<DeviceId, ProfileSnapshot> implements ProfileCache {

	public RecordMirror() {
		// Two snapshots with the same id replace each other, keeping the first one's position.
		super(record -> record.id);
	}

	@Override
	public Observable<Collection<ProfileSnapshot>> observeRecords() {
		return observe();
	}

	@Override
	public Maybe<ProfileSnapshot> findRecord(DeviceId id) {
		return find(id);
	}

	@Override
	public Completable addRecord(ProfileSnapshot snapshot) {
		return put(snapshot);
	}

	@Override
	public Completable removeRecord(ProfileSnapshot snapshot) {
		return remove(snapshot);
	}

	@Override
	public Completable clearRecords() {
		return clear();
	}
}
