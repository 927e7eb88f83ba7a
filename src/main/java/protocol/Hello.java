/*
 * Writes the device id as string field 1 and the last message id as int64 field 2, under message
 * id 1.
 */
package protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 1: the client's greeting with its device id and the last message id it has seen. */
public class Hello extends Message {
	public String deviceId = "";
	public long lastMessageId;

	public Hello(String deviceId, long lastMessageId) {
		this.deviceId = deviceId;
		this.lastMessageId = lastMessageId;
	}

	@Override
	public int getId() {
		return 1;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, deviceId);
		out.writeInt64(2, lastMessageId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Each known field overwrites its value, so a repeated field keeps the last one read. Any
		// other number returns false without reading.
		if (field == 1) deviceId = in.readString();
		else if (field == 2) lastMessageId = in.readInt64();
		else return false;
		return true;
	}
}
