/*
 * Watches one slot of a WaypointList, registering itself as listener in the constructor, and
 * reacts when that slot's location changes. The inner RefreshLoop resolves places: scheduleRefresh
 * posts it on the MainHandler after a delay, run creates a waypoint for the pending location and
 * subscribes to its resolution, and reset cancels whatever is in flight. runningState mirrors the
 * running flag. For a non-null change, onLocationChanged casts this to StopsScreen.StopWatcher, so
 * the instance must be one.
 */
package app.location;

import app.dispatch.TaskRunnable;

import history.PlaceHistory;

import io.reactivex.Maybe;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.MaybeSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;

import loaders.PlaceConsumer;

import model.ProfileKey;

import waypoints.Waypoint;
import waypoints.WaypointList;
import waypoints.Waypoints;

import scheduling.MainHandler;

import stops.StopsScreen;

public class LocationObserver implements Waypoints.Listener
{
    public final WaypointList locationSource;
    public final MainHandler handler;
    public final PlaceHistory resultSink;
    public final RefreshLoop refreshLoop;
    public int index;
    /**
     * When true, non-null changes are dropped before onPlaceResolved; null changes still go
     * through.
     */
    public boolean ignoreUpdates;
    /**
     * Starts true and is passed to resultSink.update, ORed with the waypoint's manual flag.
     */
    public boolean notifyOnChange = true;

    public LocationObserver(WaypointList source, int index, MainHandler handler, PlaceHistory resultSink)
    {
        this.locationSource = source;
        this.index = index;
        this.handler = handler;
        this.refreshLoop = new RefreshLoop();
        this.resultSink = resultSink;

        source.addListener(this);
    }

    public class RefreshLoop implements Runnable
    {
        /**
         * A BehaviorSubject that starts at false, so a new subscriber sees the current running
         * state at once.
         */
        public final Subject<Boolean> runningState = BehaviorSubject.createDefault(false);

        public Waypoint currentItem;
        public ProfileKey pendingLocation;
        public boolean running;
        public Disposable subscription;

        public LocationObserver owner()
        {
            return LocationObserver.this;
        }

        public void reset()
        {
            // Clears the pending location, cancels the current waypoint, removes a posted run and
            // sets running to false, then disposes the resolution subscription.
            this.pendingLocation = null;

            if (this.currentItem != null)
                this.currentItem.cancel();

            if (this.running)
            {
                handler.removeCallbacks(this);
                this.setRunning(false);
            }

            if (this.subscription != null)
                this.subscription.dispose();
        }

        // Resolves the pending location after a short delay.
        public final void scheduleRefresh()
        {
            // While a run is already posted this does nothing, so that run resolves whatever
            // pendingLocation holds when it fires; with no pending location nothing is posted.
            if (!this.running && this.pendingLocation != null)
            {
                this.setRunning(true);
                // Posts this RefreshLoop with a delay of 1000.
                handler.postDelayed(this, 1000);
            }
        }

        public final void setRunning(boolean state)
        {
            // Only real changes are emitted, so runningState never sends the same value twice in a
            // row.
            if (this.running != state)
            {
                this.running = state;
                this.runningState.onNext(state);
            }
        }

        @Override
        public void run()
        {
            // running is cleared first so that a scheduleRefresh made after this run can post
            // again.
            this.setRunning(false);

            ProfileKey location = this.pendingLocation;
            if (location != null)
            {
                // The previous subscription and waypoint are dropped before a new one is made, so
                // only the latest location's result reaches PlaceConsumer.
                if (this.subscription != null)
                    this.subscription.dispose();

                if (this.currentItem != null)
                    this.currentItem.cancel();

                this.currentItem = locationSource.create(location);
                this.currentItem.dirty = false;

                Maybe<Waypoint> dataSource;
                // A resolved waypoint emits itself at once; one already resolving reuses its
                // Maybe; otherwise a new MaybeSubject is stored as the waypoint's resolution so
                // later lookups share it.
                if (this.currentItem.isResolved())
                    dataSource = Maybe.just(this.currentItem);
                else if (this.currentItem.resolution != null)
                    dataSource = this.currentItem.resolution;
                else
                    dataSource = this.currentItem.resolution = MaybeSubject.create();

                // doFinally runs TaskRunnable once the Maybe succeeds, is empty, fails or is
                // disposed.
                this.subscription = dataSource
                        .doFinally(new TaskRunnable(this))
                        .subscribe(new PlaceConsumer(this));
                this.pendingLocation = null;
            }
        }
    }

    public void onPlaceResolved(int index, ProfileKey location)
    {
        throw null;
    }

    @Override
    public void onLocationChanged(int index, Waypoint value, WaypointList.ChangeType changeType)
    {
        // Only this observer's slot and only Location or Everything changes pass.
        if (this.index != index || changeType != WaypointList.ChangeType.Location && changeType != WaypointList.ChangeType.Everything)
            return;

        // A null value is reported even when ignoreUpdates is set.
        if (value == null)
            this.onPlaceResolved(this.index, null);
        else
        {
            if (this.ignoreUpdates)
                return;

            this.onPlaceResolved(this.index, value.getPlace());
            StopsScreen.StopWatcher watcher = (StopsScreen.StopWatcher) this;
            // The address is pushed to resultSink only when the owner's waypoint at this index is
            // not its activeStop; a missing waypoint or place ends without an update.
            if (watcher.owner.waypoints.get(watcher.index) != watcher.owner.activeStop)
            {
                final Waypoint location = watcher.locationSource.get(watcher.index);
                if (location == null)
                    return;

                final ProfileKey address = location.getPlace();
                if (address != null)
                {
                    // The address is sent as a one-element list; the second flag is true when
                    // notifyOnChange is set or the waypoint's manual flag is set.
                    watcher.resultSink.update(
                            false,
                            watcher.notifyOnChange || location.manual,
                            Collections.singletonList(address));
                }
            }
        }
    }
}
