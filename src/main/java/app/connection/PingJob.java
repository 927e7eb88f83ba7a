/*
 * Carries one ping measurement as a connection job; applying it returns a Completable that runs a
 * TimeRangeAdjustment with the round-trip time and the offset only when subscribed.
 */
package app.connection;

import io.reactivex.Completable;

import java.util.function.Function;

/**
 * A measured ping: the server's clock was read between sending and receiving, so the
 * server-minus-local delta lies in [serverOffset - pingMillis, serverOffset].
 */
public final class PingJob implements Function<ConnectionBase, Completable> {
	public final long pingMillis;
	public final long serverOffset;

	public PingJob(long pingMillis, long serverOffset) {
		this.pingMillis = pingMillis;
		this.serverOffset = serverOffset;
	}

	@Override
	public Completable apply(ConnectionBase connection) {
		// For example, pingMillis 40 and serverOffset 1000 bound the delta to [960, 1000].
		return Completable.fromAction(new TimeRangeAdjustment(connection, pingMillis, serverOffset));
	}
}
