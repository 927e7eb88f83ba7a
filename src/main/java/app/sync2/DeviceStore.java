/*
 * Keeps a payment session in step with selection state and location events through DeviceMapper.
 * Each offered option adds a session (mode 0), each selected id selects one (mode 1), and each
 * location event clears the session (mode 2). The subscriptions start in the constructor, and
 * loadGroups returns the session stream that these updates change.
 */
package app.sync2;

import app.data.source.GroupSource;
import app.location2.LocationEvents;
import app.payment.api.PaymentSessionApi;
import app.payment.api.SelectionStateApi;
import snapshot.DeviceSnapshot;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collection;

public class DeviceStore implements GroupSource {

    public final PaymentSessionApi delegate;

    public DeviceStore(
            final PaymentSessionApi delegate,
            final SelectionStateApi selection,
            final LocationEvents events
    ) {
        this.delegate = delegate;

        new CompositeDisposable(
                selection.observeOptions()
                        .flatMapCompletable(new DeviceMapper(delegate, 0))
                        .subscribe(),

                selection.observeSelected()
                        .flatMapCompletable(new DeviceMapper(delegate, 1))
                        .subscribe(),

                events
                        .observeEvents()
                        .flatMapCompletable(new DeviceMapper(delegate, 2))
                        .subscribe()
        );
    }

    @Override
    public Observable<Collection<DeviceSnapshot>> loadGroups() {
        return this.delegate.observeSession();
    }
}
