package app.domain;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import model.DeviceId;

/** Message 112: asks for the reasons the order may be cancelled with; answered with api.CancellationReasonsResponse. */
public class OrderRequest extends Message {
	public DeviceId orderId;

	public OrderRequest(DeviceId orderId) {
		this.orderId = orderId;
	}

	@Override
	public int getId() {
		return 112;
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
