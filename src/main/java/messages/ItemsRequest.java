/*
 * Each key is written as its enum ordinal in a repeated field 1 and read back by indexing
 * ItemKey.values(). Reordering or inserting ItemKey constants therefore changes what the numbers
 * mean.
 */
package messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Message 120: asks for the server texts of the keys; answered with a PricingResponse. */
public class ItemsRequest extends Message {
	public List<ItemKey> keys = new ArrayList<>();

	@Override
	public int getId() {
		return 120;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		for (ItemKey key : keys) out.writeUInt32(1, key.ordinal());
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		if (field != 1) return false;
		// An ordinal outside the enum throws ArrayIndexOutOfBoundsException.
		keys.add(ItemKey.values()[in.readUInt32()]);
		return true;
	}
}
