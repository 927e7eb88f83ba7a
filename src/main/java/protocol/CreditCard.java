/*
 * A plain immutable holder; all three strings are fixed in the constructor.
 */
package protocol;

/** A saved credit card as the backend lists it: its id, masked number and expiry. */
public class CreditCard {
	public final String id;
	public final String number;
	public final String expiry;

	public CreditCard(String id, String number, String expiry) {
		this.id = id;
		this.number = number;
		this.expiry = expiry;
	}
}
