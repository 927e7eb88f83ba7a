/*
 * Wraps a nullable order, so callers check for null before using it.
 */
package api;

/** The backend's answer to an order lookup: the order, or null when there is none. */
public class OrderResponse {
	public final domain.Order order;

	public OrderResponse(domain.Order order) {
		this.order = order;
	}
}
