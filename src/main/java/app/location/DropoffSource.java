/*
 * Keeps two observable optional values, both empty at start: a balance exposed through observe
 * and, inside State, a debt exposed through changes.
 */
package app.location;

import app.observables.mutable.MutableProperty;

import io.reactivex.Observable;

import java.util.Optional;

/** The wallet's balance (empty without a wallet) and its debt bill, as the home screen shows them. */
public class DropoffSource {
	public final State state = new State();
	public final MutableProperty<Optional<Object>> balance = new MutableProperty<>(Optional.empty());

	public Observable<Optional<Object>> observe() {
		return balance.observe();
	}

	public static class State {
		public final MutableProperty<Optional<Object>> debt = new MutableProperty<>(Optional.empty());

		public Observable<Optional<Object>> changes() {
			return debt.observe();
		}
	}
}
