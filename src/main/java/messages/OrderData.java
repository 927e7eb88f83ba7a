/*
 * Holds one order and moves it to and from protobuf wire fields, one Java field per wire number.
 * The ride's points are three parallel lists kept in step by addPoint: index i of latitudes,
 * longitudes and addresses is one point. writeFields emits every field, and repeated ones once per
 * element. readField is called once per wire field; it appends to a list or replaces a scalar, and
 * returns false without reading a number it does not know. toOrder hands the filled message to the
 * trip mapper.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import domain.OrderStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.DeviceId;

import wallet.WalletEvent;

/**
 * Message 60: an order. Sent without an id it asks the backend to create the order; the backend
 * answers with the stored order (its id and status set) and pushes every change of it to the
 * device. Points are the ride's located points in order (pickup first), with their address lines.
 */
public class OrderData extends Message {
	public String orderId = "";
	/**
	 * A new order starts in SEARCH. The status travels as its ordinal, so reordering OrderStatus's
	 * constants changes what every stored number means.
	 */
	public OrderStatus status = OrderStatus.SEARCH;
	/**
	 * These are parallel lists and must stay the same length, since writeFields walks latitudes'
	 * indices and reads the other two at each one.
	 */
	public final List<Double> latitudes = new ArrayList<>();
	public final List<Double> longitudes = new ArrayList<>();
	public final List<String> addresses = new ArrayList<>();
	public String serviceClass = "";
	public String paymentMethod = "";
	public String carrierName = "";
	public String reference = "";
	/** The preorder time (ms; 0 = ride now). */
	public long preorderTime;
	public long createdAt;
	/** When the ride started and ended (ms; 0 = not yet), its driver, when the driver's location was last heard (ms), the passenger's rating (0 = none) and comment. */
	public long startedAt;
	public long finishedAt;
	public String driverName = "";
	public String driverPhone = "";
	public long driverLocationAt;
	public int rating;
	public String ratingComment = "";
	/** The fare once the ride ended, in minor units of the currency (0: not known yet). */
	public long cost;
	public String currency = "";
	/** The bank page of a card payment waiting for its 3-D Secure check (empty: none). */
	public String threeDsUrl = "";
	/** How the last payment attempt stands when it failed (app.model.PaymentStatus name; empty: none). */
	public String paymentError = "";
	/** The passenger's saved cards (ids) that may pay the order. */
	public final List<String> cardIds = new ArrayList<>();
	/** The wallet the order is paid from (empty: none). */
	public String walletId = "";
	/** The extra options chosen on the options page (their names). */
	public final List<String> extras = new ArrayList<>();
	/** The driver's car (model, colour, plate) and rating (0 = none). */
	public String carModel = "";
	public String carColor = "";
	public String carPlate = "";
	public float driverRating;
	/** The tips the order offers: whether it does, the amounts to pick from (fixed: a chosen tip is picked again from them, else changed), the rate of the details' estimate (0.1 = 10 %) and the tip chosen (0: none). */
	public boolean tipsEnabled;
	public final List<Double> tipOptions = new ArrayList<>();
	public boolean tipsFixed;
	public double tipRate;
	public double tip;
	/** The coupon chosen for the order (the passenger's coupon id, its code, the amount it takes off in currency; empty id: none). */
	public String couponId = "";
	public String couponCode = "";
	public double couponAmount;
	public String couponCurrency = "";
	/** The order's code (the passenger copies it from the details) and the operator's support phone and e-mail (empty: none). */
	public String code = "";
	public String supportPhone = "";
	public String supportEmail = "";

	/**
	 * Appends one point to all three lists at once, which keeps them aligned. A null address
	 * becomes empty, so writeString always has a value and the address list still gets its entry.
	 */
	public void addPoint(double latitude, double longitude, String address) {
		latitudes.add(latitude);
		longitudes.add(longitude);
		addresses.add(address == null ? "" : address);
	}

	/** The order as the app keeps it (its payload the trip list's page cursor, as for a listed trip). */
	public WalletEvent toOrder() {
		return app.trips.TripStateMapper.toTrip(this);
	}

