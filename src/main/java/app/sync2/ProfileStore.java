/*
 * Keeps a RecordApi of profile snapshots in step with a record stream and location events, and
 * answers reads from it. Added records are handled by a DispatchFunction bound to this store.
 * Removed records are deleted through ProfileMapper mode 0, and every location event clears all
 * records through mode 1. loadFolders and getFolder read the same RecordApi, so they see those
 * changes.
 */
package app.sync2;

import app.data.source.FolderSource;
import app.location2.LocationEvents;
import model.DeviceId;
import app.payment.api.RecordApi;
import app.payment.api.RecordStreamApi;
import app.rx.mapping.DispatchFunction;
import snapshot.ProfileSnapshot;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collection;

public class ProfileStore implements FolderSource {
    public final RecordApi delegate;

    public ProfileStore(
            final RecordStreamApi stream,
            final RecordApi delegate,
            final LocationEvents events
    ) {
        this.delegate = delegate;

        new CompositeDisposable(
                stream
                        .observeAdded()
                        .flatMapCompletable(new DispatchFunction(this))
                        .subscribe(),

                stream
                        .observeRemoved()
                        .flatMapCompletable(new ProfileMapper(delegate, 0))
                        .subscribe(),

                events
                        .observeEvents()
                        .flatMapCompletable(new ProfileMapper(delegate, 1))
                        .subscribe()
        );
    }

    @Override
    public Observable<Collection<ProfileSnapshot>> loadFolders() {
        return this.delegate.observeRecords();
    }

    @Override
    public Maybe<ProfileSnapshot> getFolder(final DeviceId deviceId) {
        return this.delegate.findRecord(deviceId);
    }
}
