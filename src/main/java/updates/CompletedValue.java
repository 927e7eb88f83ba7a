/*
 * Callable that always yields OPENED_STORE, used once the store page has been opened.
 */
package updates;

import app.update.AppUpdater;

import java.util.concurrent.Callable;

/**
 * The outcome once the store page was opened.
 */
public final class CompletedValue implements Callable<AppUpdater.UpdateStatus> {
	/**
	 * Stateless, so this one instance can be shared everywhere.
	 */
	public static final CompletedValue INSTANCE = new CompletedValue();

	@Override
	public AppUpdater.UpdateStatus call() {
		return AppUpdater.UpdateStatus.OPENED_STORE;
	}
}
