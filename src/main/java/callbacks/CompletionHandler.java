/*
 * Fills two RxJava roles, each set up by its own constructor: as an Action it logs a loop's
 * completion through that loop's logger, and as a Consumer of Throwable it logs failures under the
 * owner class's logger. Each instance sets only one of loop and ownerLogger and leaves the other
 * null.
 */
package callbacks;

import app.connection.ConnectionLoop;

import com.multibrains.core.log.Logger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import logging.LoggerFactory;

/**
 * Logs the end of a connection loop; built for another owner (the AppUpdater), it logs the
 * owner's failure under the owner's class logger.
 */
public final class CompletionHandler implements Action, Consumer<Throwable> {
	public final ConnectionLoop loop;
	public final Logger ownerLogger;

	public CompletionHandler(ConnectionLoop loop) {
		this.loop = loop;
		this.ownerLogger = null;
	}

	public CompletionHandler(Object owner) {
		this.loop = null;
		this.ownerLogger = LoggerFactory.DEFAULT.getLogger(owner.getClass(), null);
	}

	@Override
	public void run() {
		// hashCode tells apart loops in the log when several run in turn.
		loop.logger.debug("Connection loop " + loop.hashCode() + " completed");
	}

	@Override
	public void accept(Throwable error) {
		ownerLogger.error(error, "Failed");
	}
}
