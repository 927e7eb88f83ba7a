/*
 * Message 21 lists the wallets as repeated field 1, each a nested Device encoded through
 * MessageCodec, followed by the selected wallet's id as field 2.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.Device;

import net.MessageCodec;

/** Message 21: the passenger's wallets and the id of the selected one. */
public class WalletList extends Message {
	public final List<Device> wallets = new ArrayList<>();
	public String selectedId = "";

	@Override
	public int getId() {
		return 21;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (Device wallet : wallets) out.writeByteArray(1, MessageCodec.encode(wallet));
		out.writeString(2, selectedId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Each field 1 appends one wallet in wire order. A nested message that is not a Device
		// fails the cast with ClassCastException.
		if (field == 1) wallets.add((Device) MessageCodec.decode(in.readByteArray()));
		else if (field == 2) selectedId = in.readString();
		else return false;
		return true;
	}
}
