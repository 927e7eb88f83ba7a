/*
 * Holds one shared factory that turns a kind and a payload into a StoreDetailEvent.
 */
package app.actions;

import addresses.StoreDetailEvent;

import java.util.function.BiFunction;

/** Builds the saved-place screen's messages to its form: apply(kind, payload). */
public final class PlaceActions {
	/**
	 * kind must be a StoreDetailEvent.Kind; anything else fails the cast with ClassCastException
	 * when the function runs.
	 */
	public static final BiFunction<Object, Object, StoreDetailEvent> FACTORY = (kind, payload) -> new StoreDetailEvent((StoreDetailEvent.Kind) kind, payload);

	private PlaceActions() {
	}
}
