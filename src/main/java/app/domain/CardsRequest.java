/*
 * A message with id 85 that carries a list of card references as repeated string field 1.
 */
package app.domain;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import messages.Message;

/** Message 85: the passenger's saved cards with the given references (answered by a CardList). */
public class CardsRequest extends Message {
	public List<String> cardReferences = new ArrayList<>();

	@Override
	public int getId() {
		return 85;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// Each reference becomes its own field-1 entry, in list order. A null reference is written
		// as an empty string rather than passed to writeString.
		for (String reference : cardReferences) {
			out.writeString(1, reference == null ? "" : reference);
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Each field-1 occurrence appends to the list, so duplicates and order are kept. Other
		// fields return false and are left to the caller.
		if (field == 1) {
			cardReferences.add(in.readString());
			return true;
		}
		return false;
	}
}
