/*
 * Splits a stop's address on commas into a title and a subtitle; when the address is blank it
 * falls back to the formatted point.
 */
package sl;

import ce.Message;

import fe.Address;
import fe.MapContext;

/** Resolves a stop into a two-line address from its address text (or, with none, its point). */
public final class Geocoder {
	private Geocoder() {
	}

	/**
	 * The title is the text before the first comma, the subtitle the rest. withCountry false drops
	 * a last part that is a country (a third part or later); withPoint true writes the point when the
	 * stop has no address text. Null when there is no stop.
	 */
	public static Address resolve(MapContext context, Message stop, boolean withCountry, boolean withPoint) {
		if (stop == null) {
			return null;
		}
		// Trimming makes an address of only whitespace count as none.
		String text = stop.address == null ? "" : stop.address.trim();
		if (text.isEmpty()) {
			return withPoint ? new Address(context.formatPoint(stop.latitude, stop.longitude), null) : null;
		}
		// The pattern also removes the spaces around each comma, and trailing empty parts are
		// dropped, so "a," gives one part.
		String[] parts = text.split("\\s*,\\s*");
		// For "a, b, c" with withCountry false, end is 2 and the subtitle is "b"; with only two
		// parts nothing is dropped.
		int end = !withCountry && parts.length > 2 ? parts.length - 1 : parts.length;
		// A single part gives a null subtitle.
		String rest = parts.length > 1 ? String.join(", ", java.util.Arrays.copyOfRange(parts, 1, end)) : null;
		return new Address(parts[0], rest);
	}
}
