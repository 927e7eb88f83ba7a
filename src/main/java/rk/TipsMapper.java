/*
 * Shared singleton that casts each row to TipsItemData and returns its value; a row of any other
 * type throws ClassCastException.
 */
package rk;

import app.trip.TipsItemData;

import java.util.function.Function;

/** A tip row to the tip it offers. */
public final class TipsMapper implements Function<Object, Object> {
	public static final TipsMapper INSTANCE = new TipsMapper();

	@Override
	public Object apply(Object item) {
		return ((TipsItemData) item).value;
	}
}
