/*
 * Carries one typed PIN value as an immutable entry.
 */
package pin;

/** A PIN input's entries. */
public final class PinInput {
	private PinInput() {
	}

	/** One typed PIN. */
	public static class Entry {
		public final String value;

		public Entry(String value) {
			this.value = value;
		}
	}
}
