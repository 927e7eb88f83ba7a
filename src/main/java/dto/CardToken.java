/*
 * A two-string message: writeFields sends cardId and token as fields 1 and 2, and readField sets
 * them back, returning false for any other field. AddTokenCardRequest reuses both methods.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/**
 * Message 340: the payment gateway's answer to a SaveCardRequest: the id the checked card got and
 * the token it is added by (protocol.TokenAddCardInfo); the card number stays at the gateway.
 */
public class CardToken extends Message {
	/**
	 * Both fields start empty rather than null, so an unset token is written as empty strings.
	 */
	public String cardId = "";
	public String token = "";

	@Override
	public int getId() {
		return 340;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, cardId);
		out.writeString(2, token);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) cardId = in.readString();
		else if (field == 2) token = in.readString();
		else return false;
		return true;
	}
}
