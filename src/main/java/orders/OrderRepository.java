/*
 * Holds the OrderApi handle it was built with.
 */
package orders;

import startup.EventHandler;

/**
 * Reloads orders from the backend when they change.
 */
public class OrderRepository {
	public final EventHandler.OrderApi api;

	public OrderRepository(EventHandler.OrderApi api) {
		this.api = api;
	}
}
