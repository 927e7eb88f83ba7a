/*
 * Moves one saved place as seven wire fields. writeFields writes all of them every time, including
 * a new place's id of 0. readField replaces one field per call, so any field the wire lacks keeps
 * its default: empty strings and zero numbers.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Message 90: one of the passenger's saved places (id 0 while new): its name, entrance
 * (description), address line, point and priority (1 shows first).
 */
public class SavedPlace extends Message {
	public int placeId;
	public String name = "";
	public String description = "";
	public String address = "";
	public double latitude;
	public double longitude;
	/**
	 * Priority 1 shows first, so a lower number ranks higher; the code does not check the range.
	 */
	public int priority;

	@Override
	public int getId() {
		return 90;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeInt32(1, placeId);
		out.writeString(2, name);
		out.writeString(3, description);
		out.writeString(4, address);
		out.writeDouble(5, latitude);
		out.writeDouble(6, longitude);
		out.writeInt32(7, priority);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) placeId = in.readInt32();
		else if (field == 2) name = in.readString();
		else if (field == 3) description = in.readString();
		else if (field == 4) address = in.readString();
		else if (field == 5) latitude = in.readDouble();
		else if (field == 6) longitude = in.readDouble();
		else if (field == 7) priority = in.readInt32();
		else return false;
		return true;
	}
}
