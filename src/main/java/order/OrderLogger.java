/*
 * Single shared instance that writes errors, with a message, to a logger named OrderLogger.
 */
package order;

import com.multibrains.core.log.Logger;

/**
 * The order log: errors are written with their message and stack trace.
 */
public final class OrderLogger {
	/**
	 * The only instance; the private constructor prevents any other.
	 */
	public static final OrderLogger LOGGER = new OrderLogger();
	public final Logger logger = new Logger("OrderLogger");

	private OrderLogger() {
	}

	public void logError(Throwable error, String message) {
		logger.error(error, message);
	}
}
