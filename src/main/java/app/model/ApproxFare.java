/*
 * Immutable pairing of a query with the price quoted for it; both references are kept exactly as
 * given.
 */
package app.model;

import app.domain.Query;

import model.Money;

/**
 * The approximate fare of a query's route, as last quoted.
 */
public class ApproxFare {
	public final Query query;
	public final Money price;

	public ApproxFare(Query query, Money price) {
		this.query = query;
		this.price = price;
	}
}
