/*
 * Holds one shared static logger; the private constructor blocks instances.
 */
package storage;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Values kept in preferences as JSON.
 */
public final class PreferenceHelper {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(PreferenceHelper.class, null);

	private PreferenceHelper() {
	}
}
