/*
 * Copies only the date from a WalletTransaction when constructed; later changes to the transaction
 * are not seen.
 */
package protocol;

import model.WalletTransaction;

/** What the app keeps of the backend's transaction besides its id and amount: its time. */
public class TransactionRef {
	public final long date;

	public TransactionRef(WalletTransaction transaction) {
		this.date = transaction.date;
	}
}
