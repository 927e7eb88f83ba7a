/*
 * Holds the options list as mutable Items; each Item's hint starts null, and setHint replaces it.
 */
package app.panel;

import app.text.LabelText;

import java.util.ArrayList;
import java.util.List;

/** The order options list; each option may carry a hint (the first one the ETA). */
public class OptionsPanel {
	public final List<Item> items = new ArrayList<>();

	/** One option. */
	public static class Item {
		public LabelText hint;

		public void setHint(LabelText hint) {
			this.hint = hint;
		}
	}
}
