/*
 * Holds the api that fetches one collection per request, as a single untyped result.
 */
package remote;

import data.FetchRequest;

import io.reactivex.Single;

/** The remote source of collections: its api fetches one by its request. */
public class RemoteSource {
	public final Api api;

	public RemoteSource(Api api) {
		this.api = api;
	}

	public interface Api {
		Single<Object> fetch(FetchRequest request);
	}
}
