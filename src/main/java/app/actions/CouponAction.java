/*
 * Carries one report of the enter-a-code view to its screen: a Type and a payload, both passed to
 * UserAction.
 */
package app.actions;

import app.mvp.UserAction;

/** What the enter-a-code view reports: EXIT, CODE_CHANGED (the typed text), SUBMIT. */
public class CouponAction extends UserAction {
	public enum Type {
		EXIT,
		CODE_CHANGED,
		SUBMIT
	}

	public CouponAction(Type type, Object payload) {
		super(type, payload);
	}
}
