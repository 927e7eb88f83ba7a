/*
 * Immutable pair naming the source and destination device of a transfer; neither is checked for
 * null.
 */
package model;

/** A transfer between two devices (source and destination). */
public class Transfer {
	public final DeviceId sourceDevice;
	public final DeviceId destinationDevice;

	public Transfer(DeviceId sourceDevice, DeviceId destinationDevice) {
		this.sourceDevice = sourceDevice;
		this.destinationDevice = destinationDevice;
	}
}
