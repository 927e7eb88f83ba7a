/*
 * Holds only the device it was built with; the reference cannot be changed.
 */
package markers;

import data.Device;

/**
 * The map marker of a driver's device.
 */
public class DeviceMarker {
	public final Device device;

	public DeviceMarker(Device device) {
		this.device = device;
	}
}
