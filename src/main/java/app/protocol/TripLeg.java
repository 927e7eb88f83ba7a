/*
 * Immutable name-and-cost pair that PriceDetails.legs collects to break an order's price down.
 */
package app.protocol;

import model.Money;

/** One leg of a trip's price: its name (a tariff or a waiting time) and its cost. */
public class TripLeg {
	public final String name;
	public final Money cost;

	public TripLeg(String name, Money cost) {
		this.name = name;
		this.cost = cost;
	}
}
