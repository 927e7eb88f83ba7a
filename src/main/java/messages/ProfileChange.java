/*
 * Serializes the fields of the ProfileSnapshot it was given. When reading, it writes each arriving
 * field straight into that same snapshot. The snapshot reference is final, but its contents change
 * with every readField call.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

import snapshot.ProfileSnapshot;

/** Message 36: a profile record the backend added, changed or (removed) dropped. */
public class ProfileChange extends Message {
	public final ProfileSnapshot snapshot;

	public ProfileChange(ProfileSnapshot snapshot) {
		this.snapshot = snapshot;
	}

	@Override
	public int getId() {
		return 36;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// The snapshot's id must be set, as its value is written unconditionally; deviceId is
		// optional.
		out.writeString(1, snapshot.id.value);
		if (snapshot.deviceId != null) out.writeString(2, snapshot.deviceId.value);
		out.writeString(3, snapshot.title);
		out.writeBool(4, snapshot.active);
		out.writeBool(5, snapshot.removed);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Each id arrives as a string and is wrapped in a new DeviceId.
		if (field == 1) snapshot.id = new DeviceId(in.readString());
		else if (field == 2) snapshot.deviceId = new DeviceId(in.readString());
		else if (field == 3) snapshot.title = in.readString();
		else if (field == 4) snapshot.active = in.readBool();
		else if (field == 5) snapshot.removed = in.readBool();
		else return false;
		return true;
	}
}
