/*
 * Encodes the rating request as protobuf fields through the Message base. The trip id and comment
 * are written only when set, and the rating is always written. readField decodes one field per
 * call and returns false for unknown field numbers.
 */
package app.requests;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import model.DeviceId;

/** Message 142: the passenger's rating of a trip (1 to 5 stars) with an optional comment; answered with an Ack. */
public class RateTripRequest extends messages.Message {
	public DeviceId tripId;
	public int rating;
	public String comment;

	public RateTripRequest(DeviceId tripId, Integer rating) {
		this.tripId = tripId;
		// A null rating is stored as 0 and written like any other value; for example,
		// RateTripRequest(id, null) sends rating 0.
		this.rating = rating == null ? 0 : rating;
	}

	@Override
	public int getId() {
		return 142;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (tripId != null) out.writeString(1, tripId.value);
		out.writeInt32(2, rating);
		if (comment != null) out.writeString(3, comment);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: tripId = new DeviceId(in.readString()); break;
			case 2: rating = in.readInt32(); break;
			case 3: comment = in.readString(); break;
			default: return false;
		}
		return true;
	}
}
