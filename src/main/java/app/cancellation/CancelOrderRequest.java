/*
 * Wire message that cancels an order. writeFields puts each value into protobuf's coded stream
 * under a field number from 1 to 8. readField takes one numbered field at a time and assigns it,
 * so a message is rebuilt by calling it for every field read.
 */
package app.cancellation;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/**
 * Message 114: cancels an order: its id and status, the reason (id and text), the comment, whether
 * the fee was confirmed, and where the car was; answered with CancelOrderResponse.
 */
public class CancelOrderRequest extends Message {
	public DeviceId orderId;
	public int status;
	public int reasonId;
	/**
	 * Starts as an empty string, so a fresh request has a string to write for field 4.
	 */
	public String reasonText = "";
	public String comment = "";
	public boolean confirmed;
	public double latitude;
	public double longitude;

	@Override
	public int getId() {
		return 114;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// Field 1 is left out when orderId is null; a reader then keeps its own orderId unset.
		if (orderId != null) out.writeString(1, orderId.value);
		// Every other field is written even at its default value, such as status 0 or confirmed
		// false.
		out.writeInt32(2, status);
		out.writeInt32(3, reasonId);
		out.writeString(4, reasonText);
		out.writeString(5, comment);
		out.writeBool(6, confirmed);
		out.writeDouble(7, latitude);
		out.writeDouble(8, longitude);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			// The string read becomes a new DeviceId, which replaces any earlier orderId.
			case 1: orderId = new DeviceId(in.readString()); break;
			case 2: status = in.readInt32(); break;
			case 3: reasonId = in.readInt32(); break;
			case 4: reasonText = in.readString(); break;
			case 5: comment = in.readString(); break;
			case 6: confirmed = in.readBool(); break;
			case 7: latitude = in.readDouble(); break;
			case 8: longitude = in.readDouble(); break;
			// An unknown field number returns false, so the caller can skip it; each known number
			// returns true after assigning.
			default: return false;
		}
		return true;
	}
}
