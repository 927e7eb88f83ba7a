/*
 * Moves an id, tag and text as wire fields 1 to 3. readField replaces each field as it arrives and
 * returns false for any other number.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 31: a detail of an account under a tag (the answer to AccountDetailsRequest). */
public class Record extends Message {
	public DeviceId id;
	public String tag = "";
	public String text = "";

	public Record(DeviceId id, String tag, String text) {
		this.id = id;
		this.tag = tag;
		this.text = text;
	}

	@Override
	public int getId() {
		return 31;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null id is left off the wire. Reading a message without field 1 keeps whatever id the
		// constructor was given.
		if (id != null) out.writeString(1, id.value);
		out.writeString(2, tag);
		out.writeString(3, text);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) id = new DeviceId(in.readString());
		else if (field == 2) tag = in.readString();
		else if (field == 3) text = in.readString();
		else return false;
		return true;
	}
}
