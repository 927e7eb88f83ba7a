/*
 * Places the call to the held number and then closes the presenter's screen, unless that screen is
 * already closed.
 */
package app.tasks;

import app.checkout.SosPresenter;

/**
 * Runs when the SOS countdown ends: calls the main number and closes the screen.
 */
public class SosTimeoutTask implements Runnable {
	public final SosPresenter presenter;
	public final String number;

	public SosTimeoutTask(SosPresenter presenter, String number) {
		this.presenter = presenter;
		this.number = number;
	}

	@Override
	public void run() {
		// A countdown that fires after the screen closed places no call.
		if (presenter.closed) {
			return;
		}
		presenter.sosService.call(number);
		presenter.close();
	}
}
