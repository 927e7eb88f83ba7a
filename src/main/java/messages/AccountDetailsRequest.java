/*
 * Writes the device id as field 1 when one is present and the tag as field 2 every time. Reading
 * fills the same two fields and reports any other number as unknown, so Message.mergeFrom skips
 * it.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 34: asks for an account's detail under a tag; answered with a Record. */
public class AccountDetailsRequest extends Message {
	public DeviceId deviceId;
	public String tag = "";

	public AccountDetailsRequest(DeviceId deviceId, String tag) {
		this.deviceId = deviceId;
		this.tag = tag;
	}

	@Override
	public int getId() {
		return 34;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A null deviceId writes no field 1, and a reader then keeps whatever deviceId it already
		// had.
		if (deviceId != null) out.writeString(1, deviceId.value);
		// Written on every call, so tag must not be null here.
		out.writeString(2, tag);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) deviceId = new DeviceId(in.readString());
		else if (field == 2) tag = in.readString();
		else return false;
		return true;
	}
}
