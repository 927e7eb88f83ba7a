/*
 * Carries an order id as an untyped Object, fixed at construction.
 */
package app.state;

/** A lookup of a kept order by its id. */
public class OrderLookup {
	public final Object orderId;

	public OrderLookup(Object orderId) {
		this.orderId = orderId;
	}
}
