/*
 * Wraps another Message together with a timestamp. Field 1 is the int64 timestamp. Field 2 holds
 * the payload, encoded to bytes by MessageCodec on write and decoded back on read.
 */
package protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import net.MessageCodec;

/** Message 4: a message stamped with the server's time; the payload goes as an encoded frame. */
public class TimedMessage extends Message {
	public long timestamp;
	public Message payload;

	public TimedMessage(long timestamp, Message payload) {
		this.timestamp = timestamp;
		this.payload = payload;
	}

	@Override
	public int getId() {
		return 4;
	}

	@Override
	public boolean isInitialized() {
		// Counts as initialized only once a payload exists; a timestamp alone is not enough.
		return payload != null;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt64(1, timestamp);
		// The payload is nested as one length-delimited byte field, not as inline fields.
		out.writeByteArray(2, MessageCodec.encode(payload));
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) timestamp = in.readInt64();
		else if (field == 2) payload = MessageCodec.decode(in.readByteArray());
		else return false;
		return true;
	}
}
