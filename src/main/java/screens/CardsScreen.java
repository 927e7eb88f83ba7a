/*
 * Only holds the immutable State that the cards view renders; each field is set once in the
 * constructor.
 */
package screens;

/** The saved cards of one offer. */
public final class CardsScreen {
	private CardsScreen() {
	}

	/** What the cards view shows of an offer's first card. */
	public static class State {
		public final String code;
		public final String address;
		public final String label;
		public final Object details;
		public final boolean useFastCheckout;
		public final boolean noCards;
		public final boolean isDefault;
		public final boolean showFirstSelectionMessage;

		/**
		 * Eight positional arguments, four of them booleans in a row; swapping any two of
		 * useFastCheckout, noCards, isDefault and showFirstSelectionMessage still compiles but
		 * shows the wrong state.
		 */
		public State(String code, String address, String label, Object details, boolean useFastCheckout, boolean noCards,
				boolean isDefault, boolean showFirstSelectionMessage) {
			this.code = code;
			this.address = address;
			this.label = label;
			this.details = details;
			this.useFastCheckout = useFastCheckout;
			this.noCards = noCards;
			this.isDefault = isDefault;
			this.showFirstSelectionMessage = showFirstSelectionMessage;
		}
	}
}
