/*
 * Holds a page of trips as repeated field 1 under message id 141; each trip is nested as its own
 * message encoded through net.MessageCodec.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 141: a page of the passenger's trips (orders), newest first; empty after the oldest. */
public class TripsPage extends Message {
	public final List<OrderData> trips = new ArrayList<>();

	@Override
	public int getId() {
		return 141;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (OrderData trip : trips) {
			out.writeByteArray(1, net.MessageCodec.encode(trip));
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		// Each occurrence of field 1 appends one trip, so wire order becomes list order. A decoded
		// message of another type fails the cast with ClassCastException.
		trips.add((OrderData) net.MessageCodec.decode(in.readByteArray()));
		return true;
	}
}
