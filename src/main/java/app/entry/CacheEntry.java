/*
 * A wallet transaction message with id 40 and four fields, written and read by number: 1 is the
 * id, 2 the time, 3 the kind as an enum ordinal and 4 the amount. Equality and hashing use the id
 * alone. Two entries with the same id therefore count as the same in sets and maps, whatever their
 * other values.
 */
package app.entry;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import messages.Message;

/**
 * Message 40: one wallet transaction: its id, time (ms), kind and amount. Equal by id.
 */
public class CacheEntry extends Message {
	public String id = "";
	public long date;
	public EventType type = EventType.PAYMENT;
	public double amount;

	public CacheEntry(String id, long date, EventType type, double amount) {
		this.id = id;
		this.date = date;
		this.type = type;
		this.amount = amount;
	}

	@Override
	public int getId() {
		return 40;
	}

	@Override
	public void writeFields(CodedOutputStream out) throws IOException {
		out.writeString(1, id);
		out.writeInt64(2, date);
		// Written as the EventType ordinal, so reordering that enum changes what is written and
		// how stored values are read back.
		out.writeEnum(3, type.ordinal());
		out.writeDouble(4, amount);
	}

	@Override
	public boolean readField(int field, CodedInputStream in) throws IOException {
		// Fields may arrive in any order, and a repeated field overwrites the earlier value. An
		// unknown field returns false and leaves the entry unchanged.
		if (field == 1) id = in.readString();
		else if (field == 2) date = in.readInt64();
		else if (field == 3) type = EventType.values()[in.readEnum()];
		else if (field == 4) amount = in.readDouble();
		else return false;
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CacheEntry && id.equals(((CacheEntry) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "CacheEntry{" + id + " " + type + " " + amount + " at " + date + "}";
	}
}
