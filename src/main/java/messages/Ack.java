/*
 * Carries only the error text as field 1. The constructor sets requestId, so writeTo also emits
 * field 15 and the answer can be matched to its request.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 9: the answer to a request with no data of its own; error is empty on success. */
public class Ack extends Message {
	public String error = "";

	public Ack(long requestId, String error) {
		this.requestId = requestId;
		this.error = error;
	}

	@Override
	public int getId() {
		return 9;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// Written even when empty, so error must not be null.
		out.writeString(1, error);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		error = in.readString();
		return true;
	}
}
