/*
 * Collects subscriptions in one CompositeDisposable so they can all be disposed together.
 */
package signal;

import io.reactivex.disposables.CompositeDisposable;

/** Holds the subscriptions of an owner; each is removed once it ends. */
public class DisposableHolder {
	public final CompositeDisposable disposables = new CompositeDisposable();
}
