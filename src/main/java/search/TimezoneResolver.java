/*
 * Holds the point to resolve, a fallback flag that TimezoneCallback sets, and a logger obtained
 * from the default factory once per instance.
 */
package search;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

import model.ProfileKey;

/**
 * The time zone of a point; the point is cleared once resolved.
 */
public class TimezoneResolver {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(TimezoneResolver.class, null);
	public ProfileKey point;
	public boolean fallback;
}
