/*
 * Encodes one topic push under message id 318: the topic travels as its enum ordinal, followed by
 * an optional device id, a position and a time. Reading maps each field number back, so the order
 * of the Topic constants decides what each ordinal means.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 318: a push on a topic about one item (a driver that left the radar, or where a listed driver is). */
public class TopicMessage extends Message {
	public Topic topic = Topic.RADAR_DRIVER;
	public DeviceId deviceId;
	public double latitude;
	public double longitude;
	/** When the item was there (ms since the epoch). */
	public long time;

	@Override
	public int getId() {
		return 318;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeUInt32(1, topic.ordinal());
		// A null deviceId leaves field 2 out, and a reader then leaves deviceId null.
		if (deviceId != null) out.writeString(2, deviceId.value);
		out.writeDouble(3, latitude);
		out.writeDouble(4, longitude);
		out.writeInt64(5, time);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			// The ordinal indexes Topic.values() directly: 0 gives RADAR_DRIVER, 1 gives
			// DRIVER_POSITION, and any other number throws ArrayIndexOutOfBoundsException.
			case 1: topic = Topic.values()[in.readUInt32()]; break;
			case 2: deviceId = new DeviceId(in.readString()); break;
			case 3: latitude = in.readDouble(); break;
			case 4: longitude = in.readDouble(); break;
			case 5: time = in.readInt64(); break;
			default: return false;
		}
		return true;
	}
}
