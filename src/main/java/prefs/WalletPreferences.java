/*
 * Gives the wallet preferences store under two field names.
 */
package prefs;

/**
 * The side menu's wallet preferences (ONBOARDING_WALLET_KEY: the wallet onboarding was shown).
 * store and storage are the one store under the names its readers and app.payment.UiCommand use.
 */
public class WalletPreferences {
	public final PreferenceStore store;
	public final PreferenceStore storage;

	public WalletPreferences(PreferenceStore store) {
		this.store = store;
		// Both fields hold the same object, so a value written through one is read through the
		// other.
		this.storage = store;
	}
}
