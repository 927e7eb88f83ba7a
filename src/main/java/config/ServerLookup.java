/*
 * Holds only the Result value type, an immutable pair of the URL found and the lookup's final
 * state.
 */
package config;

/**
 * Looks up the server to connect to.
 */
public class ServerLookup {

	/** The lookup's answer: the URL found, or null and the state the lookup ended in. */
	public static class Result {
		public final String url;
		public final String state;

		public Result(String url, String state) {
			this.url = url;
			this.state = state;
		}
	}
}
