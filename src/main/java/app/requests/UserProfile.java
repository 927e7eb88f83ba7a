package app.requests;

/** The user's saved profile in the app state; registered once it has been saved. */
public class UserProfile {
	public String name;
	public String email;
	public String phone;
	public boolean registered;
	/** How the backend offers the wallet to the passenger (null: not told). */
	public app.profile.ProfileResult.PaymentSettings paymentSettings;
}
