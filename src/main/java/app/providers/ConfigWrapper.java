/*
 * Wraps a RemoteDataSource as a RemoteHolder and exposes it through a public final field that is
 * set once.
 */
package app.providers;

import remote.RemoteDataSource;

import source.RemoteHolder;

public class ConfigWrapper implements RemoteHolder {
    public final RemoteDataSource config;

    public ConfigWrapper(RemoteDataSource config) {
        this.config = config;
    }
}
