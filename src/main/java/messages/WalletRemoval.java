/*
 * Message 58 names the wallet to remove in field 1. A null walletId gives an empty body, and
 * reading field 1 always produces a non-null id.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 58: removes a wallet account of the passenger (with its transactions); answered with an Ack. */
public class WalletRemoval extends Message {
	public DeviceId walletId;

	public WalletRemoval(DeviceId walletId) {
		this.walletId = walletId;
	}

	@Override
	public int getId() {
		return 58;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (walletId != null) out.writeString(1, walletId.value);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Other field numbers are left unread and reported with false.
		if (field == 1) walletId = new DeviceId(in.readString());
		else return false;
		return true;
	}
}
