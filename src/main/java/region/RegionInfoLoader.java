/*
 * Holds the load state as an optional name that starts empty; moveTo replaces it, and a null name
 * gives empty.
 */
package region;

import com.multibrains.core.log.Logger;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import logging.LoggerFactory;

/**
 * Loads the region's info; its state names where loading stands (null for none).
 */
public class RegionInfoLoader {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(RegionInfoLoader.class, null);
	public final BehaviorSubject<java.util.Optional<String>> state = BehaviorSubject.createDefault(java.util.Optional.empty());

	public Observable<java.util.Optional<String>> createStateObservable() {
		// take(1) delivers only the current state and then completes, so this subscriber never
		// sees later moves.
		return state.take(1);
	}

	public void moveTo(String name) {
		state.onNext(java.util.Optional.ofNullable(name));
	}
}
