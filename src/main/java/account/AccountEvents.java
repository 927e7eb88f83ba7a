/*
 * Wraps one entered value in an immutable Entry; the outer class cannot be instantiated.
 */
package account;

/** What the user enters on the account screens. */
public final class AccountEvents {
	private AccountEvents() {
	}

	/** One entered value. */
	public static class Entry {
		public final Object value;

		public Entry(Object value) {
			this.value = value;
		}
	}
}
