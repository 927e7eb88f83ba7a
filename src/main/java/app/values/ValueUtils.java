/*
 * Static helper that returns a Property's current value by calling its get method.
 */
package app.values;

import app.observables.Property;

/** Reads of properties. */
public final class ValueUtils {
	private ValueUtils() {
	}

	/** The property's current value. */
	public static <T> T valueOf(Property<T> property) {
		return property.get();
	}
}
