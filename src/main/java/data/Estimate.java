/*
 * Holds an estimate's charge id, how it was made and its price in final fields, all set once.
 */
package data;

import model.Money;

/** A price estimate of one charge (id) of a service class. */
public class Estimate {
	public final String id;
	public final EstimateType type;
	public final Money price;

	public Estimate(String id, EstimateType type, Money price) {
		this.id = id;
		this.type = type;
		this.price = price;
	}
}
