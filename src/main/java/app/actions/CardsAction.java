/*
 * Holds only constants: each Kind field is the very enum value of CardsViewAction.Type, so the two
 * compare equal with ==. Neither class can be instantiated.
 */
package app.actions;

/** The cards screen's view commands under the name the card callbacks use (CardsViewAction's types). */
public final class CardsAction {
	public static final class Kind {
		public static final CardsViewAction.Type SHOW_CARD_PROCESSING_PROGRESS = CardsViewAction.Type.SHOW_CARD_PROCESSING_PROGRESS;
		public static final CardsViewAction.Type SHOW_CARDS_SWIPE_DEMO = CardsViewAction.Type.SHOW_CARDS_SWIPE_DEMO;

		private Kind() {
		}
	}

	private CardsAction() {
	}
}
