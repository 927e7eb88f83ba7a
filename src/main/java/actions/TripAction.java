/*
 * Built from a type alone, so the payload given to Action is always null.
 */
package actions;

/** What the trip screen's problem button asks for: cancel the tracked order or report a problem. */
public class TripAction extends Action {
	public TripAction(Type type) {
		super(type, null);
	}

	public enum Type {
		CANCEL_ORDER,
		REPORT_PROBLEM
	}
}
