/*
 * Wraps a changed order together with offer info, an active flag that starts true and a route
 * point list that starts empty.
 */
package events;

import domain.Order;

/**
 * An order that changed.
 */
public class OrderEvent {
	public final Order order;
	/** As an offer: the tariff it covers, and whether it is active. */
	public Info info = new Info();
	public boolean active = true;
	/** The order's route points (waypoints.Waypoint), pickup first. */
	public java.util.List<?> items = new java.util.ArrayList<>();

	/**
	 * Returns the field itself, so callers see and can alter the same list.
	 */
	public java.util.List<?> getItems() {
		return items;
	}

	public boolean isActive() {
		return active;
	}

	public static class Info {
		public model.PaymentTariff tariff;
	}

	public OrderEvent(Order order) {
		this.order = order;
	}
}
