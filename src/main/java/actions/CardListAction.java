/*
 * Passes its type and payload straight to screen.Action. Because the presenter uses ordinals,
 * adding or reordering Type constants changes what it does.
 */
package actions;

/** What the card list's view reports; CardListPresenter switches on the ordinals. */
public class CardListAction extends screen.Action {
	public CardListAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		EXIT,
		/** Choose from all the cards (the selection screen). */
		SELECT_CARD,
		/** A card number typed (payload: the text). */
		FIND_CARD
	}
}
