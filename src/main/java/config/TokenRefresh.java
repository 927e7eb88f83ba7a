package config;

/**
 * A refresh of the session token.
 */
public class TokenRefresh {

	/** The outcome of one refresh. */
	public static class Result {
	}
}
