/*
 * Maps each payment method to the short tag kept in preferences, and finds a method from a tag by
 * a linear search over the constants.
 */
package model;

/** How an order is paid; tag is the name kept in preferences (paymentMethodTag). */
public enum PaymentMethod {
	CASH("cash"),
	CREDIT_CARD("card"),
	TERMINAL("terminal"),
	WALLET("wallet");

	public final String tag;

	PaymentMethod(String tag) {
		this.tag = tag;
	}

	/** The method with the tag, or null. */
	public static PaymentMethod fromTag(String tag) {
		for (PaymentMethod method : values()) {
			// Calling equals on method.tag means a null tag matches nothing, so fromTag returns
			// null instead of throwing.
			if (method.tag.equals(tag)) {
				return method;
			}
		}
		return null;
	}
}
