/*
 * One method: observe yields the source's values as an Observable.
 */
package entity;

import io.reactivex.Observable;

/** A source of values of type T (the checkout's waypoints). */
public interface DataSource<T> {
	Observable<T> observe();
}
