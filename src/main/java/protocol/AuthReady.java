/*
 * Writes the session id as string field 1 under message id 2. Reading accepts only field 1 and
 * returns false for every other field number without reading it.
 */
package protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 2: the server accepted the client's hello; carries the session id it gave. */
public class AuthReady extends Message {
	/**
	 * Empty until the constructor or a read sets it.
	 */
	public String sessionId = "";

	public AuthReady(String sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public int getId() {
		return 2;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, sessionId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		sessionId = in.readString();
		return true;
	}
}
