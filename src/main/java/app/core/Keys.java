/*
 * PRIORITY reads a wallet's priority after a cast to WalletListResponse.Wallet; any other element
 * throws ClassCastException.
 */
package app.core;

import app.protocol.WalletListResponse;

import java.util.function.Function;

/** Sort keys. */
public final class Keys {
	/** A wallet's rank (lower first). */
	public static final Function<Object, Integer> PRIORITY = wallet -> ((WalletListResponse.Wallet) wallet).priority;

	private Keys() {
	}
}
