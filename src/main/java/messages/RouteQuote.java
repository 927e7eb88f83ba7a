/*
 * Moves a route quote as protobuf fields. The points go as parallel latitude and longitude lists,
 * the routes as parallel distance and duration lists, and each service class as one embedded
 * message. writeFields pairs the lists by index, while readField appends each arriving field to
 * its own list in order, so the pairs line up only when the wire keeps them together.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 70: the route quote. The app sends the ride's points (pickup first) and the routes
 * found through them (1 latitude, 2 longitude per point; 3 distance in metres, 4 duration in
 * seconds per route); the backend answers with the same message carrying its service classes
 * (5, embedded: 1 id, 3 fee, 4 ETA in minutes (-1: no car), 5 payment method tags, 6 currency,
 * 7 base fare, 8 rate per kilometre, 9 rate per minute), which the app prices for the route.
 */
public class RouteQuote extends Message {
	/**
	 * Paired by index with longitudes, so both must hold the same number of entries; the same
	 * holds for distances and durations.
	 */
	public final List<Double> latitudes = new ArrayList<>();
	public final List<Double> longitudes = new ArrayList<>();
	public final List<Long> distances = new ArrayList<>();
	public final List<Long> durations = new ArrayList<>();
	public final List<ServiceClass> classes = new ArrayList<>();

	/** A service class as quoted: amounts in minor units; the price is the app's, for the route. */
	public static class ServiceClass {
		/**
		 * price is not on the wire in either direction. Nested field 2 is never written and falls
		 * to skipField on read, so price stays 0 until the app sets it.
		 */
		public String id = "";
		public long price;
		public long baseFare;
		public long perKilometer;
		public long perMinute;
		public long fee;
		/**
		 * Starts at -1, so a class read without field 4 counts as having no car.
		 */
		public int etaMinutes = -1;
		public final List<String> paymentMethods = new ArrayList<>();
		public String currency = "";
	}

	@Override
	public int getId() {
		return 70;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// A two-point quote with one route writes 1,2,1,2 for the points, then 3,4 for the route.
		// The loop takes its count from latitudes, so a shorter longitudes list throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < latitudes.size(); i++) {
			out.writeDouble(1, latitudes.get(i));
			out.writeDouble(2, longitudes.get(i));
		}
		for (int i = 0; i < distances.size(); i++) {
			out.writeInt64(3, distances.get(i));
			out.writeInt64(4, durations.get(i));
		}
		for (ServiceClass item : classes) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream nested = CodedOutputStream.newInstance(bytes);
			nested.writeString(1, item.id);
			nested.writeInt64(3, item.fee);
			nested.writeInt32(4, item.etaMinutes);
			for (String method : item.paymentMethods) nested.writeString(5, method);
			nested.writeString(6, item.currency);
			nested.writeInt64(7, item.baseFare);
			nested.writeInt64(8, item.perKilometer);
			nested.writeInt64(9, item.perMinute);
			nested.flush();
			// The class's fields are built in their own buffer and flushed before they are copied
			// into field 5.
			out.writeByteArray(5, bytes.toByteArray());
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: latitudes.add(in.readDouble()); break;
			case 2: longitudes.add(in.readDouble()); break;
			case 3: distances.add(in.readInt64()); break;
			case 4: durations.add(in.readInt64()); break;
			case 5: {
				CodedInputStream nested = CodedInputStream.newInstance(in.readByteArray());
				ServiceClass item = new ServiceClass();
				int tag;
				while ((tag = nested.readTag()) != 0) {
					switch (tag >>> 3) {
						case 1: item.id = nested.readString(); break;
						case 3: item.fee = nested.readInt64(); break;
						case 4: item.etaMinutes = nested.readInt32(); break;
						case 5: item.paymentMethods.add(nested.readString()); break;
						case 6: item.currency = nested.readString(); break;
						case 7: item.baseFare = nested.readInt64(); break;
						case 8: item.perKilometer = nested.readInt64(); break;
						case 9: item.perMinute = nested.readInt64(); break;
						default: nested.skipField(tag);
					}
				}
				classes.add(item);
				break;
			}
			default: return false;
		}
		return true;
	}
}
