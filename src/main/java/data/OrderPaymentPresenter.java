package data;

import model.ProfileData;

/**
 * The answer to a point lookup; profileData is null when the point has no address.
 */
public class OrderPaymentPresenter {
	public final ProfileData profileData;

	public OrderPaymentPresenter(ProfileData profileData) {
		this.profileData = profileData;
	}
}
