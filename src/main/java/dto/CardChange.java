/*
 * Encodes one card change as a card id plus a flag; readField fills fields 1 and 2 and reports any
 * other field as unknown.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/** Message 87: a saved card of the passenger made the default one, or deleted (answered by an Ack). */
public class CardChange extends Message {
	public String cardId = "";
	/** True: make the card the default; false: delete it. */
	public boolean makeDefault;

	/**
	 * The empty constructor leaves cardId empty and makeDefault false, ready for readField to
	 * fill.
	 */
	public CardChange() {
	}

	public CardChange(String cardId, boolean makeDefault) {
		this.cardId = cardId;
		this.makeDefault = makeDefault;
	}

	@Override
	public int getId() {
		return 87;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, cardId);
		// Both fields are always written, so false (delete) is sent explicitly.
		out.writeBool(2, makeDefault);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		switch (field) {
			case 1: cardId = in.readString(); break;
			case 2: makeDefault = in.readBool(); break;
			default: return false;
		}
		return true;
	}
}
