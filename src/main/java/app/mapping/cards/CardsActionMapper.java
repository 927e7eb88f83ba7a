/*
 * A stateless singleton that builds a CardsViewAction from a type and a payload. The type is cast,
 * so anything but a CardsViewAction.Type throws ClassCastException.
 */
package app.mapping.cards;

import app.actions.CardsViewAction;

import java.util.function.BiFunction;

/** Builds the cards screen's view commands: apply(type, payload). */
public final class CardsActionMapper implements BiFunction<Object, Object, CardsViewAction> {
	public static final CardsActionMapper INSTANCE = new CardsActionMapper();

	@Override
	public CardsViewAction apply(Object type, Object payload) {
		return new CardsViewAction((CardsViewAction.Type) type, payload);
	}
}
