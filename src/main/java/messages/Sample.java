/*
 * Moves a device id and a list of CacheEntry messages, each entry encoded by MessageCodec and
 * nested as bytes in field 2. readField appends one entry per occurrence and wraps field 1 in a
 * new DeviceId.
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

/** Message 32: an account of the passenger as the backend pushes it, with its pending (authorized) transactions. */
public class Sample extends Message {
	public DeviceId deviceId;
	public final List<CacheEntry> entries = new ArrayList<>();

	public Sample(DeviceId deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public int getId() {
		return 32;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (deviceId != null) out.writeString(1, deviceId.value);
		for (CacheEntry entry : entries) out.writeByteArray(2, MessageCodec.encode(entry));
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// A decoded field 2 that is not a CacheEntry fails the cast with ClassCastException.
		if (field == 1) deviceId = new DeviceId(in.readString());
		else if (field == 2) entries.add((CacheEntry) MessageCodec.decode(in.readByteArray()));
		else return false;
		return true;
	}
}
