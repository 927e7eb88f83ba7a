/*
 * Shortcut for the default factory's getLogger with no suffix, so each call builds a new Logger.
 */
package logging;

import com.multibrains.core.log.Logger;

/** A logger named after its class. */
public final class LoggerProvider {
	public static Logger provide(Class<?> owner) {
		return LoggerFactory.DEFAULT.getLogger(owner, null);
	}
}
