/*
 * Presenter for the coupons and referrals screen. bindData must run before the others: it builds
 * the view model and takes the subscription tracker, the referral source and the detail presenter
 * from the AppComponent. onStart then pushes the app name and link and subscribes the coupon and
 * referral streams into CouponListConsumer branches. handleEvent either closes the screen or
 * starts a tracked detail request.
 */
package app.checkout;

import app.actions.CouponsAction;
import app.config.AppConfig;
import app.coupons.CouponsViewModel;
import app.ui.factory.DetailPresenter;
import app.ui.factory.DetailRequest;
import app.detail.SaveItem;
import app.di.AppComponent;
import app.data.Data;
import app.events.CouponsEvent;
import app.data.source.FolderSource;
import app.orders.PresentedScreen;
import app.sync2.SubscriptionTracker;
import app.rx.ScheduleBindings;
import app.state.ScreenState;
import app.state.AppState;
import app.framework.Factory;
import ui.ViewModelOwner;
import app.mvp.Event;
import app.view.ScreenAnimation;
import app.wallet.ReferralMapper;
import app.wallet.ReferralSource;

import java.util.Objects;

/**
 * Coupons and referrals screen. Both lists are streamed into the view while it is started.
 */
public class CouponsAndReferralsPresenter extends PresentedScreen<CouponsViewModel> {

  public SubscriptionTracker settings;
  public ReferralSource referrals;
  public DetailPresenter coupons;

  public CouponsAndReferralsPresenter(Factory<ScreenState, app.state.ScreenAction> store) {
    super(store);
  }

  /**
   * The screen slides in from left to right.
   */
  @Override public ScreenAnimation.ViewDirection getTransition() {
    return ScreenAnimation.ViewDirection.LEFT_TO_RIGHT;
  }

  @Override public void onStart() {
    super.onStart();
    // The app name and link come from the current state's config and are emitted once per start.
    AppConfig config = (AppConfig) ((AppState) state()).config;
    dispatch(new CouponsAction(CouponsAction.Type.SET_APP_NAME, config.appName));
    dispatch(new CouponsAction(CouponsAction.Type.SET_APP_LINK, config.appLink));
    // Both subscriptions go into subscriptions so they end with the screen. Branch 0 shows coupons
    // and branch 1 shows referrals.
    subscriptions.addAll(
      ((FolderSource) settings.target).loadFolders()
        .subscribe(new CouponListConsumer(this, 0)),
      referrals.store.referrals()
        .switchMap(new ReferralMapper(referrals, 0))
        .subscribe(new CouponListConsumer(this, 1))
    );
  }

  @Override public void handleEvent(Event event) {
    // Cases follow CouponsEvent type ordinals.
    switch (((CouponsEvent) event).type.ordinal()) {
      case 0:
        close();
        break;
      case 1: {
        DetailPresenter coupons = this.coupons;
        // The flow's subscription is tracked so it ends with the screen.
        subscriptions.addAll(coupons.requestCache
          .request(this
            , new DetailRequest(coupons, 13)
            , new SaveItem(coupons, 2))
          .flatMapCompletable(ScheduleBindings.NONE)
          .subscribe());
        break;
      }
    }
  }

  /**
   * settings, referrals and coupons are assigned only here, and onStart and handleEvent
   * dereference them.
   */
  @Override public void bindData(Data source) {
    final AppComponent component = (AppComponent) source;
    ViewModelOwner viewContext = component.host.viewModelOwner();
    // A null view owner fails here with that message instead of failing later inside the view
    // model.
    Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
    // The view model is set before the three fields, and none of them changes again until the next
    // bind.
    presenter = new CouponsViewModel(viewContext);
    settings = component.subscriptionTracker();
    referrals = component.referralSource();
    coupons = component.detailPresenter.get();
  }
}
