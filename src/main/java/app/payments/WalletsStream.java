/*
 * Publishes the wallet collection through a BehaviorSubject seeded with an empty list, so each
 * subscriber first receives the current collection. observe returns the same subject typed as an
 * Observable.
 */
package app.payments;

import entities.Entity;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;

/** The passenger's wallets (each an Entity whose value is the wallet's DeviceId), as they change. */
public class WalletsStream {
	public final BehaviorSubject<Collection<Entity>> wallets = BehaviorSubject.createDefault(new ArrayList<>());

	public Observable<Collection<Entity>> observe() {
		return wallets;
	}
}
