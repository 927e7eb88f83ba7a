/*
 * Base for start/stop helpers. start runs onStart only on the first call after construction or
 * after stop. Subclasses put their subscriptions in disposables so that stop ends them.
 */
package app.watch;

import app.observables.mutable.MutableProperty;
import app.timezone.TimezoneProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Something the home screen starts and stops: it follows its sources while started. It holds the
 * preorder deadline (ms, 0 = ride now) and the time-zone offset the deadline was picked at.
 */
public abstract class Watcher {
	public final MutableProperty<Long> deadline = new MutableProperty<>(0L);
	/**
	 * Read once, when the watcher is constructed.
	 */
	public long lastOffset = TimezoneProvider.offset();
	public final CompositeDisposable disposables = new CompositeDisposable();
	public boolean started;

	/** Starts following the sources; the argument is what the caller hands on (may be null). */
	public void start(Object argument) {
		if (!started) {
			started = true;
			onStart(argument);
		}
	}

	public void stop() {
		started = false;
		// Disposes the held subscriptions but keeps the container usable for the next start.
		disposables.clear();
	}

	protected abstract void onStart(Object argument);
}
