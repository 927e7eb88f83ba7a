/*
 * Presents the coupon list for a trip. bindData builds the view and services from the
 * AppComponent, onStart streams coupons and the wallet selection into the view, and handleEvent
 * handles close, add and select events. Every subscription goes into disposables, so it is tied to
 * the screen. The add and select chains both show the adding indicator on subscribe and hide it in
 * doFinally, so it clears on success, error or disposal.
 */
package app.checkout;

import app.billing.CouponSelector;
import app.coupons.CouponsView;
import app.data.source.FolderSource;
import app.di.AppComponent;
import app.data.Data;
import model.DeviceId;
import app.framework.Factory;
import app.orders.PresentedScreen;
import app.rx.mapping.DispatchFunction;
import app.screens.ErrorLogger;
import app.services.ItemsFetcher;
import app.state.ScreenAction;
import app.state.ScreenState;
import wallet.WalletEvent;
import app.sync2.SubscriptionTracker;
import app.mvp.Event;
import app.ui.events.CouponsEvent;
import app.ui.factory.DetailPresenter;
import java.util.Objects;

public class CouponsPresenter extends PresentedScreen<CouponsView> {
    /**
     * This is the wallet event the screen was opened with. It is the first value of the item
     * stream, the source of the promo code and the reference for the currently selected id.
     */
    public final WalletEvent trip;

    public DetailPresenter router;
    public SubscriptionTracker couponRepository;
    public ItemsFetcher couponMapper;
    public CouponSelector couponService;

    public CouponsPresenter(Factory<ScreenState, ScreenAction> graph, WalletEvent trip) {
        super(graph);

        this.trip = trip;
    }

    @Override public void onStart() {
        super.onStart();

        // combineLatest emits only after both sources have emitted; startWith(trip) lets the item
        // side emit at once, so the first list appears as soon as the folders load. The chain
        // reads couponRepository and couponMapper, so bindData must have run first.
        disposables.addAll(
            io.reactivex.Observable.combineLatest(
                ((FolderSource) couponRepository.target).loadFolders(),
                couponMapper.fetchItems(trip).startWith(trip),
                PairCombiner.INSTANCE
            ).subscribe(new CouponResultConsumer(this, 0))
        );
    }

    @Override public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        presenter = new CouponsView(appComponent.core.viewContext());
        couponMapper = new ItemsFetcher(appComponent.couponStore());
        couponService = new CouponSelector(appComponent.couponStore());
        couponRepository = appComponent.couponRepository();
        router = appComponent.detailPresenterProvider.get();
    }

    @Override public void handleEvent(Event action) {
        CouponsEvent event = (CouponsEvent) action;

        // The switch uses the enum ordinal, so each case depends on the declaration order of
        // CouponsEvent.Type.
        switch (((CouponsEvent.Type) event.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                disposables.addAll(router.loadProfile(this)
                        .flatMapCompletable(new DispatchFunction(this))
                        .doOnSubscribe(new CouponResultConsumer(this, 1))
                        .doFinally(new CouponAddingAction(this, 0))
                        .subscribe());
                break;
            case 2:
                DeviceId deviceId = (DeviceId) event.payload;

                // Choosing the id that is already selected sends no request and just closes the
                // screen.
                if (Objects.equals(trip.getSelectedId(), deviceId)) {
                    close();
                    break;
                }

                // Errors are logged and then turned into completion, so the chain still ends
                // normally and doFinally hides the indicator.
                disposables.addAll(
                    couponService.select(trip, deviceId)
                        .doOnError(new ErrorLogger(logger, 21))
                        .onErrorComplete()
                        .doOnSubscribe(new CouponResultConsumer(this, 2))
                        .doFinally(new CouponAddingAction(this, 1))
                        .subscribe()
                );
                break;
        }
    }
}