	@Override
	public int getId() {
		return 60;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		// An empty id is left off the wire, so the message reads as one without an id. Every other
		// field is written even when it is empty or zero.
		if (!orderId.isEmpty()) out.writeString(1, orderId);
		out.writeInt32(2, status.ordinal());
		// Each point goes as a 3, 4, 5 triple. The address is written even when empty, so a reader
		// that appends per field gets one entry in each list per point. For two points the wire
		// carries 3,4,5,3,4,5.
		for (int i = 0; i < latitudes.size(); i++) {
			out.writeDouble(3, latitudes.get(i));
			out.writeDouble(4, longitudes.get(i));
			out.writeString(5, addresses.get(i));
		}
		out.writeString(6, serviceClass);
		out.writeString(7, paymentMethod);
		out.writeString(8, carrierName);
		out.writeString(9, reference);
		// The extras go between fields 9 and 10. readField dispatches by number, so the order of
		// writes does not matter to it.
		for (String extra : extras) out.writeString(50, extra);
		out.writeInt64(10, preorderTime);
		out.writeInt64(11, createdAt);
		out.writeInt64(12, startedAt);
		out.writeInt64(13, finishedAt);
		out.writeString(14, driverName);
		out.writeString(16, driverPhone);
		out.writeInt64(17, driverLocationAt);
		out.writeInt32(18, rating);
		out.writeString(19, ratingComment);
		out.writeInt64(40, cost);
		out.writeString(41, currency);
		out.writeString(42, threeDsUrl);
		out.writeString(43, paymentError);
		// Each card id is its own field-44 occurrence, and readField appends them in the same
		// order.
		for (String cardId : cardIds) out.writeString(44, cardId);
		out.writeString(20, carModel);
		out.writeString(21, carColor);
		out.writeString(22, carPlate);
		out.writeFloat(23, driverRating);
		out.writeBool(24, tipsEnabled);
		for (Double option : tipOptions) out.writeDouble(25, option);
		out.writeBool(26, tipsFixed);
		out.writeDouble(27, tipRate);
		out.writeDouble(28, tip);
		out.writeString(60, couponId);
		out.writeString(61, couponCode);
		out.writeDouble(62, couponAmount);
		out.writeString(63, couponCurrency);
		out.writeString(64, walletId);
		out.writeString(80, code);
		out.writeString(81, supportPhone);
		out.writeString(82, supportEmail);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: orderId = in.readString(); break;
			case 50: extras.add(in.readString()); break;
			// The ordinal indexes OrderStatus.values(); a number outside that range throws
			// ArrayIndexOutOfBoundsException and stops the read.
			case 2: status = OrderStatus.values()[in.readInt32()]; break;
			// Repeated fields append in arrival order. The lists are never cleared, so reading
			// into an OrderData that already holds points adds to them rather than replacing them.
			case 3: latitudes.add(in.readDouble()); break;
			case 4: longitudes.add(in.readDouble()); break;
			case 5: addresses.add(in.readString()); break;
			case 6: serviceClass = in.readString(); break;
			case 7: paymentMethod = in.readString(); break;
			case 8: carrierName = in.readString(); break;
			case 9: reference = in.readString(); break;
			case 10: preorderTime = in.readInt64(); break;
			case 11: createdAt = in.readInt64(); break;
			case 12: startedAt = in.readInt64(); break;
			case 13: finishedAt = in.readInt64(); break;
			case 14: driverName = in.readString(); break;
			case 16: driverPhone = in.readString(); break;
			case 17: driverLocationAt = in.readInt64(); break;
			case 18: rating = in.readInt32(); break;
			case 19: ratingComment = in.readString(); break;
			case 40: cost = in.readInt64(); break;
			case 41: currency = in.readString(); break;
			case 42: threeDsUrl = in.readString(); break;
			case 43: paymentError = in.readString(); break;
			case 44: cardIds.add(in.readString()); break;
			case 20: carModel = in.readString(); break;
			case 21: carColor = in.readString(); break;
			case 22: carPlate = in.readString(); break;
			case 23: driverRating = in.readFloat(); break;
			case 24: tipsEnabled = in.readBool(); break;
			case 25: tipOptions.add(in.readDouble()); break;
			case 26: tipsFixed = in.readBool(); break;
			case 27: tipRate = in.readDouble(); break;
			case 28: tip = in.readDouble(); break;
			case 60: couponId = in.readString(); break;
			case 61: couponCode = in.readString(); break;
			case 62: couponAmount = in.readDouble(); break;
			case 63: couponCurrency = in.readString(); break;
			case 64: walletId = in.readString(); break;
			case 80: code = in.readString(); break;
			case 81: supportPhone = in.readString(); break;
			case 82: supportEmail = in.readString(); break;
			// Any other number is left unread and reported with false.
			default: return false;
		}
		return true;
	}
}
