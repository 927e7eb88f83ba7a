/*
 * Handles an error from the 3-D Secure cancel by logging it through the presenter's logger. It
 * changes nothing else itself.
 */
package app.errors;

import app.screens.ThreeDsPresenter;

import io.reactivex.functions.Consumer;

/** A failed 3-D Secure cancel: logged; the screen stays, its back button shown again. */
public final class ThreeDsErrorHandler implements Consumer<Throwable> {
	public final ThreeDsPresenter presenter;

	public ThreeDsErrorHandler(ThreeDsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(Throwable error) {
		presenter.logger.error(error, "3-D Secure cancel failed");
	}
}
