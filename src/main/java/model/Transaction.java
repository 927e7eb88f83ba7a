/*
 * Immutable account transaction with a signed amount and optional text.
 */
package model;

/**
 * One transaction of an account: its amount in minor units (negative for a debt) and its text.
 */
public class Transaction {
	public final long amount;
	public final String description;

	public Transaction(long amount, String description) {
		this.amount = amount;
		this.description = description;
	}

	@Override
	public String toString() {
		// Writes only the amount when there is no text, e.g. -250; otherwise the text and then the
		// amount, e.g. Fee -250.
		return description == null ? String.valueOf(amount) : description + " " + amount;
	}
}
