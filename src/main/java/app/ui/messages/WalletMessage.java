/*
 * Holds only the Type enum; the private constructor means the class itself is never instantiated.
 */
package app.ui.messages;

/** The voucher screen's messages about the wallet it activates into (built by CouponMessageFactory). */
public final class WalletMessage {
	public enum Type {
		SHOW_PROGRESS,
		SHOW_ERROR_ON_TOP_UP,
		NOTIFY_ERROR_ON_CREATE_WALLET
	}

	private WalletMessage() {
	}
}
