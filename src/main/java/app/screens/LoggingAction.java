/*
 * An Rx error consumer that logs each Throwable at error level under one fixed message, passing
 * the Throwable along.
 */
package app.screens;

import com.multibrains.core.log.Logger;

import io.reactivex.functions.Consumer;

/** Logs an error of a screen's flow. */
public final class LoggingAction implements Consumer<Throwable> {
	public final Logger logger;
	public final int kind;

	public LoggingAction(Logger logger, int kind) {
		this.logger = logger;
		this.kind = kind;
	}

	@Override
	public void accept(Throwable error) {
		logger.error("Flow failed", error);
	}
}
