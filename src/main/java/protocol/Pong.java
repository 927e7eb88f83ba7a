/*
 * Writes pingSentAt and serverTime as int64 fields 1 and 2, under message id 7.
 */
package protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 7: the answer to a ping, with the ping's send time and the answerer's clock. */
public class Pong extends Message {
	public long pingSentAt;
	public long serverTime;

	/**
	 * serverTime is passed in boxed and unboxed into the long field.
	 */
	public Pong(long pingSentAt, Long serverTime) {
		this.pingSentAt = pingSentAt;
		this.serverTime = serverTime;
	}

	@Override
	public int getId() {
		return 7;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt64(1, pingSentAt);
		out.writeInt64(2, serverTime);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// A repeated field keeps the last value read; an unknown field returns false without
		// reading.
		if (field == 1) pingSentAt = in.readInt64();
		else if (field == 2) serverTime = in.readInt64();
		else return false;
		return true;
	}
}
