/*
 * An Rx callback that clears the client's session whatever result arrives, so the next
 * autocomplete request opens a fresh session.
 */
package app.api;

import api.ApiClient;

import io.reactivex.functions.Consumer;

/**
 * Kind 0: a suggestion's position was looked up, which ends the client's autocomplete session
 * (the next typed text starts a new one).
 */
public class ApiMapper implements Consumer<Object> {
	public final ApiClient<?> client;
	public final int kind;

	public ApiMapper(ApiClient<?> client, int kind) {
		this.client = client;
		this.kind = kind;
	}

	@Override
	public void accept(Object result) {
		// Neither the result nor kind is read; only the session is reset.
		client.session = null;
	}
}
