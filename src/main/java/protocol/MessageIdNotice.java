/*
 * Encodes a single int64 field, number 1, under message id 3; readField rejects every other field
 * number.
 */
package protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 3: the id of the last message the server holds for this client. */
public class MessageIdNotice extends Message {
	public long messageId;

	public MessageIdNotice(long messageId) {
		this.messageId = messageId;
	}

	@Override
	public int getId() {
		return 3;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt64(1, messageId);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		messageId = in.readInt64();
		return true;
	}
}
