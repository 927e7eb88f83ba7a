/*
 * Serves settings by passing both calls straight to a RemoteDataSource, with no caching or
 * changes.
 */
package app.providers;

import model.Query;

import io.reactivex.Observable;

import remote.RemoteDataSource;

import source.SettingsSource;

public class DelegatingSource implements SettingsSource {
    public final RemoteDataSource remote;

    public DelegatingSource(RemoteDataSource remote) {
        this.remote = remote;
    }

    @Override
    public Observable<Query> observeSettings() {
        // The Observable comes back exactly as the remote source builds it, so the remote source
        // decides whether it replays the current value.
        return remote.observeSettings();
    }

    @Override
    public Query getSettings() {
        return remote.getSettings();
    }
}
