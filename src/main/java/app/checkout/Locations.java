/*
 * Picks the text for a trip row's location line, preferring a name over the place's address.
 */
package app.checkout;

import app.domain.Message;
import app.domain.Place;

/** A location line of a trip row: the place's name when it has one, else its address. */
public final class Locations {
	private Locations() {
	}

	public static Message of(Place place, String name) {
		// An empty name counts as no name: with name "" and a place, the address is used.
		if (name != null && !name.isEmpty()) {
			return new Message(name);
		}
		// With no usable name and a null place, it returns null instead of a Message.
		return place == null ? null : new Message(place.address);
	}
}
