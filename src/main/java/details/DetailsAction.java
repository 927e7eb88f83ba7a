/*
 * An Action carrying a type and a payload to the details form.
 */
package details;

import actions.Action;

/** What the details screen tells its form: SET_DEFAULT_DETAILS fills the fields with Details. */
public class DetailsAction extends Action {
	public enum Type {
		SET_DEFAULT_DETAILS
	}

	public DetailsAction(Type type, Object payload) {
		super(type, payload);
	}

	/** The form's two values: the name (the carrier name) and the e-mail (the order's reference). */
	public static class Details {
		public final String name;
		public final String email;
		public final String carrierName;
		public final String reference;

		public Details(String name, String email) {
			// Each argument is stored twice: carrierName always equals name, and reference always
			// equals email.
			this.name = this.carrierName = name;
			this.email = this.reference = email;
		}
	}
}
