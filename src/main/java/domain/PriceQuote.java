/*
 * A mutable holder that pairs one priced route with the prices of its options.
 */
package domain;

import entity.LocationPoint;

import java.util.List;

import model.Money;

/**
 * The price of a ride along one route, and whether that price is fixed.
 */
public class PriceQuote {
	public boolean fixed;
	public Money price;
	public LocationPoint route;
	public List<QuoteOption> options;
}
