/*
 * Caches coupons in an insertion-ordered map keyed by id and republishes a list snapshot after
 * every change. connect runs on the first loadFolders or getFolder call. It subscribes onCoupon to
 * the service's profile stream and fires a rewards request whose errors are swallowed.
 */
package app.wallet;

import app.data.source.FolderSource;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import messages.RewardsRequest;

import model.DeviceId;

import snapshot.ProfileSnapshot;

import store.DataService;

/**
 * The passenger's coupons as the backend pushes them (ProfileChange): kept by id, a removed one is
 * dropped. The first read asks the backend for the current ones.
 */
public class CouponStore implements FolderSource {
	public final Provider<DataService> service;
	public final Map<DeviceId, ProfileSnapshot> coupons = new LinkedHashMap<>();
	public final BehaviorSubject<Collection<ProfileSnapshot>> current = BehaviorSubject.createDefault(new ArrayList<>());
	public boolean connected;

	public CouponStore(Provider<DataService> service) {
		this.service = service;
	}

	public synchronized void connect() {
		DataService data = service.get();
		// When the provider yields no service, connected stays false, so the next call tries
		// again.
		if (connected || data == null) return;
		connected = true;
		data.profileSubject.subscribe(this::onCoupon);
		data.perform(new RewardsRequest()).onErrorComplete().subscribe();
	}

	public void onCoupon(ProfileSnapshot coupon) {
		synchronized (coupons) {
			if (coupon.removed) coupons.remove(coupon.id);
			else coupons.put(coupon.id, coupon);
			// Publishes a copy, so subscribers never see later map changes. Removing an unknown id
			// still publishes.
			current.onNext(new ArrayList<>(coupons.values()));
		}
	}

	@Override
	public Observable<Collection<ProfileSnapshot>> loadFolders() {
		connect();
		return current;
	}

	@Override
	public Maybe<ProfileSnapshot> getFolder(DeviceId id) {
		connect();
		// Waits for the first published list after which the map holds the id, then reads the
		// coupon from the map.
		return current.filter(all -> coupons.containsKey(id)).firstElement().map(all -> coupons.get(id));
	}
}
