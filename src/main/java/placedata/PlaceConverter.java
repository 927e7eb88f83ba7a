/*
 * Turns a provider's place buffer into lightweight row references tagged with the provider.
 */
package placedata;

import java.util.ArrayList;
import java.util.List;

import places.PlaceBuffer;

/**
 * The places of a PlaceBuffer, each tagged with the provider they came from.
 */
public final class PlaceConverter {
	private PlaceConverter() {
	}

	public static List<Place> convert(PlaceBuffer buffer, String provider) {
		List<Place> places = new ArrayList<>(buffer.getCount());
		// Makes one Place per row index from 0 to count minus one, and an empty buffer gives an
		// empty list. A Place holds only the row's position, not its data.
		for (int i = 0; i < buffer.getCount(); i++) {
			places.add(new Place(provider, i));
		}
		return places;
	}

	/** A place of a provider's answer: its row. */
	public static class Place {
		public final String provider;
		public final int row;

		public Place(String provider, int row) {
			this.provider = provider;
			this.row = row;
		}
	}
}
