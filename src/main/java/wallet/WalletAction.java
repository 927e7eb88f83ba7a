/*
 * Wraps any value as a wallet action for a reducer.
 */
package wallet;

/** An action on the wallet state (what DetailPresenter's store reduces). */
public class WalletAction {
	public final Object value;

	public WalletAction(Object value) {
		this.value = value;
	}
}
