/*
 * Writes the order id as field 1 and the coupon id as field 2, both every time; readField restores
 * them.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 154: the coupon (one of the passenger's, by id) chosen for a running order; answered by an Ack, the order is pushed with it. */
public class CouponRequest extends Message {
	public String orderId = "";
	public String couponId = "";

	public CouponRequest(String orderId, String couponId) {
		// Nulls become empty strings here, so writeFields never passes a null to the stream.
		this.orderId = orderId == null ? "" : orderId;
		this.couponId = couponId == null ? "" : couponId;
	}

	@Override
	public int getId() {
		return 154;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, orderId);
		out.writeString(2, couponId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: orderId = in.readString(); break;
			case 2: couponId = in.readString(); break;
			// Any other field returns false, so mergeFrom skips it.
			default: return false;
		}
		return true;
	}
}
