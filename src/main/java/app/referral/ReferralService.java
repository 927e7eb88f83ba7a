/*
 * Holds the ReferralRepository it was built with and adds no behaviour of its own.
 */
package app.referral;

/** The referrals of the passenger (the enter-a-code screen loads a joined one from it). */
public class ReferralService {
	public final ReferralRepository repository;

	public ReferralService(ReferralRepository repository) {
		this.repository = repository;
	}
}
