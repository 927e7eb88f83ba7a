/*
 * Provides one shared instance and logger, plus CachedEnum, which an enum implements to expose the
 * string id it is stored under.
 */
package cache;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * Enum states kept in the cache by their ids.
 */
public final class EnumCache {
	public static final EnumCache INSTANCE = new EnumCache();
	public static final Logger LOGGER = LoggerFactory.DEFAULT.getLogger(EnumCache.class, null);

	/** An enum constant stored by its id. */
	public interface CachedEnum {
		String getId();
	}
}
