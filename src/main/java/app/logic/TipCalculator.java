/*
 * Holds only a class-level logger, created once when the class loads.
 */
package app.logic;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The tip estimate's log. */
public final class TipCalculator {
	public static final Logger LOG = LoggerFactory.INSTANCE.getLogger(TipCalculator.class, null);

	private TipCalculator() {
	}
}
