/*
 * clear delegates to clearAll of the held ClearableApi and returns its Completable unchanged.
 */
package app.wrap;

import app.payment.api.ClearableApi;

import io.reactivex.Completable;

/**
 * Holds the api that clears the local stores (log-out) once the account is gone.
 */
public class ClearableWrapper {
	public final ClearableApi api;

	public ClearableWrapper(ClearableApi api) {
		this.api = api;
	}

	public Completable clear() {
		return api.clearAll();
	}
}
