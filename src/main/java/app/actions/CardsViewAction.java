/*
 * An immutable pair of a Type and an untyped payload, implementing ViewAction so the cards view
 * can receive it.
 */
package app.actions;

import app.mvp.ViewAction;

/** What the cards screen tells its view. */
public class CardsViewAction implements ViewAction {
	public enum Type {
		SHOW_TIPS,
		SET_TIPS,
		SHOW_CARDS,
		ALLOW_ADD_CARD,
		NOTIFY_CARD_NOT_DELETED,
		SHOW_CARD_PROCESSING_PROGRESS,
		SHOW_CARDS_SWIPE_DEMO
	}

	public final Type type;
	public final Object payload;

	public CardsViewAction(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
