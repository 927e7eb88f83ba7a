/*
 * Reply to a cancel request, with three protobuf fields: the cancelled flag, the fee as a 64-bit
 * amount, and its currency code as a string.
 */
package app.cancellation;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

import entity.CurrencyCode;
import model.Money;

/** Message 115: the answer to a cancel request: cancelled, or the fee to confirm first. */
public class CancelOrderResponse extends Message {
	public boolean cancelled;
	public long fee;
	public String currency = "";

	@Override
	public int getId() {
		return 115;
	}

	public Money feeAmount() {
		// An empty currency gives a Money with a null currency; any other string is turned into a
		// code through CurrencyCode.valueOf.
		return new Money(fee, currency.isEmpty() ? null : CurrencyCode.valueOf(currency));
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeBool(1, cancelled);
		// The fee is written as int64, the same type readField reads it back with.
		out.writeInt64(2, fee);
		out.writeString(3, currency);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) cancelled = in.readBool();
		else if (field == 2) fee = in.readInt64();
		else if (field == 3) currency = in.readString();
		else return false;
		return true;
	}
}
