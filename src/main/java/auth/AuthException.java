/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package auth;

/**
 * The user is not (or no longer) signed in.
 */
public class AuthException extends Exception {
	public AuthException(String message) {
		super(message);
	}
}
