/*
 * Holds the referral code the backend returned, fixed at construction.
 */
package app.profile;

/** The profile as the backend confirmed it (after a referral code was applied). */
public class ProfileSnapshot {
	public final String referralCode;

	public ProfileSnapshot(String referralCode) {
		this.referralCode = referralCode;
	}
}
