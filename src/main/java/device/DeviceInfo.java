/*
 * A non-instantiable holder of a single static logger, created when the class is first
 * initialised.
 */
package device;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

/** The logger of the device checks (emulator, root). */
public final class DeviceInfo {
	public static final Logger logger = LoggerFactory.DEFAULT.getLogger(DeviceInfo.class, null);

	private DeviceInfo() {
	}
}
