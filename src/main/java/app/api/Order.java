/*
 * Links a placed order back to the Cart it was built from, through its Details.
 */
package app.api;

import model.Cart;

/** An order as the checkout state holds it: its details carry the cart it was placed with. */
public class Order {
	public final Details details;

	public Order(Details details) {
		this.details = details;
	}

	public static class Details {
		public final Cart reference;

		public Details(Cart reference) {
			this.reference = reference;
		}
	}
}
