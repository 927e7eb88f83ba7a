/*
 * Holds only a logger, named after this class, for geocoding messages.
 */
package platform;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Geocoding through the platform's Geocoder.
 */
public class AndroidGeocoder {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(AndroidGeocoder.class, null);
}
