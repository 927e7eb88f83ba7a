/*
 * Holds the ReferralRepository that ReferralMapper loads referrals from through the store field.
 */
package app.wallet;

import app.referral.ReferralRepository;

/** The referrals list of the coupons screen: the store of the referrals' ids and their details. */
public class ReferralSource {
	public final ReferralRepository store;

	public ReferralSource(ReferralRepository store) {
		this.store = store;
	}
}
