/*
 * Moves a device id and a page of CacheEntry messages, each encoded by MessageCodec and nested as
 * bytes in field 2. readField appends entries in arrival order, keeping the order the wire gives
 * them.
 */
package messages;

import app.entry.CacheEntry;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.DeviceId;

import net.MessageCodec;

/** Message 39: a page of an account's wallet transactions, newest first (the answer to VersionedId). */
public class SummaryMessage extends Message {
	public DeviceId deviceId;
	public final List<CacheEntry> entries = new ArrayList<>();

	public SummaryMessage(DeviceId deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public int getId() {
		return 39;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (deviceId != null) out.writeString(1, deviceId.value);
		for (CacheEntry entry : entries) out.writeByteArray(2, MessageCodec.encode(entry));
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// A decoded field 2 that is not a CacheEntry fails the cast; a null deviceId is never
		// written.
		if (field == 1) deviceId = new DeviceId(in.readString());
		else if (field == 2) entries.add((CacheEntry) MessageCodec.decode(in.readByteArray()));
		else return false;
		return true;
	}
}
