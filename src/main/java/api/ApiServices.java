/*
 * Wraps one ApiClient so screens receive the geo services as a single object.
 */
package api;

/** The geo web services a place picking screen uses (suggestions, address lookup). */
public class ApiServices {
	public final ApiClient<?> client;

	public ApiServices(ApiClient<?> client) {
		this.client = client;
	}
}
