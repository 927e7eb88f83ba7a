package app.checkout;

import app.data.source.FolderSource;
import model.DeviceId;
import app.protocol.JoinStatus;
import app.protocol.Record;
import snapshot.ProfileSnapshot;
import app.rewards.Referral;
import app.screens.OrderViewModel;
import app.viewstate.CouponScreenState;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Rx callback for joining with a coupon or referral code. Kind picks the step: 0 shows progress, 1
 * handles the response, 2 logs the failure, 3 applies a loaded coupon. Any other kind shows
 * referral success.
 */
public final class ReferralConsumer implements Consumer {
    public final int kind;
    public final CouponPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OrderViewModel orderViewModel = this.presenter;
                orderViewModel.post(new CouponScreenState(CouponScreenState.EventType.SHOW_PROGRESS, Boolean.TRUE));
                return;
            case 1:
                CouponPresenter couponPresenter = this.presenter;
                Record record = (Record) obj;
                Objects.requireNonNull(couponPresenter);
                JoinStatus status = record.status;
                int ordinal = status.ordinal();
                // Any status except the first constant is shown as an error, and nothing is
                // loaded.
                if (ordinal != 0) {
                    couponPresenter.post(new CouponScreenState(CouponScreenState.EventType.SHOW_ERROR, status));
                    return;
                }
                // A coupon id wins over a referral id. A response with neither is reported as
                // invalid and changes no screen state.
                DeviceId deviceId = record.couponId;
                if (deviceId != null) {
                    Disposable[] subscriptions = new Disposable[1];
                    subscriptions[0] = ((FolderSource) couponPresenter.couponInteractor.target).getFolder(deviceId).subscribe(new ReferralConsumer(couponPresenter, 3));
                    // Tracked in the presenter's disposables, which are disposed when the screen
                    // is destroyed.
                    couponPresenter.disposables.addAll(subscriptions);
                    return;
                }
                DeviceId deviceId2 = record.referralId;
                if (deviceId2 != null) {
                    Disposable[] subscriptions2 = new Disposable[1];
                    subscriptions2[0] = couponPresenter.couponRouter.repository.load(deviceId2).subscribe(new ReferralConsumer(couponPresenter, 4));
                    couponPresenter.disposables.addAll(subscriptions2);
                    return;
                }
                couponPresenter.logger.reportError("Invalid JoinReferralResponse " + record);
                return;
            case 2:
                ((OrderViewModel) this.presenter).logger.logWarning((Throwable) obj, "Error on send join referral");
                return;
            case 3:
                CouponPresenter couponPresenter2 = this.presenter;
                ProfileSnapshot profileSnapshot = (ProfileSnapshot) obj;
                // The snapshot is kept on the presenter as well as posted to the view.
                couponPresenter2.appliedCoupon = profileSnapshot;
                couponPresenter2.post(new CouponScreenState(CouponScreenState.EventType.SHOW_COUPON_SUCCEEDED, profileSnapshot));
                return;
            default:
                OrderViewModel orderViewModel2 = this.presenter;
                orderViewModel2.post(new CouponScreenState(CouponScreenState.EventType.SHOW_REFERRAL_SUCCEEDED, (Referral) obj));
                return;
        }
    }

    public ReferralConsumer(CouponPresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }
}
