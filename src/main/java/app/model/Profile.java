/*
 * Mutable profile fields that the form edits; the constructor sets only the name and e-mail, so
 * both phone numbers and the photo start null.
 */
package app.model;

/** The user's profile as the form edits it. */
public class Profile extends app.domain.EditPolicy {
	public String name;
	public String email;
	public String phone;
	public String emergencyPhone;
	/** The profile photo (JPEG), null for none. */
	public byte[] photo;

	public Profile(String name, String email) {
		this.name = name;
		this.email = email;
	}
}
