/*
 * Carries sentAt as int64 field 1 under message id 6; any other field makes readField return
 * false.
 */
package protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 6: a ping stamped with its sender's clock. */
public class Ping extends Message {
	public long sentAt;

	public Ping(long sentAt) {
		this.sentAt = sentAt;
	}

	@Override
	public int getId() {
		return 6;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt64(1, sentAt);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		sentAt = in.readInt64();
		return true;
	}
}
