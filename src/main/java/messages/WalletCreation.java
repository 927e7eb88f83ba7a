/*
 * Message 55 carries a single optional account id in field 1; when account is null, writeFields
 * writes nothing and the body is empty.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 55: creates a wallet account (for a company account, or the passenger's own when none); answered with the new account (Snapshot). */
public class WalletCreation extends Message {
	public DeviceId account;

	public WalletCreation(DeviceId account) {
		this.account = account;
	}

	@Override
	public int getId() {
		return 55;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (account != null) out.writeString(1, account.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Reading field 1 always yields a non-null account, even for an empty string.
		if (field == 1) account = new DeviceId(in.readString());
		else return false;
		return true;
	}
}
