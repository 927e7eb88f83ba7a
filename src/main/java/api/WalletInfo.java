/*
 * Holds a wallet's value untyped, which callers cast.
 */
package api;

/**
 * A wallet's info; value is what the wallet holds.
 */
public class WalletInfo {
	public final Object value;

	public WalletInfo(Object value) {
		this.value = value;
	}
}
