/*
 * Holds only a static logger; the private constructor prevents instances.
 */
package reporting;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The error reporter's logger. */
public final class Reporter {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(Reporter.class, null);

	private Reporter() {
	}
}
