/*
 * Holds one static logger from the factory instance; the private constructor prevents instances.
 */
package service;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/**
 * The logger of the service-class selection.
 */
public final class ServiceLog {
	public static final Logger LOGGER = LoggerFactory.instance.getLogger(ServiceLog.class, null);

	private ServiceLog() {
	}
}
