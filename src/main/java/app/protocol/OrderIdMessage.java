/*
 * Shares the wire form of the order requests, the order id's string value as field 1, so
 * subclasses supply only the message id.
 */
package app.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/** A request that names one order (field 1); its id says what is asked. */
public abstract class OrderIdMessage extends Message {
	public DeviceId orderId;

	public OrderIdMessage(DeviceId orderId) {
		this.orderId = orderId;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null order id writes nothing, so the message goes out without field 1.
		if (orderId != null) out.writeString(1, orderId.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Reading wraps the string in a new DeviceId. Any other field returns false as unhandled.
		if (field == 1) orderId = new DeviceId(in.readString());
		else return false;
		return true;
	}
}
