/*
 * An RxJava Action whose kind, fixed at construction, picks what run does to the 3-D Secure
 * presenter.
 */
package app.screens;

import app.ui.command.ThreeDsCommand;

import io.reactivex.functions.Action;

/**
 * The end of the 3-D Secure cancel request: kind 0 (always) shows the back button again and the
 * screen is active; kind 1 (cancelled on the backend) closes the screen.
 */
public final class ThreeDsTimeoutAction implements Action {
	public final ThreeDsPresenter presenter;
	public final int kind;

	public ThreeDsTimeoutAction(ThreeDsPresenter presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public void run() {
		if (kind == 0) {
			// The state goes back to ACTIVE before the back-button command is dispatched.
			presenter.setState(app.common.ScreenState.ACTIVE);
			presenter.dispatch(new ThreeDsCommand(ThreeDsCommand.Type.SHOW_BACK_BUTTON, true));
		} else if (!presenter.closed) {
			presenter.close();
		}
	}
}
