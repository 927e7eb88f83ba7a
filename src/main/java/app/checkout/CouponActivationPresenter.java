/*
 * Handles the coupon activation screen's events. The constructor logs the start event and sets the
 * coupon message factory, and bindData creates the view and takes the coupon service and session
 * from the component. The second event type stores the typed code and enables activation when it
 * is non-empty. The third type starts an activation chain whose subscription joins the shared
 * disposables. The first type marks the screen dismissed and closes it.
 */
package app.checkout;

import app.analytics.Analytics;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.payment.UiCommand;
import coupons.CouponService;
import couponview.CouponActivationView;
import app.ui.factory.DetailPresenter;
import app.di.AppComponent;
import app.data.Data;
import events.CouponEvent;
import factories.CouponMessageFactory;
import io.reactivex.disposables.Disposable;
import messages.CouponMessage;
import model.DeviceId;
import payment.WalletChecks;
import app.orders.PresentedScreen;
import app.framework.Factory;
import app.mvp.Event;
import ui.ViewModelOwner;
import util.Strings;

import java.util.Objects;

/**
* Presents the coupon activation screen.
*/
public class CouponActivationPresenter extends PresentedScreen<CouponActivationView> {
    public CouponService couponService;
    public DeviceId wallet;
    public DeviceId account;
    public DetailPresenter session;
    public String couponCode;

    // -------------------------------------------------------------------------------------------

    public CouponActivationPresenter(Factory<ScreenState, ScreenAction> factory) {
        super(factory);
        Analytics.logEvent("Wallet_CouponActivationStart");
        messageFactory = CouponMessageFactory.INSTANCE;
    }

    // -------------------------------------------------------------------------------------------

    public boolean dismissed = false;

    /**
     * Builds the view and fetches the coupon service and session once per bind.
     */
    @Override
    public void bindData(Data dependencies) {
        AppComponent component = (AppComponent) dependencies;
        ViewModelOwner owner = component.host.viewModelOwner();
        Objects.requireNonNull(owner, "Cannot return null from a non-@Nullable component method");
        presenter = new CouponActivationView(owner);
        couponService = component.couponService();
        session = component.sessionProvider.get();
    }

    @Override
    public void handleEvent(Event event) {
        CouponEvent action = (CouponEvent) event;
        // Branches on the enum ordinal, so the CouponEvent.Type declaration order decides which
        // branch runs.
        switch (((CouponEvent.Type) action.type).ordinal()) {
            case 0:
                // Set before close so the dismissal can be read after the screen closes.
                dismissed = true;
                close();
                break;

            // Check the coupon code and activate it.
            case 2:
                Analytics.logEvent("Wallet_CouponActivationValidation");

                Disposable[] subscriptions = new Disposable[1];
                // When this Maybe completes empty, switchIfEmpty subscribes to the activation
                // request; when it emits a value, activation is skipped and that value flows on
                // into the mappers.
                io.reactivex.Maybe walletCheck = WalletChecks.verify(wallet);
                DeviceId accountId = account;
                // doOnSubscribe runs when this chain is subscribed, even though it is placed after
                // the flatMaps, and doFinally runs once on success, error, completion or disposal.
                subscriptions[0] = walletCheck
                        .switchIfEmpty(couponService.api.activate(accountId)
                                .doOnSuccess(new CouponActivationConsumer(this, 3))
                                .flatMapMaybe(new CouponActivationMapper(this, 2)))
                        .flatMap(new CouponActivationMapper(this, 0))
                        .flatMap(new CouponActivationMapper(this, 1))
                        .doOnSubscribe(new CouponActivationConsumer(this, 0))
                        .doFinally(new UiCommand(this))
                        .subscribe(new CouponActivationConsumer(this, 1));
                disposables.addAll(subscriptions);
                break;

            case 1:
                couponCode = (String) action.payload;
                // Activation is allowed only while the stored code passes Strings.isNotEmpty, so
                // every edit re-sends the flag.
                dispatch(messageFactory.apply(CouponMessage.Type.ALLOW_ACTIVATE, Strings.isNotEmpty(couponCode)));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
