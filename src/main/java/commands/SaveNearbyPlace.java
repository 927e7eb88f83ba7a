/*
 * An immutable pair: the position that was searched around and the nearby place found there.
 */
package commands;

import model.Position;

import protocol.NearbyPlaceData;

/**
 * Stores a nearby place found around a position.
 */
public class SaveNearbyPlace {
	public final Position position;
	public final NearbyPlaceData place;

	public SaveNearbyPlace(Position position, NearbyPlaceData place) {
		this.position = position;
		this.place = place;
	}
}
