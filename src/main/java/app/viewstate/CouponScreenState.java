/*
 * Each instance pairs one EventType with a payload and passes both unchanged to the ui.ViewCommand
 * constructor.
 */
package app.viewstate;

/** What the enter-a-code screen tells its view: a kind and its payload. */
public class CouponScreenState extends ui.ViewCommand {
	public enum EventType {
		SET_CLOSE_BUTTON_AS_CROSS,
		SHOW_PROGRESS,
		SHOW_ERROR,
		SHOW_COUPON_SUCCEEDED,
		SHOW_REFERRAL_SUCCEEDED
	}

	public CouponScreenState(EventType type, Object payload) {
		super(type, payload);
	}
}
