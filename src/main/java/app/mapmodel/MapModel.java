/*
 * Holds one BehaviorSubject flag, false at start, that hands its current value to every new
 * subscriber.
 */
package app.mapmodel;

import io.reactivex.subjects.BehaviorSubject;

/** What the map shows besides the camera: whether it is being moved by the user. */
public class MapModel {
	public final BehaviorSubject<Boolean> moving = BehaviorSubject.createDefault(false);
}
