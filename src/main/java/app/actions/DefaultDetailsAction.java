/*
 * Lets the details screen build a DetailsAction from its own Kind names.
 */
package app.actions;

import details.DetailsAction;

/** The details screen's command to its form, under the kind names the screen uses. */
public class DefaultDetailsAction extends DetailsAction {
	public enum Kind {
		SET_DEFAULT_DETAILS
	}

	public DefaultDetailsAction(Kind kind, Details details) {
		// Kind maps to DetailsAction.Type by position: SET_DEFAULT_DETAILS, ordinal 0, becomes
		// Type.values()[0]. A new Kind needs a Type at the same index, or the lookup picks another
		// type or throws ArrayIndexOutOfBoundsException.
		super(DetailsAction.Type.values()[kind.ordinal()], details);
	}
}
