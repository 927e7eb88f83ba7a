/*
 * MAIN is created once, when the class loads, and shared by every caller.
 */
package app.util;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The app's shared loggers. */
public final class Loggers {
	public static final Logger MAIN = LoggerFactory.INSTANCE.getLogger(Loggers.class, null);

	private Loggers() {
	}
}
