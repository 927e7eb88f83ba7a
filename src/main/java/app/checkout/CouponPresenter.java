/*
 * Drives a coupon-entry screen. handleEvent picks by action ordinal between closing, storing the
 * typed code, and sending the stored code as a JoinReferralRequest through the app state. The
 * request's stages go to ReferralConsumer instances: kind 0 on subscribe, kind 1 on a result, kind
 * 2 on an error, with a UiCommand run when it finishes. couponCode and pendingSubscription carry
 * state from one event to the next. The result handlers read couponInteractor and referralService,
 * so bindData must set them before a submit can succeed.
 */
package app.checkout;

import app.actions.CouponAction;
import app.framework.Factory;
import app.coupon.CouponView;
import app.di.AppComponent;
import app.data.Data;
import app.mvp.UserAction;
import app.mvp.ViewHost;
import app.navigation.Navigator;
import app.orders.PresentedScreen;
import app.payment.UiCommand;
import app.protocol.JoinReferralRequest;
import app.referral.ReferralService;
import snapshot.ProfileSnapshot;
import app.state.ScreenState;
import app.state.AppState;
import app.sync2.SubscriptionTracker;
import app.util.Strings;
import app.viewstate.CouponScreenState;

import io.reactivex.disposables.Disposable;

import java.util.Objects;

public class CouponPresenter extends PresentedScreen<CouponView> {
    public String couponCode;
    public ProfileSnapshot appliedCoupon;
    /**
     * Holds the join request in flight. It is kept out of the disposables group, so a resubmit and
     * onDestroy each dispose it directly.
     */
    public Disposable pendingSubscription;
    public SubscriptionTracker couponInteractor;
    public ReferralService referralService;

    @Override
    public void handleEvent(app.mvp.Event event) {
        UserAction action = (CouponAction) event;
        // Any ordinal above 2 falls through every branch and is ignored.
        int ordinal = ((CouponAction.Type) action.type).ordinal();
        if (ordinal == 0) {
            close();
        } else if (ordinal == 1) {
            // The payload goes through Strings.emptyToNull before it is stored, and any shown
            // error is cleared as the code changes.
            this.couponCode = Strings.emptyToNull((String) action.payload);
            dispatch(new CouponScreenState(CouponScreenState.EventType.SHOW_ERROR, null));
        } else if (ordinal == 2) {
            String code = this.couponCode;
            dispatch(new CouponScreenState(CouponScreenState.EventType.SHOW_ERROR, null));
            // With no stored code, the app state's pendingCoupon is cleared and nothing is sent.
            if (code == null) {
                ((AppState) getState()).pendingCoupon = null;
                return;
            }
            // Cancelling the previous request first means only the latest submit can post
            // progress, a result or an error to the screen.
            Disposable disposable = this.pendingSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
            AppState session = (AppState) getState();
            session.pendingCoupon = code;
            this.pendingSubscription = session.send(new JoinReferralRequest(code)).observeOn(app.payment.AddCardPresenter.MAIN).doFinally(new UiCommand(this)).doOnSubscribe(new ReferralConsumer(this, 0)).subscribe(new ReferralConsumer(this, 1), new ReferralConsumer(this, 2));
        }
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
        Disposable disposable = this.pendingSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        ViewHost viewHost = appComponent.core.viewHost();
        Objects.requireNonNull(viewHost, "Cannot return null from a non-@Nullable component method");
        this.presenter = new CouponView(viewHost);
        this.couponInteractor = appComponent.subscriptionTracker();
        this.referralService = appComponent.referralService();
    }

    public CouponPresenter(Factory<ScreenState, app.state.ScreenAction> factory) {
        super(factory);
        // The close control is set to show as a cross from construction onward.
        dispatch(new CouponScreenState(CouponScreenState.EventType.SET_CLOSE_BUTTON_AS_CROSS, Boolean.TRUE));
    }

    @Override
    public Navigator.Transition getTransition() {
        return Navigator.Transition.TO_BOTTOM;
    }
}
