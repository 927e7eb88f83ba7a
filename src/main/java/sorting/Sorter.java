/*
 * Holds one shared static logger; the private constructor blocks instances.
 */
package sorting;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The logger of the name sorting. */
public final class Sorter {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(Sorter.class, null);

	private Sorter() {
	}
}
