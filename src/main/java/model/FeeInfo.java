/*
 * Pairs a whole-number fee amount with its currency string, both fixed once built.
 */
package model;

/**
 * The fee the payment provider asks the passenger to confirm.
 */
public class FeeInfo {
	public final long amount;
	public final String currency;

	public FeeInfo(long amount, String currency) {
		this.amount = amount;
		this.currency = currency;
	}
}
