package app.referral;

import app.checkout.ProfileEditPresenter;
import app.checkout.ProfilePresenterConsumer;
import app.profile.ProfileSnapshot;

/** Applies a referral code on the main thread: the app state keeps it, the view shows the success and the screen closes. */
public final class ReferralCodeTask implements Runnable {
	public final ProfileEditPresenter presenter;
	public final String code;

	public ReferralCodeTask(ProfileEditPresenter presenter, String code) {
		this.presenter = presenter;
		this.code = code;
	}

	@Override
	public void run() {
		((app.state.AppState) presenter.getState()).referralCode = code;
		try {
			new ProfilePresenterConsumer(presenter, 2).accept(new ProfileSnapshot(code));
		} catch (Exception e) {
			presenter.logger.error("referral code", e);
		}
		presenter.close(true);
	}
}
