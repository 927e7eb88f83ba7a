/*
 * Only a holder, since its private constructor blocks instances. Its nested Form is an
 * EditFormPresenter over the given fields, validator and view that also keeps the navigator of the
 * page it finishes.
 */
package forms;

import editing.EditFormPresenter;

import java.util.List;
import java.util.function.Consumer;

import navigation.Navigator;

/** A form page whose form, once valid, finishes the page (outer). */
public final class FormScreen {
	private FormScreen() {
	}

	/** The page's edit form; outer is the page it finishes. */
	public static class Form extends EditFormPresenter {
		public final Navigator outer;

		public Form(Navigator outer, List<Object> fields, Validator validator, Consumer<Object> view) {
			super(fields, validator, view);
			this.outer = outer;
		}
	}
}
