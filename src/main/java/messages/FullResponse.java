/*
 * Base of list answers that encodes and decodes two repeated fields: each entry as a nested
 * message of an id and optional coordinates, and each bare id as a string. Subclasses supply only
 * the message id. Reading appends to the lists and creates each list when its first item arrives.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lists.ListState;

import model.DeviceId;
import model.ProfileKey;

/**
 * A list answer of the backend: its entries, or (older form) only the ids of the listed items.
 * On the wire each entry is an embedded [1 id, 2 latitude, 3 longitude]; each id is field 2.
 */
public abstract class FullResponse extends Message {
	public List entries;
	public List<DeviceId> deviceIds;

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (entries != null) {
			for (Object entry : entries) {
				// Entries must be ListState objects; any other type throws ClassCastException.
				ListState state = (ListState) entry;
				// Each entry is encoded into its own buffer first, because a nested message goes
				// on the wire as length-delimited bytes.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				CodedOutputStream nested = CodedOutputStream.newInstance(bytes);
				nested.writeString(1, state.id.value);
				// Without a point, neither coordinate is written, and reading that entry gives a
				// null point.
				if (state.point != null) {
					nested.writeDouble(2, state.point.latitude);
					nested.writeDouble(3, state.point.longitude);
				}
				// The flush pushes the buffered bytes into the array before toByteArray reads it.
				nested.flush();
				out.writeByteArray(1, bytes.toByteArray());
			}
		}
		if (deviceIds != null) {
			for (DeviceId id : deviceIds) out.writeString(2, id.value);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) {
			CodedInputStream nested = CodedInputStream.newInstance(in.readByteArray());
			String id = null;
			Double latitude = null;
			Double longitude = null;
			int tag;
			// Reads nested tags until 0 marks the end of the bytes. tag >>> 3 drops the three
			// wire-type bits to leave the field number, and unknown fields are skipped.
			while ((tag = nested.readTag()) != 0) {
				switch (tag >>> 3) {
					case 1: id = nested.readString(); break;
					case 2: latitude = nested.readDouble(); break;
					case 3: longitude = nested.readDouble(); break;
					default: nested.skipField(tag);
				}
			}
			if (entries == null) entries = new ArrayList<>();
			// A point is built only when a latitude was read.
			entries.add(new ListState(new DeviceId(id), latitude == null ? null : new ProfileKey(latitude, longitude)));
		} else if (field == 2) {
			if (deviceIds == null) deviceIds = new ArrayList<>();
			deviceIds.add(new DeviceId(in.readString()));
		} else {
			return false;
		}
		return true;
	}
}
