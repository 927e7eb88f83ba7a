/*
 * Voucher view event typed by the enum. The screen switches on ordinals, so reordering the
 * constants changes its behaviour.
 */
package events;

/** What the voucher view reports (the screen switches on the ordinals). */
public class CouponEvent extends UiEvent<CouponEvent.Type> {
	public enum Type {
		BACK,
		/** payload: the code typed */
		CODE_CHANGED,
		ACTIVATE
	}

	public CouponEvent(Type type, Object payload) {
		super(type, payload);
	}
}
