package app.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/** Message 110: removes a finished order from the passenger's list; answered with app.model.StatusChange. */
public class DeleteOrderRequest extends Message {
	public DeviceId orderId;

	public DeleteOrderRequest(DeviceId orderId) {
		this.orderId = orderId;
	}

	@Override
	public int getId() {
		return 110;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (orderId != null) out.writeString(1, orderId.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) orderId = new DeviceId(in.readString());
		else return false;
		return true;
	}
}
