/*
 * Carries a list of options and one selected id as protobuf wire fields. writeFields turns each
 * DeviceSnapshotResponse into its own embedded message of id and data, then writes selectedId.
 * readField is called once per top-level field and rebuilds one option for each field-1
 * occurrence.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.DeviceId;
import model.DeviceSnapshotResponse;

/**
 * Message 319: the options the backend offers the passenger (the companies one can ride for) and
 * the id of the selected one (empty: none). Each option is an embedded [1 id, 2 name].
 */
public class OptionList extends Message {
	public final List<DeviceSnapshotResponse> options = new ArrayList<>();
	public String selectedId = "";

	@Override
	public int getId() {
		return 319;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (DeviceSnapshotResponse option : options) {
			// The option is built in its own buffer so it can go as one length-prefixed field 1;
			// flush must run first, else bytes still held by the CodedOutputStream would be
			// missing.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream nested = CodedOutputStream.newInstance(bytes);
			nested.writeString(1, option.deviceId.value);
			nested.writeString(2, option.data);
			nested.flush();
			out.writeByteArray(1, bytes.toByteArray());
		}
		out.writeString(2, selectedId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) {
			CodedInputStream nested = CodedInputStream.newInstance(in.readByteArray());
			String id = "";
			String name = "";
			int tag;
			// Reads embedded tags until readTag returns 0 at the end of the bytes; a missing id or
			// name stays empty, and unknown fields are skipped.
			while ((tag = nested.readTag()) != 0) {
				if (tag >>> 3 == 1) id = nested.readString();
				else if (tag >>> 3 == 2) name = nested.readString();
				else nested.skipField(tag);
			}
			options.add(new DeviceSnapshotResponse(new DeviceId(id), name));
		} else if (field == 2) {
			selectedId = in.readString();
		} else {
			return false;
		}
		return true;
	}
}
