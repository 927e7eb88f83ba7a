/*
 * Maps each device id to its marker, and iterates in insertion order.
 */
package fleet;

import java.util.LinkedHashMap;
import java.util.Map;

import markers.DeviceMarker;

import model.DeviceId;

/**
 * The markers of the drivers' devices on the map, by device.
 */
public class DeviceMarkers {
	public final Map<DeviceId, DeviceMarker> markers = new LinkedHashMap<>();
}
