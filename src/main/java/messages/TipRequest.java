/*
 * Serialises an order id (field 1) and a tip amount (field 2, a double) under message id 153; a
 * null id becomes an empty string, so field 1 is always written.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 153: the passenger's tip for a running order (one of the amounts it offers; 0: none); answered by an Ack, the order is pushed with it. */
public class TipRequest extends Message {
	public String orderId = "";
	public double amount;

	public TipRequest(String orderId, double amount) {
		this.orderId = orderId == null ? "" : orderId;
		this.amount = amount;
	}

	@Override
	public int getId() {
		return 153;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, orderId);
		// The amount is written even when it is 0, so a request without a tip still carries field
		// 2.
		out.writeDouble(2, amount);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: orderId = in.readString(); break;
			case 2: amount = in.readDouble(); break;
			default: return false;
		}
		return true;
	}
}
