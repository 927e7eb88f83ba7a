/*
 * Protobuf-encoded referral message: writeFields writes the id only when set, and always writes
 * the title and the removed flag. readField fills one field per call. Equality and hash use only
 * the id, so an update and a removal of the same referral compare equal.
 */
package app.rewards;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/**
 * Message 53: a referral of the passenger as the backend pushes it: its id and the title of who
 * referred (the referral code's owner); removed tells that the backend dropped it. Equal by id.
 */
public class Referral extends Message {
	public DeviceId id;
	public String title = "";
	public boolean removed;

	public Referral(DeviceId id, String title) {
		this.id = id;
		this.title = title;
	}

	@Override
	public int getId() {
		return 53;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (id != null) out.writeString(1, id.value);
		out.writeString(2, title);
		out.writeBool(3, removed);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) id = new DeviceId(in.readString());
		else if (field == 2) title = in.readString();
		else if (field == 3) removed = in.readBool();
		else return false;
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Referral && id.equals(((Referral) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		// Gives only the title, so anything that prints the object shows who referred.
		return title;
	}
}
