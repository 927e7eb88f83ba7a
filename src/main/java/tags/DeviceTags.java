/*
 * Holds a settable DevicePreferences reference, null until assigned.
 */
package tags;

import storage.DevicePreferences;

/**
 * Where the device's id tags are kept.
 */
public class DeviceTags {
	public DevicePreferences store;
}
