/*
 * OTHER covers every scheme that has no constant of its own.
 */
package domain;

/** The scheme of a stored card (its icon in the card rows). */
public enum CardScheme {
	VISA,
	MASTERCARD,
	AMEX,
	OTHER
}
