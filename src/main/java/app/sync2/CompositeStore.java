/*
 * Serves account details and card lists by pairing a payment-account API with a card-order API. At
 * construction, each item emitted by the primary's account stream triggers a card-order fetch on
 * the secondary (ServiceMapper mode 0), and each location event clears the secondary's cards (mode
 * 1). Note and detail lookups go to the primary, while loadCategories returns the secondary's card
 * stream, which these subscriptions fill and clear.
 */
package app.sync2;

import app.data.source.DetailSource;
import messages.Record;
import messages.Snapshot;
import app.location2.LocationEvents;
import model.DeviceId;
import app.payment.api.CardOrderApi;
import app.payment.api.PaymentAccountApi;
import snapshot.Entity;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collection;

public class CompositeStore implements DetailSource {
    public final CardOrderApi secondary;

    public final PaymentAccountApi primary;

    public CompositeStore(final PaymentAccountApi primary,
                          final CardOrderApi secondary,
                          final LocationEvents events) {
        this.primary = primary;
        this.secondary = secondary;

        // Both subscriptions start here, so cards are being fetched and cleared from the moment
        // the store is built.
        new CompositeDisposable(
                primary
                        .observeAccounts()
                        .flatMapCompletable(new ServiceMapper(secondary, 0))
                        .subscribe(),

                events
                        .observeEvents()
                        .flatMapCompletable(new ServiceMapper(secondary, 1))
                        .subscribe()
        );
    }

    @Override
    public Single<Record> fetchNote(final DeviceId deviceId, final String note) {
        return this.primary.loadAccountDetails(deviceId, note);
    }

    @Override
    public Observable<Collection<Entity>> loadCategories() {
        return this.secondary.observeCards();
    }


    @Override
    public Single<Snapshot> fetchDetail(DeviceId deviceId) {
        return this.primary.loadAccount(deviceId);
    }
}
