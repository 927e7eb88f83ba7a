/*
 * Protobuf message 111 carrying an order id and a status. writeFields writes the id string as
 * field 1 and the status ordinal as field 2, skipping null fields; readField rebuilds them and
 * returns false for any other field number.
 */
package app.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import domain.OrderStatus;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/** Message 111: an order's new status (the answer to a removal: the status it was removed in). */
public class StatusChange extends Message {
	public DeviceId orderId;
	public OrderStatus value;

	public StatusChange(DeviceId orderId, OrderStatus value) {
		this.orderId = orderId;
		this.value = value;
	}

	@Override
	public int getId() {
		return 111;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (orderId != null) out.writeString(1, orderId.value);
		// Reading uses values()[n], so the OrderStatus constants must keep the same order on the
		// sending and receiving sides.
		if (value != null) out.writeInt32(2, value.ordinal());
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) orderId = new DeviceId(in.readString());
		else if (field == 2) value = OrderStatus.values()[in.readInt32()];
		else return false;
		return true;
	}
}
