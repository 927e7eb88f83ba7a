/*
 * Keeps the auth object that tokens are read from, as it was given.
 */
package platform;

/**
 * Gives the signed-in user's auth token.
 */
public class AuthTokenProvider {
	public final Object firebaseAuth;

	public AuthTokenProvider(Object firebaseAuth) {
		this.firebaseAuth = firebaseAuth;
	}
}
