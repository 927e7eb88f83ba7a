/*
 * Only holds a logger named for this class.
 */
package geocoding;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Addresses for points.
 */
public class ReverseGeocoder {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(ReverseGeocoder.class, null);
}
