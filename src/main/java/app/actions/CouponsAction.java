/*
 * An immutable message from the coupons-and-referrals screen to its view: one Type and a payload
 * that the view reads according to that type.
 */
package app.actions;

/** What the coupons-and-referrals screen tells its view. */
public class CouponsAction {
	public enum Type {
		SET_APP_NAME,
		SET_APP_LINK,
		SHOW_COUPONS,
		SHOW_REFERRALS
	}

	public final Type type;
	public final Object payload;

	public CouponsAction(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
