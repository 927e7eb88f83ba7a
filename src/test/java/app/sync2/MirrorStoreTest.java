/*
 * Tests two repositories against in-memory fakes of their APIs. DeviceStore copies each option the
 * remote side emits into the local session, and drops the session when the reset source fires.
 * ProfileRepository answers from the cache when it can; otherwise it asks the remote search source
 * and saves the result.
 */
package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.payment.api.PaymentQuoteApi;
import app.payment.api.PaymentSessionApi;
import app.payment.api.SelectionStateApi;

import app.repository.SearchRemoteSource;

import events.PaymentResultEvent;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.DeviceId;
import model.ProfileData;
import model.ProfileKey;

import org.junit.Test;

import snapshot.DeviceSnapshot;

public class MirrorStoreTest {

	@Test
	public void deviceStoreMirrorsOptionsAndIsClearedOnReset() {
		PublishSubject<DeviceSnapshot> options = PublishSubject.create();
		PublishSubject<PaymentResultEvent> reset = PublishSubject.create();
		// This holds the local session. As a BehaviorSubject it replays its current list, so
		// blockingFirst below returns at once.
		BehaviorSubject<Collection<DeviceSnapshot>> kept = BehaviorSubject.createDefault(new ArrayList<>());
		PaymentSessionApi local = new PaymentSessionApi() {
			public Completable addSession(DeviceSnapshot snapshot) {
				return Completable.fromAction(() -> {
					// A new list is built on each add, so a collection already emitted is not
					// changed under its subscribers.
					List<DeviceSnapshot> list = new ArrayList<>(kept.getValue());
					list.add(snapshot);
					kept.onNext(list);
				});
			}

			public Completable selectSession(DeviceId id) {
				return Completable.complete();
			}

			public Completable clearSession() {
				return Completable.fromAction(() -> kept.onNext(new ArrayList<>()));
			}

			public Observable<Collection<DeviceSnapshot>> observeSession() {
				return kept;
			}
		};
		SelectionStateApi remote = new SelectionStateApi() {
			public Observable<DeviceId> observeSelected() {
				return Observable.never();
			}

			public Observable<DeviceSnapshot> observeOptions() {
				return options;
			}
		};
		DeviceStore store = new DeviceStore(local, remote, () -> reset);
		options.onNext(new DeviceSnapshot(new DeviceId("c1"), "Company"));
		assertEquals(1, store.loadGroups().blockingFirst().size());
		// The reset makes the store clear the session, which emits an empty list.
		reset.onNext(PaymentResultEvent.INSTANCE);
		assertTrue(store.loadGroups().blockingFirst().isEmpty());
	}

	@Test
	public void addressComesFromTheNetworkOnceThenFromTheCache() {
		Map<ProfileKey, ProfileData> cache = new HashMap<>();
		// The count is kept in an array so the lambda can change it.
		int[] lookups = {0};
		PaymentQuoteApi cacheApi = new PaymentQuoteApi() {
			public Completable saveQuote(ProfileKey key, ProfileData quote) {
				return Completable.fromAction(() -> cache.put(key, quote));
			}

			public Maybe<ProfileData> loadQuote(ProfileKey key) {
				// On a miss the callable returns null, which Maybe.fromCallable turns into an
				// empty Maybe. That sends the repository to the network source.
				return Maybe.fromCallable(() -> cache.get(key));
			}
		};
		ProfileRepository repository = new ProfileRepository(cacheApi, new SearchRemoteSource(point -> Maybe.fromCallable(() -> {
			lookups[0]++;
			ProfileData data = new ProfileData(point);
			data.address = "Street " + point.latitude;
			return data;
		})));
		ProfileKey point = new ProfileKey(1.5, 2);
		// The first load misses the cache, looks up latitude 1.5 to get "Street 1.5", and saves
		// it. The second load uses the same key object and is served from the map, so only one
		// lookup happens.
		assertEquals("Street 1.5", repository.loadProfileData(point).blockingGet().address);
		assertEquals("Street 1.5", repository.loadProfileData(point).blockingGet().address);
		assertEquals(1, lookups[0]);
	}
}
