/*
 * Exists only to hold a static logger; the private constructor prevents instances.
 */
package region;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The logger of the region info lookups. */
public final class RegionInfoProvider {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(RegionInfoProvider.class, null);

	private RegionInfoProvider() {
	}
}
