/*
 * Serializes a subscription as message 35 using protobuf field numbers: writeFields emits id,
 * title and removed as fields 1, 2 and 3, and readField restores the same three and returns false
 * for any other number. plan is neither written nor read, so it does not survive a round trip.
 */
package snapshot;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/**
 * Message 35: a subscription (plan) of the passenger as the backend pushes it; removed tells that
 * the backend dropped it. plan holds the plan's details where the app has them. Equal by id.
 */
public class SessionSnapshot extends Message {
	public DeviceId id;
	public String title = "";
	public Object plan;
	public boolean removed;

	public SessionSnapshot(DeviceId id, String title) {
		this.id = id;
		this.title = title;
	}

	@Override
	public int getId() {
		return 35;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// id must be set before writing, because a null id throws NullPointerException here.
		out.writeString(1, id.value);
		out.writeString(2, title);
		out.writeBool(3, removed);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// A field that appears twice keeps the last value read.
		if (field == 1) id = new DeviceId(in.readString());
		else if (field == 2) title = in.readString();
		else if (field == 3) removed = in.readBool();
		else return false;
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SessionSnapshot && id.equals(((SessionSnapshot) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
