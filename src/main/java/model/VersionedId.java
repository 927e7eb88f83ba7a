/*
 * Writes and reads message 41 as protobuf fields: field 1 is the device id string and field 2 the
 * page version. MessageCodec registers it under that id, so decoding calls readField for each
 * field it finds.
 */
package model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/**
 * Message 41: asks for the next page of an account's wallet transactions, the version-th page
 * (1 is the newest); the page comes as a SummaryMessage.
 */
public class VersionedId extends Message {
	public DeviceId id;
	public long version;

	public VersionedId(DeviceId id, Long version) {
		this.id = id;
		this.version = version;
	}

	@Override
	public int getId() {
		return 41;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null id writes no field 1, so on the other side id stays as the constructor left it.
		if (id != null) out.writeString(1, id.value);
		out.writeInt64(2, version);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) id = new DeviceId(in.readString());
		else if (field == 2) version = in.readInt64();
		else return false;
		return true;
	}
}
