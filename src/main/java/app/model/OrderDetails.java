package app.model;

import model.Query;

/** What an order carries beyond its status: where the passenger is picked up (null: not set). */
public class OrderDetails {
	public Query pickup;

	public OrderDetails(Query pickup) {
		this.pickup = pickup;
	}
}
