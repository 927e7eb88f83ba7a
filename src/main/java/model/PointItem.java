/*
 * Describes a row in a pickup or destination list, with its type, address info, title and an
 * optional map marker. It extends Message but starts with no place data.
 */
package model;

/**
 * A point shown in a pickup or destination list, with its map marker: a picked place (Message).
 */
public class PointItem extends Message {
	public final PointType type;
	public AddressInfo info;
	public String title;
	public Marker marker;

	public PointItem(PointType type) {
		// The cast picks the ProfileData constructor of Message when passing null.
		super((ProfileData) null);
		this.type = type;
	}

	/** A map marker at a point, turned by rotation degrees. */
	public static class Marker {
		public final GeoPoint point;
		public final float rotation;
		public final PlaceKind kind;

		public Marker(GeoPoint point, float rotation, PlaceKind kind) {
			this.point = point;
			this.rotation = rotation;
			this.kind = kind;
		}
	}
}
