/*
 * Delegates call to the auth object, which must be a Callable of TokenResult. Any exception it
 * throws passes straight to the caller.
 */
package app.dispatch;

import java.util.concurrent.Callable;

import token.TokenResult;

/**
 * Fetches the signed-in user's token from the auth service.
 */
public class TokenFetch implements Callable<TokenResult> {
	public final Object auth;

	public TokenFetch(Object auth) {
		this.auth = auth;
	}

	@Override
	public TokenResult call() throws Exception {
		return ((Callable<TokenResult>) auth).call();
	}
}
