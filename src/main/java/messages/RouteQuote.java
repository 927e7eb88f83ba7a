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
 * seconds per route); the backend answers with the same message carrying its service classes,
 * each priced for the route (5, embedded: 1 id, 2 price, 3 fee, 4 ETA in minutes (-1: no car),
 * 5 payment method tags, 6 currency).
 */
public class RouteQuote extends Message {
	public final List<Double> latitudes = new ArrayList<>();
	public final List<Double> longitudes = new ArrayList<>();
	public final List<Long> distances = new ArrayList<>();
	public final List<Long> durations = new ArrayList<>();
	public final List<ServiceClass> classes = new ArrayList<>();

	/** A service class as quoted: amounts in minor units. */
	public static class ServiceClass {
		public String id = "";
		public long price;
		public long fee;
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
			nested.writeInt64(2, item.price);
			nested.writeInt64(3, item.fee);
			nested.writeInt32(4, item.etaMinutes);
			for (String method : item.paymentMethods) nested.writeString(5, method);
			nested.writeString(6, item.currency);
			nested.flush();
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
						case 2: item.price = nested.readInt64(); break;
						case 3: item.fee = nested.readInt64(); break;
						case 4: item.etaMinutes = nested.readInt32(); break;
						case 5: item.paymentMethods.add(nested.readString()); break;
						case 6: item.currency = nested.readString(); break;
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
