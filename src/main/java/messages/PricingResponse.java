/*
 * Moves a list of PricingItem objects as nested wire messages two levels deep: the item, and
 * inside it one embedded message per variant. In both directions, each level is built or parsed in
 * a separate buffer or stream. items stays null until the first item is read, which matches
 * writeFields writing nothing for null.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message 121: the backend's server texts asked for by key (null items: none). Each item goes as
 * an embedded [1 key, 2 text, 3 variants as embedded [1 number, 2 text]].
 */
public class PricingResponse extends Message {
	public List<PricingItem> items;

	@Override
	public int getId() {
		return 121;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		if (items == null) return;
		for (PricingItem item : items) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			CodedOutputStream nested = CodedOutputStream.newInstance(bytes);
			// The key goes as its ItemKey ordinal, so the key must be set. Text and variants are
			// written only when present.
			nested.writeUInt32(1, item.key.ordinal());
			if (item.text != null) nested.writeString(2, item.text);
			if (item.variants != null && item.variants.entries != null) {
				for (VariantEntry entry : item.variants.entries) {
					ByteArrayOutputStream variant = new ByteArrayOutputStream();
					CodedOutputStream v = CodedOutputStream.newInstance(variant);
					v.writeInt32(1, entry.key.value);
					v.writeString(2, entry.value.value);
					// Flushed before toByteArray so that all of the variant's bytes are in the
					// buffer; the same holds for nested below.
					v.flush();
					nested.writeByteArray(3, variant.toByteArray());
				}
			}
			nested.flush();
			out.writeByteArray(1, bytes.toByteArray());
		}
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		CodedInputStream nested = CodedInputStream.newInstance(in.readByteArray());
		PricingItem item = new PricingItem();
		int tag;
		while ((tag = nested.readTag()) != 0) {
			switch (tag >>> 3) {
				// An ordinal outside ItemKey.values() throws ArrayIndexOutOfBoundsException.
				case 1: item.key = ItemKey.values()[nested.readUInt32()]; break;
				case 2: item.text = nested.readString(); break;
				case 3: {
					CodedInputStream v = CodedInputStream.newInstance(nested.readByteArray());
					int number = 0;
					String text = "";
					int vtag;
					while ((vtag = v.readTag()) != 0) {
						if (vtag >>> 3 == 1) number = v.readInt32();
						else if (vtag >>> 3 == 2) text = v.readString();
						else v.skipField(vtag);
					}
					// The variants holder is made on the first variant, so an item with none keeps
					// variants null.
					if (item.variants == null) {
						item.variants = new PricingItem.Variants();
						item.variants.entries = new ArrayList<>();
					}
					item.variants.entries.add(new VariantEntry(number, text));
					break;
				}
				default: nested.skipField(tag);
			}
		}
		if (items == null) items = new ArrayList<>();
		items.add(item);
		return true;
	}
}
