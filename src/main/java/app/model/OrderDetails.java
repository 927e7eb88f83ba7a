/*
 * Mutable order details; the constructor sets only the pickup, while price, extras, feedback,
 * reference and title start null until assigned.
 */
package app.model;

import model.Query;

/** What an order carries beyond its status: where the passenger is picked up (null: not set). */
public class OrderDetails {
	public Query pickup;

	public OrderDetails(Query pickup) {
		this.pickup = pickup;
	}

	/** The order's price, extras, the passenger's feedback, the reference given to the passenger and the title. */
	public app.protocol.PriceDetails price;
	public app.domain.OrderExtras extras;
	public app.protocol.Feedback feedback;
	public String reference;
	public String title;
}
