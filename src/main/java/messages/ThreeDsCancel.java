/*
 * Carries one order id as protobuf field 1 under message id 152. The constructor turns a null id
 * into an empty string, so writeFields always has a string to write.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 152: the passenger cancelled the 3-D Secure check of an order's card payment (the payment is dropped); answered by an Ack. */
public class ThreeDsCancel extends Message {
	public String orderId = "";

	public ThreeDsCancel(String orderId) {
		this.orderId = orderId == null ? "" : orderId;
	}

	@Override
	public int getId() {
		return 152;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, orderId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Any field number other than 1 is left unread and reported with false. A repeated field 1
		// overwrites the earlier id.
		if (field != 1) return false;
		orderId = in.readString();
		return true;
	}
}
