/*
 * Encodes a kind number and a list of SavedPlace messages. Each place is nested in field 2 as the
 * bytes that MessageCodec produces.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.MessageCodec;

/**
 * Message 92: a change of the saved places: SAVE adds (placeId 0) or updates the one place given,
 * DELETE removes the place with its id, REORDER sets the priorities of the places given.
 */
public class PlaceChange extends Message {
	public static final int SAVE = 0;
	public static final int DELETE = 1;
	public static final int REORDER = 2;
	public int kind;
	public final List<SavedPlace> places = new ArrayList<>();

	/**
	 * Leaves kind at 0, which is SAVE, until readField sets it.
	 */
	public PlaceChange() {
	}

	public PlaceChange(int kind) {
		this.kind = kind;
	}

	@Override
	public int getId() {
		return 92;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt32(1, kind);
		for (SavedPlace place : places) out.writeByteArray(2, MessageCodec.encode(place));
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// kind is stored as read, with no check against the three constants. Each field-2
		// occurrence is decoded and must be a SavedPlace, else the cast throws ClassCastException.
		if (field == 1) kind = in.readInt32();
		else if (field == 2) places.add((SavedPlace) MessageCodec.decode(in.readByteArray()));
		else return false;
		return true;
	}
}
