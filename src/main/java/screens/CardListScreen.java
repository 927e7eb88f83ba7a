/*
 * Only holds the Item row type, and the private constructor keeps it from being instantiated. Rows
 * with enabled false are still listed.
 */
package screens;

import orders.OrderEvent;

/** The list of cards to pick from. */
public final class CardListScreen {
	private CardListScreen() {
	}

	/** One row: the card, its code with the searched text marked, and whether it can be picked. */
	public static class Item {
		public final OrderEvent card;
		/**
		 * A CharSequence rather than a String, so styled spans that mark the search match are
		 * kept.
		 */
		public final CharSequence code;
		public final boolean enabled;

		public Item(OrderEvent card, CharSequence code, boolean enabled) {
			this.card = card;
			this.code = code;
			this.enabled = enabled;
		}
	}
}
