/*
 * Transaction kinds whose declaration order sets their wire value in CacheEntry; for example,
 * PAYMENT is ordinal 2.
 */
package app.entry;

/** The kind of a wallet transaction; ANY stands for all kinds. */
public enum EventType {
	ANY,
	TOP_UP,
	PAYMENT,
	FINE,
	/** A pending authorization of an order (held, not yet paid). */
	AUTHORIZATION
}
