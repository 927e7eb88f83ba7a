/*
 * Error consumer for a cancel request; it only writes a warning with the error's text to the
 * services' logger and does not rethrow.
 */
package app.callbacks;

import app.cancellation.Services;

import io.reactivex.functions.Consumer;

/** Logs a cancel request that failed (the screen then shows it as failed). */
public final class CancelResultHandler implements Consumer<Throwable> {
	public final Services services;

	public CancelResultHandler(Services services) {
		this.services = services;
	}

	@Override
	public void accept(Throwable error) {
		services.log.warn("Cancel failed: " + error);
	}
}
