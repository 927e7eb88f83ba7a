/*
 * Tracks the estimated server-minus-local clock delta as a min/max window and publishes a synced
 * flag to observers. getDelta reads the window under the object's lock.
 */
package net;

import com.multibrains.core.log.Logger;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import logging.LoggerFactory;

/**
 * The window [rangeMin, rangeMax] in which the server-minus-local clock delta lies. It starts unset
 * (min above max); each ping narrows it.
 */
public class TimeSyncer {
	public long rangeMin = 1;
	public long rangeMax = 0;
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(TimeSyncer.class, null);
	/**
	 * A BehaviorSubject, so each new subscriber at once gets the latest flag, which is false until
	 * something emits.
	 */
	public final Subject<Boolean> syncedSubject = BehaviorSubject.createDefault(false);

	/** The middle of the window, or 0 while it is unset. */
	public synchronized long getDelta() {
		// Midpoint of the window, e.g. a min of 100 and a max of 140 give 120; an unset window
		// reads as no correction.
		return rangeMin <= rangeMax ? (rangeMin + rangeMax) / 2 : 0;
	}
}
