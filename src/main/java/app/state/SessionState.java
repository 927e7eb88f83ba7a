/*
 * Mutable session fields; mode starts at NORMAL and selectedOrder starts null.
 */
package app.state;

import model.DeviceId;

/** The session: its mode and the order picked on the home screen (null for none). */
public class SessionState {
	public AppMode mode = AppMode.NORMAL;
	public DeviceId selectedOrder;
}
