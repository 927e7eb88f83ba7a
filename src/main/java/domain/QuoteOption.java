/*
 * The mutable price of one option, flagged when that price is fixed.
 */
package domain;

import model.Money;

/**
 * One priced option of a quote.
 */
public class QuoteOption {
	public boolean fixedPrice;
	public Money price;
}
