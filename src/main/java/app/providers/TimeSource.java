/*
 * Supplies the current time in milliseconds by asking the wrapped RemoteDataSource on each call,
 * with no caching.
 */
package app.providers;

import remote.RemoteDataSource;

import source.TimeProvider;

public class TimeSource implements TimeProvider {
    public final RemoteDataSource clock;

    public TimeSource(RemoteDataSource clock) {
        this.clock = clock;
    }

    @Override
    public long getTimeMillis() {
        return clock.getTimeMillis();
    }
}
