/*
 * Maps the eight ContactOptions channels to wire fields 1 to 8 by their position in values().
 * writeFields skips null channels. readField reads a string for any field in that range and stores
 * it by number.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Message 352: the backend's support channels (any may be empty), sent on each greeting; the side menu's Contact us row shows them. */
public class SupportContacts extends Message {
	public final model.ContactOptions options = new model.ContactOptions();

	@Override
	public int getId() {
		return 352;
	}

	public String[] values() {
		// The array order is the wire numbering: index i goes as field i+1, so telegram at index 3
		// is field 4. This order must match the switch in readField.
		return new String[] {options.phone, options.email, options.viber, options.telegram, options.whatsapp, options.messenger, options.website, options.chat};
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		String[] values = values();
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) out.writeString(i + 1, values[i]);
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field < 1 || field > 8) return false;
		String value = in.readString();
		switch (field) {
			case 1: options.phone = value; break;
			case 2: options.email = value; break;
			case 3: options.viber = value; break;
			case 4: options.telegram = value; break;
			case 5: options.whatsapp = value; break;
			case 6: options.messenger = value; break;
			case 7: options.website = value; break;
			// After the range check, only 8 reaches default, so it holds chat.
			default: options.chat = value; break;
		}
		return true;
	}
}
