/*
 * A cancel-reason value compared by both its id and its text.
 */
package app.domain;

import java.util.Objects;

/** A reason to cancel an order: its id and text. CUSTOM_REASON asks the passenger to write one. */
public class CancelReason {
	public static final CancelReason CUSTOM_REASON = new CancelReason(0, "");

	public final int id;
	public final String text;

	public CancelReason(int id, String text) {
		this.id = id;
		this.text = text;
	}

	@Override
	public boolean equals(Object o) {
		// Two reasons with the same id but different texts are not equal. hashCode uses only the
		// id, which stays consistent with this.
		return o instanceof CancelReason && ((CancelReason) o).id == id && Objects.equals(((CancelReason) o).text, text);
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public String toString() {
		// Returns the text alone, so the reason shows as its text wherever it is turned into a
		// string.
		return text;
	}
}
