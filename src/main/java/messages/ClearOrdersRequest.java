/*
 * Has no fields of its own: it writes nothing but the request id when one is set, and readField
 * returns false so every other field is skipped.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

/** Message 315: stops the drivers' list and topics that SelectOrderRequest started. */
public class ClearOrdersRequest extends Message {
	@Override
	public int getId() {
		return 315;
	}

	@Override
	public void writeFields(CodedOutputStream out) {
	}

	@Override
	public boolean readField(int field, CodedInputStream in) {
		return false;
	}
}
