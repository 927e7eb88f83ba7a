/*
 * Passes the type and payload unchanged to the UiEvent base.
 */
package app.ui.events;

/** What the trip's coupon view reports: EXIT, ADD (enter a code), SELECT (the coupon's id). */
public class CouponsEvent extends events.UiEvent<CouponsEvent.Type> {
	public enum Type {
		EXIT,
		ADD,
		SELECT
	}

	public CouponsEvent(Type type, Object payload) {
		super(type, payload);
	}
}
