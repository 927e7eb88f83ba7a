/*
 * Wraps an api client together with search settings that are fixed at construction. Requests pass
 * straight to the client, location is a subject whose latest query can be read or watched, and
 * clockOffset shifts the local clock.
 */
package remote;

import api.ApiClient;
import api.GeoRequest;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import model.Query;

/**
 * The geo services as the app's sources see them: requests go through the client; the search
 * limits, the current device location and the (server-adjusted) clock are kept here.
 */
public class RemoteDataSource {
	public final ApiClient<?> client;
	public final int minQueryLength;
	public final long searchDelayMillis;
	public final BehaviorSubject<Query> location = BehaviorSubject.create();
	/**
	 * Volatile, so an offset written on one thread is seen by getTimeMillis on others; e.g. an
	 * offset of 500 turns a local 1000 into 1500.
	 */
	public volatile long clockOffset;

	public RemoteDataSource(ApiClient<?> client, int minQueryLength, long searchDelayMillis) {
		this.client = client;
		this.minQueryLength = minQueryLength;
		this.searchDelayMillis = searchDelayMillis;
	}

	public <R> Single<R> execute(GeoRequest<R> request) {
		return client.execute(request);
	}

	public int getMinQueryLength() {
		return minQueryLength;
	}

	public long getSearchDelayMillis() {
		return searchDelayMillis;
	}

	public Observable<Query> observeSettings() {
		// hide keeps callers from casting the result back to the subject and pushing locations of
		// their own.
		return location.hide();
	}

	public Query getSettings() {
		// Null until a location has been pushed.
		return location.getValue();
	}

	public long getTimeMillis() {
		return System.currentTimeMillis() + clockOffset;
	}
}
