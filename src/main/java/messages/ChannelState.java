/*
 * Two immutable fields set once; the option's id uses the DeviceId type.
 */
package messages;

import model.DeviceId;

/** One option of a selection the backend offers: its id and its name. */
public class ChannelState {
	public final DeviceId id;
	public final String value;

	public ChannelState(DeviceId id, String value) {
		this.id = id;
		this.value = value;
	}
}
