/*
 * Keeps a local OrderApi store in step with a cloud order stream and serves order state from it.
 * At construction, four subscriptions feed ChangeMapper: order lists add orders, order maps map
 * them, the current order removes one, and each location event clears them all. The current order
 * id is read from the store. Status queries first select an order in the cloud and then stream the
 * store's orders.
 */
package app.sync2;

import helpers.GeoPoints;
import app.data.source.ProfileSource;
import app.dispatch.LoadTask;
import app.location2.LocationEvents;
import model.DeviceId;
import model.Query;
import app.payment.UiCommand;
import app.payment.api.OrderApi;
import app.payment.api.OrderStreamApi;
import lists.ListState;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Objects;

public class SyncCoordinator implements ProfileSource {
    public final OrderStreamApi cloud;

    public final OrderApi store;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public SyncCoordinator(
            final OrderStreamApi cloud,
            final OrderApi store,
            final LocationEvents events
    ) {
        this.cloud = cloud;
        this.store = store;
        // addAll keeps all four Disposables in disposables so they can be disposed together. Mode
        // 3 falls into ChangeMapper's default branch.
        this.disposables.addAll(
                cloud
                        .observeOrderList()
                        .flatMapCompletable(new ChangeMapper(store, 0))
                        .subscribe(),

                cloud
                        .observeOrderMap()
                        .flatMapCompletable(new ChangeMapper(store, 1))
                        .subscribe(),

                cloud
                        .observeCurrentOrder()
                        .flatMapCompletable(new ChangeMapper(store, 2))
                        .subscribe(),

                events
                        .observeEvents()
                        .flatMapCompletable(new ChangeMapper(store, 3))
                        .subscribe()
        );
    }

    @Override
    public Observable<DeviceId> getProfile() {
        return this.store
                .observeOrderId();
    }

    @Override
    public Observable<ListState> loadStatus(
            final Observable<Query> query
    ) {
        // defer calls the LoadTask again on each subscription, so no work runs until something
        // subscribes.
        return Observable.defer(
                new LoadTask(this, query)
        );
    }


    /**
     * The query is turned into a filter for cloud.selectOrder. andThen combines that Completable
     * with the store's order stream, and the result passes through doFinally with a UiCommand
     * bound to this coordinator.
     */
    @Override
    public Observable<ListState> getStatus(final Query query) {
        Completable select = this.cloud.selectOrder(
                GeoPoints.of(query)
        );
        Observable orders = this.store.observeOrders();
        Objects.requireNonNull(orders, "next is null");
        // andThen subscribes to the orders only after the selection completes, so a failed
        // selection errors the result without emitting any orders. doFinally runs the UiCommand
        // once, on completion, error or disposal.
        return select
                .andThen(orders)
                .doFinally(new UiCommand(this));
    }
}
