/*
 * Encodes the card data for a gateway check as six fields numbered 1 to 6 in declaration order:
 * strings plus two int32 expiry parts. Each field is read back by its matching case, and any other
 * number returns false.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/**
 * Message 83: the card data sent to a payment gateway (PAY_GATE), which checks the card; the answer
 * is the CardToken the card is then added by (core.CardService).
 */
public class SaveCardRequest extends Message {
	public String paymentGatewayId = "";
	public String number = "";
	/**
	 * Month and year are sent as plain int32 values, exactly as set.
	 */
	public int expiryMonth;
	public int expiryYear;
	/**
	 * The strings default to empty, so an unset field is sent as an empty string.
	 */
	public String securityCode = "";
	public String holder = "";

	@Override
	public int getId() {
		return 83;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, paymentGatewayId);
		out.writeString(2, number);
		out.writeInt32(3, expiryMonth);
		out.writeInt32(4, expiryYear);
		out.writeString(5, securityCode);
		out.writeString(6, holder);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: paymentGatewayId = in.readString(); break;
			case 2: number = in.readString(); break;
			case 3: expiryMonth = in.readInt32(); break;
			case 4: expiryYear = in.readInt32(); break;
			case 5: securityCode = in.readString(); break;
			case 6: holder = in.readString(); break;
			default: return false;
		}
		return true;
	}
}
