/*
 * Non-instantiable holder of the insufficient-funds notice id.
 */
package app.wallet;

/** The notice that the chosen wallet can't pay the ride. */
public final class WalletNotice {
	/** The notice's id: not enough funds. */
	public static final int CODE = 1;

	private WalletNotice() {
	}
}
