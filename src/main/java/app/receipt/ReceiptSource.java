/*
 * Two-getter contract; both results are untyped, so callers must cast them.
 */
package app.receipt;

/** Where a receipt comes from: its key and data. */
public interface ReceiptSource {
	Object getKey();

	Object getData();
}
