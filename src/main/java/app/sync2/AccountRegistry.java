/*
 * Keeps a card list in step with location data through AccountMapper instances that all share one
 * CardListApi. Lists of locations become card mappings (mode 0), location state becomes a card
 * filter (mode 1), and every location event clears the list (mode 2). getDeviceIds reads from that
 * same card list, so it reflects whatever these updates have written.
 */
package app.sync2;

import app.data.source.ItemListSource;
import app.location2.LocationEvents;
import app.location2.LocationRepository;
import model.DeviceId;
import app.orders.StateMapper;
import app.payment.api.CardListApi;
import app.wallet.menu.ActionMapper;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collection;

public class AccountRegistry implements ItemListSource {
    public final CardListApi delegate;

    public AccountRegistry(
            final LocationRepository repository,
            final CardListApi delegate,
            final LocationEvents events
    ) {
        this.delegate = delegate;

        // All three subscriptions start as soon as the constructor runs. Location data is turned
        // into pairs by MAKE_PAIR or PAIR_RANGE before it reaches the mapper.
        new CompositeDisposable(
                repository
                        .observeLocations()
                        .map(ActionMapper.MAKE_PAIR)
                        .flatMapCompletable(new AccountMapper(delegate, 0))
                        .subscribe(),

                repository
                        .observeLocationState()
                        .map(StateMapper.PAIR_RANGE)
                        .flatMapCompletable(new AccountMapper(delegate, 1))
                        .subscribe(),

                events
                        .observeEvents()
                        .flatMapCompletable(new AccountMapper(delegate, 2))
                        .subscribe()
        );
    }

    @Override
    public Collection<DeviceId> getDeviceIds() {
        return this.delegate.listCards();
    }
}
