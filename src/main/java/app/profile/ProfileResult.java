/*
 * Wraps the loaded profile. EMPTY holds a null profile, so readers must check profile before
 * reading its payment settings.
 */
package app.profile;

import app.protocol.Visibility;

/** The passenger's profile as loaded (EMPTY: none yet). */
public class ProfileResult {
	/**
	 * One shared instance, so it can be recognised by identity or by its null profile.
	 */
	public static final ProfileResult EMPTY = new ProfileResult(null);

	public final Profile profile;

	public ProfileResult(Profile profile) {
		this.profile = profile;
	}

	/** The profile's parts the order options page reads. */
	public static class Profile {
		/**
		 * May be null, and nothing here checks it.
		 */
		public final PaymentSettings paymentSettings;

		public Profile(PaymentSettings paymentSettings) {
			this.paymentSettings = paymentSettings;
		}
	}

	/** How the wallet is offered: its title and whether it is shown. */
	public static class PaymentSettings {
		public final String walletTitle;
		public final Visibility walletVisibility;

		public PaymentSettings(String walletTitle, Visibility walletVisibility) {
			this.walletTitle = walletTitle;
			this.walletVisibility = walletVisibility;
		}
	}
}
