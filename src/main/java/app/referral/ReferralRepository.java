/*
 * Keeps the referrals that the backend pushes in a map and republishes their ids through a
 * BehaviorSubject after each change. connect registers the handler and sends a RewardsRequest,
 * ignoring its errors, and does this only once. Both referrals and load call connect first, so the
 * first reader triggers the fetch.
 */
package app.referral;

import app.rewards.Referral;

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

import store.DataService;

/**
 * The passenger's referrals as the backend pushes them (message 53), kept by id; a removed one is
 * dropped. The first read asks the backend for the current ones.
 */
public class ReferralRepository {
	public final Provider<DataService> service;
	public final Map<DeviceId, Referral> referrals = new LinkedHashMap<>();
	public final BehaviorSubject<Collection<DeviceId>> ids = BehaviorSubject.createDefault(new ArrayList<>());
	public boolean connected;

	public ReferralRepository(Provider<DataService> service) {
		this.service = service;
	}

	public synchronized void connect() {
		DataService data = service.get();
		// When no service is available it returns without marking connected, so a later call tries
		// again.
		if (connected || data == null) return;
		connected = true;
		data.addHandler(53, message -> {
			onReferral((Referral) message);
			return message;
		});
		data.perform(new RewardsRequest()).onErrorComplete().subscribe();
	}

	public void onReferral(Referral referral) {
		synchronized (referrals) {
			if (referral.removed) referrals.remove(referral.id);
			else referrals.put(referral.id, referral);
			// Publishes a fresh copy of the keys in insertion order, so later edits to the map
			// never reach subscribers.
			ids.onNext(new ArrayList<>(referrals.keySet()));
		}
	}

	/** The ids of the passenger's referrals, again on each change. */
	public Observable<Collection<DeviceId>> referrals() {
		connect();
		return ids;
	}

	/** The referral with the id, once the backend has told it. */
	public Maybe<Referral> load(DeviceId id) {
		connect();
		// Completes after the first id list that holds the id; if that id never arrives, the Maybe
		// stays pending.
		return ids.filter(all -> all.contains(id)).firstElement().map(all -> referrals.get(id)).observeOn(app.payment.AddCardPresenter.MAIN);
	}
}
