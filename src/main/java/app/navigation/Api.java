/*
 * Log-out clears every registered store: clear() streams the stores list and merges each store's
 * clearAll Completable.
 */
package app.navigation;

import app.payment.api.ClearableApi;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log-out: clear() empties every local store that registered itself (stores add their
 * ClearableApi to stores), so nothing of the account stays on the device.
 */
public class Api {
	public final List<ClearableApi> stores = new CopyOnWriteArrayList<>();

	public Completable clear() {
		// flatMapCompletable runs all the clears together and completes when they all do; if any
		// one fails, the whole log-out fails.
		return Observable.fromIterable(stores).flatMapCompletable(ClearableApi::clearAll);
	}
}
