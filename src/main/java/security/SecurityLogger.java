/*
 * A single shared instance, enforced by the private constructor, that forwards each error with its
 * message to a logger named SecurityLogger.
 */
package security;

import com.multibrains.core.log.Logger;

/**
 * The security log: errors are written with their message and stack trace.
 */
public final class SecurityLogger {
	public static final SecurityLogger LOGGER = new SecurityLogger();
	public final Logger logger = new Logger("SecurityLogger");

	private SecurityLogger() {
	}

	public void logError(Throwable error, String message) {
		logger.error(error, message);
	}
}
