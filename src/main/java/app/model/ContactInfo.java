/*
 * Immutable pair of an order's phone and e-mail strings, stored exactly as passed, nulls included.
 */
package app.model;

/** An order's contact: the emergency number and the e-mail address for support mail. */
public class ContactInfo {
	public final String phone;
	public final String email;

	public ContactInfo(String phone, String email) {
		this.phone = phone;
		this.email = email;
	}
}
