/*
 * Holds a passenger's saved cards. Each card is encoded as a length-delimited field 1 that
 * contains that card's own message bytes. Reading decodes each such field into a fresh SavedCard,
 * appended in order.
 */
package dto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import messages.Message;

/** Message 86: saved cards of the passenger (the answer to app.domain.CardsRequest). */
public class CardList extends Message {
	public final List<SavedCard> cards = new ArrayList<>();

	@Override
	public int getId() {
		return 86;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (SavedCard card : cards) {
			out.writeTag(1, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
			// Each card goes into its own buffer first, because the length prefix needs the card's
			// full size.
			java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
			CodedOutputStream inner = CodedOutputStream.newInstance(bytes);
			card.writeTo(inner);
			// Without the flush, bytes still buffered in inner would be missing from toByteArray.
			inner.flush();
			out.writeByteArrayNoTag(bytes.toByteArray());
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field == 1) {
			SavedCard card = new SavedCard();
			card.mergeFrom(CodedInputStream.newInstance(in.readByteArray()));
			cards.add(card);
			return true;
		}
		return false;
	}
}
