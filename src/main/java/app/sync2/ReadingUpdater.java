/*
 * Loads the stored default tip once at construction into a BehaviorSubject. Updates are written
 * back through Settings, and each new amount is published only after its write completes. It also
 * writes the selected id under its own key.
 */
package app.sync2;

import app.framework.Settings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Keeps the passenger's default tip amount in the settings (key DEFAULT_TIP_KEY) and tells its
 * changes.
 */
public class ReadingUpdater {
	public static final String DEFAULT_TIP_KEY = "defaultTipAmount";
	public final Settings store;
	public final BehaviorSubject<Double> amounts;

	public ReadingUpdater(Settings store) {
		this.store = store;
		String stored = store.get(DEFAULT_TIP_KEY);
		// An absent setting starts the amount at 0.0. A stored text that is not a number throws
		// NumberFormatException here.
		amounts = BehaviorSubject.createDefault(stored == null ? 0.0 : Double.parseDouble(stored));
	}

	/** Stores the amount; its observers get it once it is stored. */
	public Completable update(double value) {
		// fromAction is lazy, and doOnComplete runs only on success, so a failed write publishes
		// nothing.
		return Completable.fromAction(new DelayedUpdate(this, DEFAULT_TIP_KEY, value))
				.doOnComplete(() -> amounts.onNext(value));
	}

	/** The chosen id (StatusMapper), kept in the settings under SELECTED_ID_KEY; null removes it. */
	public static final String SELECTED_ID_KEY = "selectedId";

	public Completable update(model.DeviceId id) {
		// The id is stored as its String.valueOf text; null is passed on to store.put as null.
		return Completable.fromAction(() -> store.put(SELECTED_ID_KEY, id == null ? null : String.valueOf(id)));
	}

	public Observable<Double> observe() {
		// A BehaviorSubject, so each new observer gets the current amount first.
		return amounts;
	}
}
