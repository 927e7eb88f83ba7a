/*
 * Writes message 113 as an id field followed by a text field for each reason, then one flag.
 * Reading depends on each id arriving right before its text.
 */
package api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import messages.Message;

/** Message 113: the reasons an order may be cancelled with, and whether the passenger cancelled too often. */
public class CancellationReasonsResponse extends Message {
	public List<CancellationReason> reasons = new ArrayList<>();
	public boolean tooManyCancellations;

	@Override
	public int getId() {
		return 113;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (CancellationReason reason : reasons) {
			out.writeInt32(1, reason.id);
			out.writeString(2, reason.text == null ? "" : reason.text);
		}
		out.writeBool(3, tooManyCancellations);
	}

	private int pendingId;

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Field 1 only remembers the id until the next field 2 builds the reason; a text with no
		// id before it gets the last id, or 0 at first.
		if (field == 1) pendingId = in.readInt32();
		else if (field == 2) reasons.add(new CancellationReason(pendingId, in.readString()));
		else if (field == 3) tooManyCancellations = in.readBool();
		else return false;
		return true;
	}
}
