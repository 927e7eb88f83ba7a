/*
 * Carries only the device id as field 1, written when non-null; the request id travels through
 * Message as field 15.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 33: asks for an account by id; answered with a Snapshot. */
public class AccountRequest extends Message {
	public DeviceId deviceId;

	public AccountRequest(DeviceId deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public int getId() {
		return 33;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (deviceId != null) out.writeString(1, deviceId.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Any field but 1 returns false, so mergeFrom skips it.
		if (field != 1) return false;
		deviceId = new DeviceId(in.readString());
		return true;
	}
}
