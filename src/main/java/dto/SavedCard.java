/*
 * Encodes a stored card as eight fields, six strings and then two flags, written in field order. A
 * switch reads them back and returns false on any other number. CardList nests these messages
 * inside its own.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 84: a card the backend keeps for the passenger (the number only masked). */
public class SavedCard extends Message {
	public String cardId = "";
	public String paymentGatewayId = "";
	/**
	 * The number arrives masked, and the full number is not a field here.
	 */
	public String maskedNumber = "";
	public String brand = "";
	/**
	 * Expiry stays one string as sent, unlike SaveCardRequest's separate month and year.
	 */
	public String expiry = "";
	public String holder = "";
	public boolean isDefault;
	/** The bank asks for the card's CVV with each payment. */
	public boolean requiresCvv;

	@Override
	public int getId() {
		return 84;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, cardId);
		out.writeString(2, paymentGatewayId);
		out.writeString(3, maskedNumber);
		out.writeString(4, brand);
		out.writeString(5, expiry);
		out.writeString(6, holder);
		// Both flags are always written, false included.
		out.writeBool(7, isDefault);
		out.writeBool(8, requiresCvv);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: cardId = in.readString(); break;
			case 2: paymentGatewayId = in.readString(); break;
			case 3: maskedNumber = in.readString(); break;
			case 4: brand = in.readString(); break;
			case 5: expiry = in.readString(); break;
			case 6: holder = in.readString(); break;
			case 7: isDefault = in.readBool(); break;
			case 8: requiresCvv = in.readBool(); break;
			default: return false;
		}
		return true;
	}
}
