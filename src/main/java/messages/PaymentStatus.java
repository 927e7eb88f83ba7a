/*
 * Round-trips an order id and a completed flag as wire fields 1 and 2. readField replaces each
 * field as it arrives and leaves unknown numbers unread.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 151: asks for the status of an order's payment (orderId) and answers it (completed: the order is paid). */
public class PaymentStatus extends Message {
	public String orderId = "";
	public boolean completed;

	public PaymentStatus(String orderId) {
		// A null id is stored as empty, so writeFields always has a string to write.
		this.orderId = orderId == null ? "" : orderId;
	}

	@Override
	public int getId() {
		return 151;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, orderId);
		out.writeBool(2, completed);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: orderId = in.readString(); break;
			case 2: completed = in.readBool(); break;
			default: return false;
		}
		return true;
	}
}
