/*
 * Coupon screen command whose single kind SHOW_PROGRESS travels with a payload through
 * ViewCommand.
 */
package uicommands;

/** The enter-a-code screen's command under the name app.payment.UiCommand uses (kinds matched by name with app.viewstate.CouponScreenState). */
public class CouponCommand extends ui.ViewCommand {
	public enum Type {
		SHOW_PROGRESS
	}

	/**
	 * The Type constant becomes ViewCommand.type, so toString prints for example
	 * SHOW_PROGRESS(true).
	 */
	public CouponCommand(Type type, Object payload) {
		super(type, payload);
	}
}
