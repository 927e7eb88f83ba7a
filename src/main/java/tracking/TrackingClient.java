/*
 * Registers device info with a tracking service and may throw any Exception.
 */
package tracking;

import metadata.DeviceInfo;

/**
 * The install-tracking service the device is registered with.
 */
public interface TrackingClient {
	void register(DeviceInfo info) throws Exception;
}
