/*
 * Wraps another LocationTracker and registers itself as the inner tracker's listener. Once ready,
 * it forwards each location to its own listener after setting query.time to offset plus the
 * query's elapsed value. The first setActive subscribes to the provider's updates through a
 * LocationObserver. stop stops the inner tracker, clears the buffer and disposes the subscription,
 * so a later setActive subscribes again.
 */
package tracking;

import model.Query;

import com.multibrains.core.log.Logger;

import observers.LocationObserver;

import io.reactivex.disposables.Disposable;

import java.util.function.Supplier;

import java.util.LinkedList;

import providers.ProviderStream;

import logging.LoggerFactory;

public class DelayedLocationTracker implements LocationTracker, LocationListener {
    public final LocationTracker tracker;
    public final ProviderStream provider;
    public final Supplier<Long> clock;
    public final Logger logger = LoggerFactory.instance.getLogger(DelayedLocationTracker.class, null);
    public final LinkedList<Query> buffer;
    public LocationListener listener;
    public boolean ready;
    public Disposable subscription;
    public long offset;

    public DelayedLocationTracker(LocationTracker tracker, ProviderStream provider, Supplier<Long> clock) {
        this.tracker = tracker;
        this.provider = provider;
        this.clock = clock;
        this.buffer = new LinkedList<>();
    }

    @Override
    public void setActive(boolean active) {
        // Subscribing only when no subscription exists keeps repeated setActive calls from
        // stacking observers.
        if (this.subscription == null) {
            this.subscription = provider.updates.subscribe(new LocationObserver(this));
        }
        this.tracker.setActive(active);
    }

    @Override
    public void setListener(LocationListener locationListener) {
        this.listener = locationListener;
        // Registering this wrapper rather than the caller's listener routes inner locations
        // through onLocation. A null listener unregisters the wrapper from the inner tracker.
        if (locationListener != null) {
            this.tracker.setListener(this);
        } else {
            this.tracker.setListener(null);
        }
    }

    @Override
    public void stop() {
        this.tracker.stop();
        this.buffer.clear();
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
            this.subscription = null;
        }
    }

    // Until ready, incoming locations are buffered (at most 1000, oldest dropped)
    @Override
    public void onLocation(Query query) {
        if (this.ready) {
            Long now = clock.get();
            long elapsed = query.elapsed;
            // Drops and logs negative elapsed values and values later than the clock's current
            // reading. For example, elapsed 5000 with now 4000 is rejected.
            if (elapsed < 0 || elapsed > now) {
                logger.warn("Wrong location have been received!!!! elapsedNow = " + now + "; " + query);
                return;
            }
            query.time = offset + query.elapsed;
            listener.onLocation(query);
        } else {
            buffer.add(query);
            if (buffer.size() > 1000) {
                buffer.removeFirst();
            }
        }
    }
}
