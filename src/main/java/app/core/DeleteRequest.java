/*
 * Outgoing message with id 50 and an empty body: writeFields writes nothing and readField returns
 * false for every field number.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import messages.Message;

/** Message 50: asks the backend to delete the signed-in account; it has no fields. */
public class DeleteRequest extends Message {
	@Override
	public int getId() {
		return 50;
	}

	@Override
	public void writeFields(CodedOutputStream out) {
	}

	@Override
	public boolean readField(int field, CodedInputStream in) {
		return false;
	}
}
