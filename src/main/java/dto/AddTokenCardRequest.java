package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/**
 * Message 341: adds the card the payment gateway tokenised (core.CardService.addCard); the answer
 * is the SavedCard the backend stored.
 */
public class AddTokenCardRequest extends Message {
	public String cardId = "";
	public String token = "";

	public AddTokenCardRequest(String cardId, String token) {
		this.cardId = cardId;
		this.token = token;
	}

	@Override
	public int getId() {
		return 341;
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
