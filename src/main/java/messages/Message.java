/*
 * Base of every backend message. writeTo emits field 15 with the request id when it is non-zero,
 * then the subclass fields. mergeFrom reads tags until 0, takes field 15 itself and offers every
 * other field to readField. A field that readField refuses is skipped, so unknown fields do not
 * stop reading.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * A protobuf-lite message of the backend protocol. On the wire a message is its id followed by its
 * fields; requests and their answers also carry a request id (field 15).
 */
public abstract class Message {
	public long requestId;

	public abstract int getId();

	public boolean isInitialized() {
		return true;
	}

	/** Writes the message's own fields. */
	public abstract void writeFields(CodedOutputStream out) throws IOException;

	/** Reads one field; returns false for a field this message does not know. */
	public abstract boolean readField(int field, CodedInputStream in) throws IOException;

	public final void writeTo(CodedOutputStream out) throws IOException {
		// A zero request id is not written, so zero stands for no request id.
		if (requestId != 0) out.writeInt64(15, requestId);
		writeFields(out);
	}

	public final void mergeFrom(CodedInputStream in) throws IOException {
		int tag;
		while ((tag = in.readTag()) != 0) {
			int field = WireFormat.getTagFieldNumber(tag);
			// Field 15 is consumed here before readField sees it, so subclasses must not use that
			// number.
			if (field == 15) requestId = in.readInt64();
			else if (!readField(field, in)) in.skipField(tag);
		}
	}

	@Override
	public String toString() {
		// Example: an Ack prints as "Ack#9".
		return getClass().getSimpleName() + "#" + getId();
	}
}
