/*
 * Turns a backend transaction into a cache entry, dated by its reference.
 */
package wallet;

import app.entry.CacheEntry;
import app.entry.EventType;

import protocol.TransactionRef;

/** A backend wallet transaction as the transaction cache keeps it (a CacheEntry of its kind). */
public class Transaction extends CacheEntry {
	public Transaction(String id, TransactionRef ref, double amount, EventType kind) {
		// The parent's arguments come in a different order from this constructor's: the date taken
		// from ref comes second and the amount last. ref must not be null.
		super(id, ref.date, kind, amount);
	}
}
