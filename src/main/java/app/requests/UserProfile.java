/*
 * Mutable profile record: every field starts null or false, so registered stays false until code
 * sets it after saving.
 */
package app.requests;

/** The user's saved profile in the app state; registered once it has been saved. */
public class UserProfile {
	public String name;
	public String email;
	public String phone;
	/** The number the SOS button calls first (null: none). */
	public String emergencyPhone;
	/** The profile photo (JPEG), null for none. */
	public byte[] photo;
	public boolean registered;
	/** How the backend offers the wallet to the passenger (null: not told). */
	public app.profile.ProfileResult.PaymentSettings paymentSettings;
}
