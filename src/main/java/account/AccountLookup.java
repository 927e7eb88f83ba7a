/*
 * Holds the account store API it was built with in a single final public field.
 */
package account;

import app.payment.api.AccountStoreApi;

/** Keeps a device's account in the local account store (DispatchFunction kind 16). */
public class AccountLookup {
	public final AccountStoreApi api;

	public AccountLookup(AccountStoreApi api) {
		this.api = api;
	}
}
