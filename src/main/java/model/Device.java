/*
 * Message 20 encodes a wallet as an optional account id (field 1) and its name (field 2).
 */
package model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 20: a wallet (an account the passenger pays from); accountId is null until stored. */
public class Device extends Message {
	public String accountId;
	public String name = "";

	public Device(String accountId, String name) {
		this.accountId = accountId;
		this.name = name;
	}

	@Override
	public int getId() {
		return 20;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null accountId leaves field 1 out, while the name is always written.
		if (accountId != null) out.writeString(1, accountId);
		out.writeString(2, name);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) accountId = in.readString();
		else if (field == 2) name = in.readString();
		else return false;
		return true;
	}

	@Override
	public String toString() {
		// Prints as Device{id name}, for example Device{42 Personal}, or Device{null Personal}
		// before the id is stored.
		return "Device{" + accountId + " " + name + "}";
	}
}
