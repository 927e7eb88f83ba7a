/*
 * Sends one JoinReferralRequest through the presenter's app state and handles the returned Record
 * on the MAIN scheduler. The screen closes afterwards in every case: success, rejection or error.
 * The subscription goes into the presenter's disposables, so it is disposed together with them.
 */
package app.referral;

import app.checkout.ProfileEditPresenter;
import app.checkout.ProfilePresenterConsumer;
import app.profile.ProfileSnapshot;
import app.protocol.JoinReferralRequest;
import app.protocol.JoinStatus;
import app.protocol.Record;

/**
 * Applies a referral code on the main thread: the backend joins the referral it names (as the coupon
 * screen's code does; the backend then lists it with the promotions), the app state keeps it, the
 * view shows the success and the screen closes.
 */
public final class ReferralCodeTask implements Runnable {
	public final ProfileEditPresenter presenter;
	public final String code;

	public ReferralCodeTask(ProfileEditPresenter presenter, String code) {
		this.presenter = presenter;
		this.code = code;
	}

	@Override
	public void run() {
		app.state.AppState state = (app.state.AppState) presenter.getState();
		presenter.disposables.add(state.<Record>send(new JoinReferralRequest(code)).observeOn(app.payment.AddCardPresenter.MAIN).subscribe(record -> {
			// Success needs both an OK status and a referral id; an OK answer that carries no
			// referral id is logged as not joined.
			if (record.status == JoinStatus.OK && record.referralId != null) {
				state.referralCode = code;
				new ProfilePresenterConsumer(presenter, 2).accept(new ProfileSnapshot(code));
			} else {
				// The logged exception's message is the status text, null included, so rejections
				// can be told apart in the log.
				presenter.logger.logWarning(new IllegalArgumentException(String.valueOf(record.status)), "Referral code not joined");
			}
			presenter.close(true);
		}, error -> {
			presenter.logger.error("referral code", error);
			presenter.close(true);
		}));
	}
}
