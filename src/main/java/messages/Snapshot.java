/*
 * Moves an id, name and balance as wire fields 1 to 3. The balance is a double and is written even
 * when 0. readField replaces each field as it arrives and leaves other numbers unread.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 30: an account (the answer to AccountRequest): its id, name and balance. */
public class Snapshot extends Message {
	public DeviceId id;
	public String name = "";
	public double balance;

	public Snapshot(DeviceId id, String name, double balance) {
		this.id = id;
		this.name = name;
		this.balance = balance;
	}

	@Override
	public int getId() {
		return 30;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null id is left off the wire; field 1, when read back, is wrapped in a new DeviceId.
		if (id != null) out.writeString(1, id.value);
		out.writeString(2, name);
		out.writeDouble(3, balance);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) id = new DeviceId(in.readString());
		else if (field == 2) name = in.readString();
		else if (field == 3) balance = in.readDouble();
		else return false;
		return true;
	}
}
