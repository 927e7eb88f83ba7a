/*
 * Carries a list of SavedPlace messages, each nested as MessageCodec bytes in its own field 1.
 * With no places, writeFields emits nothing, which is the empty request form.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.MessageCodec;

/**
 * Message 91: the passenger's saved places. Sent empty it asks for them; the backend answers and
 * pushes it after every change.
 */
public class PlaceList extends Message {
	public final List<SavedPlace> places = new ArrayList<>();

	@Override
	public int getId() {
		return 91;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (SavedPlace place : places) out.writeByteArray(1, MessageCodec.encode(place));
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Each occurrence appends one place; a decoded message of another type fails the cast.
		if (field == 1) places.add((SavedPlace) MessageCodec.decode(in.readByteArray()));
		else return false;
		return true;
	}
}
