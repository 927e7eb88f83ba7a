/*
 * An RxJava Action bound to one UserInfoScreen.
 */
package app.screens;

import io.reactivex.functions.Action;

/** Runs after a user-info step: kind 1 reloads the form. */
public final class UserInfoAction implements Action {
	public final UserInfoScreen<?, ?> presenter;
	public final int kind;

	public UserInfoAction(UserInfoScreen<?, ?> presenter, int kind) {
		this.presenter = presenter;
		this.kind = kind;
	}

	@Override
	public void run() {
		// Every other kind does nothing when run.
		if (kind == 1) {
			presenter.reload();
		}
	}
}
