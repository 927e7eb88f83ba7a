/*
 * Holds the web API's base URL, fixed when the service is built.
 */
package network;

/**
 * The app's web API endpoint.
 */
public class ApiService {
	public final String baseUrl;

	public ApiService(String baseUrl) {
		this.baseUrl = baseUrl;
	}
}
