/*
 * Holds a breakdown line's label, charge id and price in final fields set once by the constructor.
 */
package data;

import model.Money;

/** One line of a price breakdown: its label, the charge id and the price. */
public class PriceLine {
	public final String label;
	public final String id;
	public final Money price;

	public PriceLine(String label, String id, Money price) {
		this.label = label;
		this.id = id;
		this.price = price;
	}
}
