/*
 * Keeps an ItemSelectionApi of session snapshots in step with an item stream and location events,
 * and answers tag queries from it. The subscriptions start in the constructor. loadTags and getTag
 * read from the same delegate, so their results reflect the additions, removals and clears that
 * those streams make.
 */
package app.sync2;

import app.data.source.TagSource;
import app.location2.LocationEvents;
import model.DeviceId;
import app.payment.api.ItemSelectionApi;
import app.payment.api.ItemStreamApi;
import app.rx.mapping.DispatchFunction;
import snapshot.SessionSnapshot;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collection;

public class SessionStore implements TagSource {
    public final ItemSelectionApi delegate;

    public SessionStore(
            final ItemStreamApi stream,
            final ItemSelectionApi delegate,
            final LocationEvents events
    ) {
        this.delegate = delegate;

        // New-item emissions go through a DispatchFunction bound to this store. Removed-item
        // emissions go to SessionMapper mode 0. Each location event clears all items through mode
        // 1.
        new CompositeDisposable(
                stream
                        .observeNewItems()
                        .flatMapCompletable(new DispatchFunction(this))
                        .subscribe(),

                stream
                        .observeRemovedItems()
                        .flatMapCompletable(new SessionMapper(delegate, 0))
                        .subscribe(),

                events
                        .observeEvents()
                        .flatMapCompletable(new SessionMapper(delegate, 1))
                        .subscribe()
        );
    }

    @Override
    public Observable<Collection<SessionSnapshot>> loadTags() {
        return this.delegate.observeItems();
    }

    @Override
    public Maybe<SessionSnapshot> getTag(
            final DeviceId deviceId
    ) {
        return this.delegate.findItem(deviceId);
    }
}
