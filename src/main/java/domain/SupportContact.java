/*
 * An immutable pair of the support phone number and e-mail address.
 */
package domain;

/** The service's support: phone and e-mail. */
public class SupportContact {
	public final String phone;
	public final String email;

	public SupportContact(String phone, String email) {
		this.phone = phone;
		this.email = email;
	}
}
