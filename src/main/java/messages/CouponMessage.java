/*
 * kind accepts any enum constant, so either type family fits. The payload is kept as given,
 * untyped.
 */
package messages;

/** What the voucher screen tells its view: a kind (CouponMessage.Type or app.ui.messages.WalletMessage.Type) and its payload. */
public class CouponMessage implements app.ui.UiMessage, ui.UiMessage {
	public enum Type {
		ALLOW_ACTIVATE
	}

	public final Enum<?> kind;
	public final Object payload;

	public CouponMessage(Enum<?> kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
}
