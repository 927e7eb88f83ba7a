/*
 * Carries the add-card info of several gateways. MessageCodec encodes each AddCardInfo into bytes,
 * which are written as a repeated field 1. Each field 1 that is read is decoded back and appended.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import messages.Message;

import net.MessageCodec;

/** Message 81: the answer to AddCardInfoRequest, one info per known gateway. */
public class AddCardInfoList extends Message {
	/**
	 * readField appends to this list, so entries decoded earlier stay in it.
	 */
	public final List<AddCardInfo> infos = new ArrayList<>();

	@Override
	public int getId() {
		return 81;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (AddCardInfo info : infos) out.writeByteArray(1, MessageCodec.encode(info));
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		infos.add((AddCardInfo) MessageCodec.decode(in.readByteArray()));
		return true;
	}
}
