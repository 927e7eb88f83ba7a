/*
 * Immutable holder of a receipt plus an untyped key and data, all stored as given.
 */
package app.receipt;

/** Shows a receipt. */
public class ReceiptPresenter {
	public final app.model.Receipt receipt;
	public final Object key;
	public final Object data;

	public ReceiptPresenter(app.model.Receipt receipt, Object key, Object data) {
		this.receipt = receipt;
		this.key = key;
		this.data = data;
	}
}
