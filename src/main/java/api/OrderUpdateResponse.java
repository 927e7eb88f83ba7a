/*
 * Message 43 carries one boolean in field 1. readField accepts only that field and returns false
 * for any other, so the caller can deal with unknown fields.
 */
package api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 43: the backend's answer to an order update: whether the order was changed. */
public class OrderUpdateResponse extends messages.Message {
	public boolean updated;

	public OrderUpdateResponse(boolean updated) {
		this.updated = updated;
	}

	@Override
	public int getId() {
		return 43;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeBool(1, updated);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		updated = in.readBool();
		return true;
	}
}
