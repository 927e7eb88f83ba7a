/*
 * Wraps the pickup form's name and e-mail as a DetailsAction.Details subtype.
 */
package pickup;

import details.DetailsAction;

/** The pickup details as the form hands them over. */
public final class PickupDetails {
	private PickupDetails() {
	}

	/** The form's input: the name first, the e-mail second. */
	public static class Input extends DetailsAction.Details {
		public Input(String first, String second) {
			super(first, second);
		}
	}
}
