/*
 * Handles each stage of CouponPresenter's join-referral request, with behaviour chosen by kind.
 * Kind 0 shows progress on subscribe, 1 reads the response, 2 logs a failure, and 3 or the default
 * case shows a loaded coupon or referral. Kind 1 starts a follow-up load, adds it to the
 * presenter's disposables, and sends its result to a new instance of kind 3 or 4.
 */
package app.checkout;

import app.data.source.FolderSource;
import model.DeviceId;
import app.protocol.JoinStatus;
import app.protocol.Record;
import snapshot.ProfileSnapshot;
import app.rewards.Referral;
import app.viewstate.CouponScreenState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ReferralConsumer implements Consumer {
    public final int kind;
    public final CouponPresenter presenter;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                presenter.post(new CouponScreenState(CouponScreenState.EventType.SHOW_PROGRESS, Boolean.TRUE));
                return;
            case 1:
                Record record = (Record) value;
                Objects.requireNonNull(presenter);
                JoinStatus status = record.status;
                int ordinal = status.ordinal();
                // Any status other than the enum's first constant is posted as an error carrying
                // that status, and no follow-up load runs.
                if (ordinal != 0) {
                    presenter.post(new CouponScreenState(CouponScreenState.EventType.SHOW_ERROR, status));
                    return;
                }
                DeviceId couponId = record.couponId;
                // couponId is checked before referralId, so a response that carries both loads
                // only the coupon.
                if (couponId != null) {
                    Disposable[] subscriptions = new Disposable[1];
                    subscriptions[0] = ((FolderSource) presenter.couponInteractor.target).getFolder(couponId).subscribe(new ReferralConsumer(presenter, 3));
                    presenter.disposables.addAll(subscriptions);
                    return;
                }
                DeviceId referralId = record.referralId;
                if (referralId != null) {
                    Disposable[] subscriptions2 = new Disposable[1];
                    subscriptions2[0] = presenter.referralService.repository.load(referralId).subscribe(new ReferralConsumer(presenter, 4));
                    presenter.disposables.addAll(subscriptions2);
                    return;
                }
                // A response with neither id is reported as invalid, and the screen gets no
                // success or error message.
                presenter.logger.reportError("Invalid JoinReferralResponse " + record);
                return;
            case 2:
                this.presenter.logger.logWarning((Throwable) value, "Error on send join referral");
                return;
            case 3:
                ProfileSnapshot profileSnapshot = (ProfileSnapshot) value;
                // The loaded snapshot is stored on the presenter before the success message is
                // posted.
                presenter.appliedCoupon = profileSnapshot;
                presenter.post(new CouponScreenState(CouponScreenState.EventType.SHOW_COUPON_SUCCEEDED, profileSnapshot));
                return;
            default:
                presenter.post(new CouponScreenState(CouponScreenState.EventType.SHOW_REFERRAL_SUCCEEDED, (Referral) value));
                return;
        }
    }

    public ReferralConsumer(CouponPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
