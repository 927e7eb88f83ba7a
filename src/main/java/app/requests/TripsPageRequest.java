/*
 * Encodes a single int64 field, the cutoff time, and decodes it back; readField reports any other
 * field number as unknown by returning false.
 */
package app.requests;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Message 140: asks for a page of the passenger's trips created before the time (ms; -1 for the
 * newest), newest first. Answered with messages.TripsPage.
 */
public class TripsPageRequest extends messages.Message {
	public long before;

	public TripsPageRequest(Long before) {
		// A null cutoff becomes -1, which asks for the newest page; passing the oldest shown
		// trip's time asks for older trips.
		this.before = before == null ? -1L : before;
	}

	@Override
	public int getId() {
		return 140;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt64(1, before);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		before = in.readInt64();
		return true;
	}
}
