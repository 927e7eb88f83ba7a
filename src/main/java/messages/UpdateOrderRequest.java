/*
 * Sends message 42 with up to three fields: the order id (named deviceId), the paying wallet's id
 * and the amount. Only deviceId is set by the constructor; walletId and paidAmount are assigned
 * afterwards, and an unset wallet is simply left out.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 42: pays the order from a wallet: the order's id, the wallet's id and the amount. */
public class UpdateOrderRequest extends Message {
	public DeviceId deviceId;
	public DeviceId walletId;
	public double paidAmount;

	public UpdateOrderRequest(DeviceId deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public int getId() {
		return 42;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (deviceId != null) out.writeString(1, deviceId.value);
		if (walletId != null) out.writeString(2, walletId.value);
		// paidAmount is always written, so a request without an amount carries 0.0.
		out.writeDouble(3, paidAmount);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) deviceId = new DeviceId(in.readString());
		else if (field == 2) walletId = new DeviceId(in.readString());
		else if (field == 3) paidAmount = in.readDouble();
		else return false;
		return true;
	}
}
