/*
 * Flattens a data.PaymentRequest into five wire fields and replaces every missing part with an
 * empty string or zero, so writeFields never meets a null. readField restores the same five fields
 * by number.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 150: pays an order by card: the order, the card, the amount (minor units, currency) and the CVV data; answered by an Ack. */
public class CardPaymentRequest extends Message {
	public String orderId = "";
	public String cardId = "";
	public long amount;
	public String currency = "";
	public String details = "";

	/** The request of a payment (data.PaymentRequest: DispatchFunction kind 6). */
	public CardPaymentRequest(data.PaymentRequest request) {
		// A null request leaves every field at its default, so an empty payment is written.
		if (request == null) return;
		orderId = request.orderId == null ? "" : request.orderId.value;
		cardId = request.selectedId == null ? "" : request.selectedId.value;
		// Example: an amount of 1250 gives amount 1250 and currency the name of its enum constant.
		// A null amount gives 0 and an empty currency.
		amount = request.amount == null ? 0 : request.amount.amount;
		currency = request.amount == null || request.amount.currency == null ? "" : request.amount.currency.name();
		details = request.details == null ? "" : request.details;
	}

	@Override
	public int getId() {
		return 150;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, orderId);
		out.writeString(2, cardId);
		// Written as int64 under field 3 and read back with readInt64; both sides must use the
		// same encoding.
		out.writeInt64(3, amount);
		out.writeString(4, currency);
		out.writeString(5, details);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: orderId = in.readString(); break;
			case 2: cardId = in.readString(); break;
			case 3: amount = in.readInt64(); break;
			case 4: currency = in.readString(); break;
			case 5: details = in.readString(); break;
			default: return false;
		}
		return true;
	}
}
