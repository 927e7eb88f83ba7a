/*
 * Holds only a logger, named after this class, for messages about nearby place lookups.
 */
package platform;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Nearby places through the platform's places library.
 */
public class AndroidPlacesProvider {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(AndroidPlacesProvider.class, null);
}
