/*
 * Provides a function that reads a wallet record's id. Any argument other than a
 * WalletListResponse.Wallet throws ClassCastException.
 */
package app.mapping;

import app.protocol.WalletListResponse;

import java.util.function.Function;

import model.DeviceId;

/** Ids read from records. */
public final class IdMappers {
	public static final Function<Object, DeviceId> WALLET_ID = wallet -> ((WalletListResponse.Wallet) wallet).id;

	private IdMappers() {
	}
}
