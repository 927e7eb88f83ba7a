/*
 * Lists the gateway ids to ask about. Each id is written as its own field 1 string, and reading
 * appends one DeviceId per field 1, in order.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import messages.Message;

import model.DeviceId;

/** Message 80: asks how cards are added to the given payment gateways (answer: AddCardInfoList). */
public class AddCardInfoRequest extends Message {
	public List<DeviceId> paymentGatewayIds = new ArrayList<>();

	@Override
	public int getId() {
		return 80;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// An empty list writes nothing, which reads back as an empty list.
		for (DeviceId id : paymentGatewayIds) out.writeString(1, id.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		paymentGatewayIds.add(new DeviceId(in.readString()));
		return true;
	}
}
