/*
 * Hides the soft keyboard for the presenter's view when run.
 */
package presenter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The keyboard action of a text field (done/search): hides the keyboard of the presenter's view. */
public final class FieldActionHandler implements Runnable {
	public final BasePresenter presenter;

	public FieldActionHandler(BasePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		// Only an Android View has a window token to hide the keyboard by; other views, and a
		// missing input manager, make this do nothing.
		if (presenter.view instanceof View) {
			View view = (View) presenter.view;
			InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (manager != null) {
				manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}
}
