/*
 * Narrows the [rangeMin, rangeMax] range of a connection's TimeSyncer using one ping measurement,
 * then signals whether the range is non-empty. The new sample [serverOffset - pingMillis,
 * serverOffset] is intersected with the stored range under the syncer's lock. If the stored range
 * was empty, or the two do not overlap, the sample replaces it.
 */
package app.connection;

import io.reactivex.functions.Action;

import net.TimeSyncer;

public final class TimeRangeAdjustment implements Action {
    public final ConnectionBase connection;
    public final long pingMillis;
    public final long serverOffset;

    public TimeRangeAdjustment(ConnectionBase connection, long pingMillis, long serverOffset) {
        this.connection = connection;
        this.pingMillis = pingMillis;
        this.serverOffset = serverOffset;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        TimeSyncer timeSyncer = connection.timeSyncer;
        // Without a TimeSyncer, the sample is discarded.
        if (timeSyncer != null) {
            // The adjusted range is [serverOffset - pingMillis, serverOffset].
            long rangeMin = serverOffset - pingMillis;
            boolean adjusted;
            synchronized (timeSyncer) {
                // True only when pingMillis is negative.
                if (rangeMin > serverOffset) {
                    throw new RuntimeException("min > max");
                }
                long currentMin = timeSyncer.rangeMin;
                long currentMax = timeSyncer.rangeMax;
                if (currentMin <= currentMax) {
                    // Example: stored [100, 400] and sample [-200, 300] give [100, 300], so
                    // adjusted is true. A sample covering the whole stored range changes nothing
                    // and leaves adjusted false.
                    long newMin = Math.max(currentMin, rangeMin);
                    long newMax = Math.min(timeSyncer.rangeMax, serverOffset);
                    if (newMin <= newMax) {
                        adjusted = timeSyncer.rangeMin != newMin || timeSyncer.rangeMax != newMax;
                        if (adjusted) {
                            timeSyncer.rangeMin = newMin;
                            timeSyncer.rangeMax = newMax;
                        }
                    } else {
                        // Disjoint ranges: the newest sample wins outright.
                        timeSyncer.rangeMin = rangeMin;
                        timeSyncer.rangeMax = serverOffset;
                        adjusted = true;
                    }
                } else {
                    timeSyncer.rangeMin = rangeMin;
                    timeSyncer.rangeMax = serverOffset;
                    adjusted = true;
                }
                if (timeSyncer.logger.isDebugEnabled()) {
                    timeSyncer.logger.debug("TimeSyncer.adjustRanges(" + rangeMin + "," + serverOffset + "); Delta = "
                            + timeSyncer.getDelta());
                }
                // Emitted inside the lock after every sample; true when the range is non-empty.
                timeSyncer.syncedSubject.onNext(timeSyncer.rangeMin <= timeSyncer.rangeMax);
            }
            if (adjusted) {
                // Called outside the lock, and only when the range changed.
                connection.onClosed();
            }
        }
    }
}
