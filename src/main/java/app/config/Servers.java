/*
 * A holder of fixed server URL lists, one array per set, that cannot be instantiated.
 */
package app.config;

/**
 * The built-in server URL sets.
 */
public final class Servers {
	public static final String[][] DEFAULT_URLS = {
		{"https://127.0.0.1:8443"},
		{"http://127.0.0.1:8080"}
	};

	private Servers() {
	}
}
