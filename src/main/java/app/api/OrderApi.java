/*
 * Wraps the order service as an untyped object for the home screen.
 */
package app.api;

/** The home screen's handle on the order service. */
public class OrderApi {
	public final Object service;

	public OrderApi(Object service) {
		this.service = service;
	}
}
