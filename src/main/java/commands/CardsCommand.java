/*
 * Immutable command made of a type and an untyped payload; for SHOW_CARDS, CardListView expects a
 * Cards whose raw items list it copies.
 */
package commands;

import java.util.List;

/** What the card list screen tells its view: the cards to show. */
public class CardsCommand {
	public final Type type;
	public final Object payload;

	public CardsCommand(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public enum Type {
		SHOW_CARDS
	}

	public static class Cards {
		public final List items;

		public Cards(List items) {
			this.items = items;
		}
	}
}
