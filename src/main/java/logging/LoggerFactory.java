/*
 * One shared factory, reachable under four static names, builds a new Logger on every call; create
 * and getLogger give the same result.
 */
package logging;

import com.multibrains.core.log.Logger;

/**
 * Hands out loggers named after the class that uses them (and an optional suffix).
 */
public class LoggerFactory {
	public static final LoggerFactory instance = new LoggerFactory();
	public static final LoggerFactory INSTANCE = instance;
	public static final LoggerFactory DEFAULT = instance;
	public static final LoggerFactory factory = instance;

	public Logger create(Class<?> owner, String suffix) {
		return getLogger(owner, suffix);
	}

	public Logger getLogger(Class<?> owner, String suffix) {
		// Example: owner PlaceDetailsService with suffix "net" gives the name
		// "PlaceDetailsService.net", and a null suffix gives "PlaceDetailsService". A null owner
		// throws.
		String tag = owner.getSimpleName();
		return new Logger(suffix == null ? tag : tag + "." + suffix);
	}
}
