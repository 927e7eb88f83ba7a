/*
 * Two independent BehaviorSubject streams of collections, each seeded with an empty list so that a
 * new subscriber always gets a value at once.
 */
package app.payments;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The companies a wallet can be created for: primary lists all of them, secondary those that
 * already have a wallet (the wallet screen keeps primary less secondary).
 */
public class BalanceSources {
	public final Source primary = new Source();
	public final Source secondary = new Source();

	public static class Source {
		/**
		 * Each subscriber first receives the latest collection, which is the empty list until a
		 * new one is pushed.
		 */
		public final BehaviorSubject<Collection<?>> items = BehaviorSubject.createDefault(new ArrayList<>());

		public Observable<Collection<?>> observe() {
			return items;
		}
	}
}
