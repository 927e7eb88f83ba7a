/*
 * Holds a view, the running send and a callback given at construction. getView hands out the view,
 * and onFinished runs the callback.
 */
package forms;

import io.reactivex.disposables.Disposable;

/**
 * A form that sends what was entered: subscription is the running send; when it ends the view's
 * progress is hidden and onFinished runs (app.payment.UiCommand kind 26).
 */
public class FormController {
	/**
	 * Set and disposed by whoever starts the send; nothing in this class touches it.
	 */
	public Disposable subscription;
	public final View view;
	/** Runs when a send has ended. */
	public final Runnable finished;

	public FormController(View view, Runnable finished) {
		this.view = view;
		this.finished = finished;
	}

	public View getView() {
		return view;
	}

	public void onFinished() {
		finished.run();
	}

	/** The form's view. */
	public interface View {
		void hideProgress();
	}
}
