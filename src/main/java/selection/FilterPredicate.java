/*
 * Holds wallet predicates. ACTIVE casts its input, so anything that is not a wallet throws
 * ClassCastException.
 */
package selection;

import app.protocol.WalletListResponse;

import java.util.function.Predicate;

/** Filters over wallets. */
public final class FilterPredicate {
	/** Wallets that may pay. */
	public static final Predicate<Object> ACTIVE = wallet -> ((WalletListResponse.Wallet) wallet).active;

	private FilterPredicate() {
	}
}
