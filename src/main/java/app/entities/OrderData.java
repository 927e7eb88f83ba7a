/*
 * An immutable pair of start and end ids for an order's range.
 */
package app.entities;

import model.DeviceId;

/** The ends of an order's range: where it starts and where it ends. */
public class OrderData {
	public final DeviceId start;
	public final DeviceId end;

	public OrderData(DeviceId start, DeviceId end) {
		this.start = start;
		this.end = end;
	}
}
